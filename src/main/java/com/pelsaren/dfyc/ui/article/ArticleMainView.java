/*
 * Callbacks ArticleMainPresenter uses; type repeats the request's value, 0 for a fresh load and
 * above 0 for load-more.
 */
package com.pelsaren.dfyc.ui.article;

import com.pelsaren.dfyc.bean.ArticleMainBean;
import com.zzh.exclusive.base.BaseView;

public interface ArticleMainView extends BaseView {

    void showArticles(ArticleMainBean models,int type);

    void showError(String msg,int type);

}
