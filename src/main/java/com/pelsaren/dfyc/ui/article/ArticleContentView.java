/*
 * Callbacks that ArticleContentPresenter uses to hand an article or an error text to the screen.
 */
package com.pelsaren.dfyc.ui.article;

import com.pelsaren.dfyc.bean.ContentBean;
import com.zzh.exclusive.base.BaseView;

public interface ArticleContentView extends BaseView {

    void showContent(ContentBean article);

    void showMessage(String msg);
}
