/*
 * Empty presenter giving SearchActivity a SearchView-typed presenter; all of the screen's logic
 * lives in the activity.
 */
package com.pelsaren.dfyc.ui.search;

import com.zzh.exclusive.base.BasePresenter;

public class SearchPresenter extends BasePresenter<SearchView> {

}
