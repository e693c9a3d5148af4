/*
 * Shows one offline course's detail page and lets the user apply, contact customer service or
 * share it. initData picks the course id, asks OfflineCoursePresenter for the detail and builds
 * the share popup. The presenter answers through showOfflineCourseDetail, which fills the header
 * views and the WebView. Sharing takes two steps: the share button first fetches a MobLink id,
 * then the presenter turns that id into a ShareShowBean delivered to showShareQrCode. The popup's
 * copy, save and share actions do nothing until that bean is stored, because each one checks
 * shareBean first.
 */
package com.pelsaren.dfyc.ui.course;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.coorchice.library.SuperTextView;
import com.gyf.immersionbar.ImmersionBar;
import com.mob.moblink.ActionListener;
import com.mob.moblink.MobLink;
import com.mob.moblink.Scene;
import com.pelsaren.dfyc.MyApplication;
import com.pelsaren.dfyc.R;
import com.pelsaren.dfyc.bean.OfflineCourseDetailBean;
import com.pelsaren.dfyc.bean.ShareShowBean;
import com.pelsaren.dfyc.ui.mian.WebViewActivity;
import com.pelsaren.dfyc.ui.order.course_hd_order.CourseHdOrderApplyPayActivity;
import com.pelsaren.dfyc.view.SharePopup;
import com.zzh.exclusive.base.BaseActivity;
import com.zzh.exclusive.base.BasePresenter;
import com.zzh.exclusive.utils.EmptyUtils;
import com.zzh.exclusive.utils.ImageSaveUtils;
import com.zzh.exclusive.utils.LogUtils;

public class CourseHdDetailActivity extends BaseActivity implements OfflineCourseView {


    @BindView(R.id.apply_btn)
    SuperTextView applyBtn;
    @BindView(R.id.consult_btn)
    SuperTextView consultBtn;
    @BindView(R.id.bottom_view)
    LinearLayout bottomView;

    @BindView(R.id.course_img)
    ImageView courseImg;
    @BindView(R.id.course_name_txt)
    TextView courseNameTxt;
    @BindView(R.id.time_txt)
    TextView timeTxt;
    @BindView(R.id.count_txt)
    TextView countTxt;

