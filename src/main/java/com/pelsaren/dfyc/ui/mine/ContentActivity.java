/*
 * Shows one content item. initData reads the "id" extra and asks ContentPresenter to load it, and
 * the presenter answers through showContent or showError. showContent puts the title in the header
 * and renders the HTML body in the WebView, with a script put in front so images fit the page.
 */
package com.pelsaren.dfyc.ui.mine;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;

import com.pelsaren.dfyc.R;
import com.pelsaren.dfyc.bean.MyContentBean;
import com.zzh.exclusive.base.BaseActivity;
import com.zzh.exclusive.utils.EmptyUtils;

/**
 * 内容详情
 */
public class ContentActivity extends BaseActivity implements ContentView {

    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.webView)
    WebView webView;

    @Override
    public ContentPresenter createPresenter() {
        return new ContentPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_content;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        // Kept in a field so it outlives initData; a missing extra yields null, which is passed on
        // as is.
        contentId = getIntent().getStringExtra("id");
        ((ContentPresenter) presenter).loadContent(contentId);
    }

    @Override
    protected void initListener() {

    }

    private String contentId;

    @Override
    public void showContent(MyContentBean bean) {
        titleTxt.setText(bean.info.title);
        // When EmptyUtils reports the body empty, the WebView is left untouched and only the title
        // shows.
        if (!EmptyUtils.isEmpty(bean.info.content)) {
            WebSettings ws = webView.getSettings();
            // JavaScript must be enabled, or the prepended onload script that resizes images would
            // not run.
            ws.setJavaScriptEnabled(true);
            // Scale every image to the page width once the content has loaded
            String content = "<script type='text/javascript'> " +
                    "window.onload = function(){var $img = document.getElementsByTagName('img');" +
                    "for(var p in  $img){" +
                    "$img[p].style.width = '100%'; " +
                    "$img[p].style.height ='auto'" +
                    "}}" +
                    "</script>" + bean.info.content;
            // With a null base URL, relative links and image paths in the body have no site to
            // resolve against.
            webView.loadDataWithBaseURL(null, content, "text/html;charset=UTF-8", "UTF-8", null);
        }
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }
}
