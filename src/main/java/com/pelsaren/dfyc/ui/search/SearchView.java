/*
 * Marker view contract for SearchActivity; it adds nothing to BaseView.
 */
package com.pelsaren.dfyc.ui.search;

import com.zzh.exclusive.base.BaseView;

public interface SearchView extends BaseView {


}