    @BindView(R.id.course_name_view)
    LinearLayout courseNameView;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.back_view)
    LinearLayout backView;
    @BindView(R.id.share_btn)
    ImageView shareBtn;
    @BindView(R.id.top_view)
    LinearLayout topView;
    @BindView(R.id.root_view)
    RelativeLayout rootView;
    @BindView(R.id.web_view)
    WebView webView;

    /**
     * Starts as an empty string so the field is not null before initData sets it. The same id is
     * sent with the detail request, the share QR request and the apply intent.
     */
    private String courseId = "";
    private SharePopup sharePopup;
    /**
     * Null until showShareQrCode runs; the copy, save and share callbacks check it and do nothing
     * while it is empty.
     */
    private ShareShowBean shareBean;

    @Override
    public BasePresenter createPresenter() {
        // Supplies the OfflineCoursePresenter that every cast of presenter in this class relies
        // on.
        return newPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_hd_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Pads topView below the status bar and uses dark status bar icons; the scroll listener
        // set up next changes only topView's background.
        ImmersionBar.with(this)
                .titleBar(topView)
                .navigationBarColor(R.color.colorPrimary)
                .statusBarDarkFont(true)
                .init();
        // 监听滚动
        initScrollListener();
    }

    @Override
    protected void initData() {
        // 获取课程id
        if (!EmptyUtils.isEmpty(MyApplication.getShareId())){
            courseId = MyApplication.getShareId();
        }else {
            courseId = getIntent().getStringExtra("id");
        }
        ((OfflineCoursePresenter) presenter).loadOfflineCourseDetail(courseId);
        // 分享popup
        sharePopup = new SharePopup(context);
        // 分享点击回调
        sharePopup.setOnCopyLinkListener(this::copyShareLink);
        sharePopup.setOnSaveImageListener(this::saveQrPoster);
        sharePopup.setOnShareListener(view -> shareCourse(view));
    }

    @Override
    protected void initListener() {

    }

    private void copyShareLink(View view) {
        if (!EmptyUtils.isEmpty(shareBean)){
            ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Label", shareBean.share_url);
            clipboard.setPrimaryClip(clip);
            showToast("链接已复制到剪贴板");
        }
    }

    private void saveQrPoster(View view) {
        if (!EmptyUtils.isEmpty(shareBean)){
            // Saving runs on a new thread so building and writing the bitmap stays off the UI
            // thread; nothing is shown to the user when it ends.
            new Thread(this::savePosterImage).start();
        }
    }

    private void savePosterImage() {
        try {
            // The millisecond timestamp keeps the file names of separate saves distinct.
            String fileName = "teamShare_" + System.currentTimeMillis() + ".png";
            Bitmap bitmap = sharePopup.getShareImage();
            ImageSaveUtils.saveImage(context, bitmap, fileName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void shareCourse(View view) {
        if (!EmptyUtils.isEmpty(shareBean)){
            showOneKeyShare(shareBean);
        }
    }

    private void initScrollListener() {
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> updateTopBar(v, scrollX, scrollY, oldScrollX, oldScrollY));
    }

    private void updateTopBar(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // scrollY is the vertical scroll offset in pixels. Up to 300 the bar uses transparent1,
        // and from 301 it switches to transparent, so a scrollY of 300 gives transparent1 and 450
        // gives transparent.
        if (scrollY <= 300) {
            topView.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent1));
        }else {
            topView.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
        }
    }

    public OfflineCoursePresenter newPresenter() {
        return new OfflineCoursePresenter();
    }

    @Override
    public void showOfflineCourseDetail(OfflineCourseDetailBean result) {
        // The shared event id is used only once
        if (!EmptyUtils.isEmpty(MyApplication.getShareId())){
            MyApplication.setShareId("");
        }
        loadImage(result.info.thumb,courseImg);
        courseNameTxt.setText(result.info.name);
        timeTxt.setText(result.info.kk_date);
        countTxt.setText(result.info.stu_num);
        if (!EmptyUtils.isEmpty(result.info.content)){
            // JavaScript must be enabled for the injected onload script to run.
            webView.getSettings().setJavaScriptEnabled(true);
            // The script is placed before the course HTML. On load it sets each img element to
            // full width with automatic height, so large images scale to the WebView's width.
            String html = "<script type='text/javascript'> " +
                    "window.onload = function(){var $img = document.getElementsByTagName('img');" +
                    "for(var p in  $img){" +
                    "$img[p].style.width = '100%'; " +
                    "$img[p].style.height ='auto'" +
                    "}}</script>";
            html += result.info.content;
            // A null base URL loads the markup as a standalone document; when content is empty the
            // WebView is left as it was.
            webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
        }
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void showShareQrCode(ShareShowBean bean) {
        // The popup is created in initData, so a result that arrives before then is dropped.
        // Otherwise the bean is kept for the popup callbacks, and the popup opens only if it is
        // not already showing, so a repeat result just updates the QR image.
        if (sharePopup != null){
            this.shareBean = bean;
            sharePopup.setQrCodeUrl(bean.ewm_url);
            if (!sharePopup.isShowing()){
                sharePopup.show(rootView);
            }
        }
    }

    @Override
    public void initImmersionBar(boolean b) {
        // Ignores b and always passes false to the base class; this screen's status bar setup is
        // done in initView.
        super.initImmersionBar(false);
    }

    @OnClick({R.id.share_btn,R.id.apply_btn,R.id.consult_btn})
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.share_btn:
                fetchMobLink();
                break;
            case R.id.consult_btn:
                // Customer service opens as a web page whose address comes from MyApplication.
                startActivity(new Intent(context, WebViewActivity.class).putExtra("url", MyApplication.getKefuApi()));
                break;
            case R.id.apply_btn:
                // The order screen gets the same courseId that this page loaded.
                startActivity(new Intent(context, CourseHdOrderApplyPayActivity.class).putExtra("id",courseId));
                break;
        }
    }

    public void fetchMobLink() {
        // MobLink returns an id for this scene asynchronously. onResult casts it to String and
        // sends it with courseId to the presenter, whose reply arrives in showShareQrCode. On
        // error the flow stops after logging, so the popup never opens.
        Scene scene = new Scene();
        scene.path = "";
        MobLink.getMobID(scene, new ActionListener() {
            @Override
            public void onResult(Object o) {
                requestShareQrCode((String) o);
            }

            @Override
            public void onError(Throwable throwable) {
                LogUtils.error(throwable);
            }

            // Runs inside the anonymous listener, so it reaches the activity's presenter and
            // courseId through CourseHdDetailActivity.this.
            public void requestShareQrCode(String mobId) {
                ((OfflineCoursePresenter) CourseHdDetailActivity.this.presenter).loadShareQrCode(CourseHdDetailActivity.this.courseId, mobId);
            }
        });
    }

    private void showOneKeyShare(ShareShowBean bean) {
        // Fills the one-key share sheet from the same bean used for the QR popup: title, remark as
        // text, thumb as image and share_url as link.
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        oks.setTitle(bean.title);
        oks.setText(bean.remark);
        oks.setImageUrl(bean.thumb);
        oks.setUrl(bean.share_url);
        oks.show(context);
    }
}
