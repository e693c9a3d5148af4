/*
 * The two outcomes of ContentPresenter.loadContent: the content record or the server's error text.
 */
package com.pelsaren.dfyc.ui.mine;

import com.pelsaren.dfyc.bean.MyContentBean;
import com.zzh.exclusive.base.BaseView;

public interface ContentView extends BaseView {
    void showContent(MyContentBean myContentBean);

    void showError(String errorMsg);
}
