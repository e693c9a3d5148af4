/*
 * Shows one article: initData reads the "id" extra and asks ArticleContentPresenter to fetch it,
 * and the presenter answers through ArticleContentView with either showContent or showMessage. The
 * title goes into a TextView and the HTML body into a WebView. ArticleContentActivity_ViewBinding
 * fills both view fields.
 */
package com.pelsaren.dfyc.ui.article;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;

import com.pelsaren.dfyc.R;
import com.pelsaren.dfyc.bean.ContentBean;
import com.zzh.exclusive.base.BasePresenter;
import com.zzh.exclusive.base.BaseActivity;
import com.zzh.exclusive.utils.EmptyUtils;

public class ArticleContentActivity extends BaseActivity implements ArticleContentView{


    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.title_txt)
    TextView titleTxt;

    private String articleId;

    @Override
    protected void initView(Bundle savedInstanceState) {
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // getStringExtra gives null when the extra is absent, and that null is passed on to the
        // request unchanged.
        articleId = getIntent().getStringExtra("id");
        ((ArticleContentPresenter) presenter).loadDetail(articleId);
    }

    @Override
    public void showContent(ContentBean list) {
        titleTxt.setText(list.name);
        // An empty body leaves the WebView untouched, so only the title is shown.
        if (!EmptyUtils.isEmpty(list.content)) {
            webView.getSettings().setJavaScriptEnabled(true);
            // The prepended script runs on page load and sets every img to full width with
            // automatic height, so pictures scale to the view; it depends on JavaScript being
            // enabled on the line above.
            webView.loadDataWithBaseURL(null, "<script type='text/javascript'> window.onload = function(){var $img = document.getElementsByTagName('img');for(var p in  $img){$img[p].style.width = '100%'; $img[p].style.height ='auto'}}</script>" + list.content, "text/html", "UTF-8", null);
        }
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_content;
    }

    public BasePresenter initPresenter() {
        return createPresenter();
    }

    public ArticleContentPresenter createPresenter() {
        return new ArticleContentPresenter();
    }
}
