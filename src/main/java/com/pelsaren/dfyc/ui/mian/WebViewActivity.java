package com.pelsaren.dfyc.ui.mian;

import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.pelsaren.dfyc.R;
import com.pelsaren.dfyc.bean.UploadImgBean;
import com.pelsaren.dfyc.util.ImageEngineFactory;
import com.zzh.exclusive.base.BaseActivity;
import com.zzh.exclusive.base.BasePresenter;
import com.zzh.exclusive.utils.Base64Utils;
import com.zzh.exclusive.utils.LogUtils;

import org.json.JSONObject;

import java.util.List;

public class WebViewActivity extends BaseActivity implements UploadView {

    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.top_view)
    LinearLayout topView;
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.mLinearLayout)
    LinearLayout mLinearLayout;
    private String url;

    /**
     * sendImage casts the base class's presenter to UploadPresenter, so this must keep returning
     * one.
     */
    public BasePresenter initPresenter() {
        return createPresenter();
    }

    public UploadPresenter createPresenter() {
        return new UploadPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview;
    }

    protected void onInit(Bundle savedInstanceState) {
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // A missing url extra leaves url null, and sendImage then drops every upload because it
        // has no host to compare.
        url = getIntent().getStringExtra("url");
        titleTxt.setText(getIntent().getStringExtra("title"));
        webView.getSettings().setSupportZoom(true);//设置webview支持放大缩小图片
        webView.getSettings().setBuiltInZoomControls(true);//显示放大缩小按钮
        webView.getSettings().setJavaScriptEnabled(true);// 打开js支持
        webView.getSettings().setAllowFileAccess(true);// 设置是否可以访问本地文件
        webView.getSettings().setUseWideViewPort(true);
        webView.requestFocus();// 获取焦点
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setGeolocationEnabled(true);//定位权限
        //允许 js 自动打开新的窗口
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Page scripts see this as window.jsInterface; only methods marked @JavascriptInterface,
        // here takePicImg, can be called.
        webView.addJavascriptInterface(new JsBridge(), "jsInterface");
        webView.loadUrl(url);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView web, String url, Bitmap bitmap) {
                super.onPageStarted(web, url, bitmap);
                showLoading();
            }

            @Override
            public void onPageFinished(WebView web, String url) {
                super.onPageFinished(web, url);
                hideLoading();
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {// 证书无效时停止加载
                // Cancelling rejects the load whose certificate failed instead of proceeding.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Any URL containing this marker closes the screen instead of loading. Returning
                // false lets the WebView load every other URL itself.
                if (url.contains("www.closewebview")) {
                    finish();
                    return true;
                }
                return false;
            }
        });
    }

    class JsBridge {
        @JavascriptInterface
        public void takePicImg() {
            openImagePicker();
        }
    }

    @Override
    public void showToast(String message) {
        showToast((CharSequence) message);
    }

    @Override
    public void onUploadSuccess(UploadImgBean uploadImgBean) {
        // JSONObject.quote makes the url a quoted, escaped JavaScript string; for example, a"b
        // becomes "a\"b", so the generated call stays well-formed.
        webView.loadUrl("javascript:app_upload(" + JSONObject.quote(uploadImgBean.url) + ")");
    }

    public void openImagePicker() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(ImageEngineFactory.create())
                .selectionMode(PictureConfig.SINGLE)
                .isPreviewImage(true)
                .isWeChatStyle(true)
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .isCamera(true)
                .isZoomAnim(true)
                .isCompress(true)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(final List<LocalMedia> result) {
                        // evaluateJavascript returns the function's result JSON-encoded, so a
                        // string comes back wrapped in double quotes, which sendImage strips.
                        webView.evaluateJavascript("get_upload_url()",
                                (value) -> sendImage(result, value));
                    }

                    private void sendImage(List<LocalMedia> result, String value) {
                        // Goes on only if the page now shown has the same host, ignoring case, as
                        // the url the screen was opened with. After the page has navigated to
                        // another host, the pick is dropped without any upload.
                        String host = url == null ? null : Uri.parse(url).getHost();
                        String pageUrl = webView.getUrl();
                        if (host == null || pageUrl == null || !host.equalsIgnoreCase(Uri.parse(pageUrl).getHost())) {
                            return;
                        }
                        // Every double quote is removed from value, so the JSON string "/up"
                        // becomes /up. Only the first selection's compressed file is encoded and
                        // sent.
                        LogUtils.log("upload url: " + value);
                        ((UploadPresenter) presenter).uploadImage(value.replace("\"", ""), Base64Utils.encodeFile(result.get(0).getCompressPath()));
                    }

                    // Cancelling the picker sends nothing back to the page.
                    @Override
                    public void onCancel() {

                    }
                });
    }
}
