/*
 * Shows one course's detail page and handles the actions on it: buying, collecting, liking
 * comments, writing a comment, receiving coupons and sharing. initData picks the course id,
 * attaches the comment and coupon adapters and asks the presenter for the detail, which comes back
 * in showCourseDetail. Liking a comment or receiving a coupon reloads the whole detail, so the
 * lists and labels are rebuilt from the server's reply. Sharing takes three steps: shareCourse
 * gets a MobLink scene id, the presenter fetches the QR data, and showShareQrCode stores it and
 * opens the popup. The popup's copy, save and share buttons act only once shareInfo has been
 * stored.
 */
package com.pelsaren.dfyc.ui.course;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.gyf.immersionbar.ImmersionBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.mob.moblink.ActionListener;
import com.mob.moblink.MobLink;
import com.mob.moblink.Scene;
import com.pelsaren.dfyc.MyApplication;
import com.pelsaren.dfyc.R;
import com.pelsaren.dfyc.bean.CommentBean;
import com.pelsaren.dfyc.bean.CouponBean;
import com.pelsaren.dfyc.bean.CourseDetailBean;
import com.pelsaren.dfyc.bean.ShareShowBean;
import com.pelsaren.dfyc.ui.adapter.CouponAdapter;
import com.pelsaren.dfyc.ui.adapter.CourseCommentAdapter;
import com.pelsaren.dfyc.ui.comment.order.AddCommentActivity;
import com.pelsaren.dfyc.ui.mian.MainActivity;
import com.pelsaren.dfyc.ui.order.course_order.CourseOrderConfirmActivity;
import com.pelsaren.dfyc.util.EventCodes;
import com.pelsaren.dfyc.view.SharePopup;
import com.zzh.exclusive.base.BaseActivity;
import com.zzh.exclusive.base.BasePresenter;
import com.zzh.exclusive.eventbus.EventBusRegister;
import com.zzh.exclusive.eventbus.MessageEventBase;
import com.zzh.exclusive.utils.EmptyUtils;
import com.zzh.exclusive.utils.ImageSaveUtils;
import com.zzh.exclusive.utils.LogUtils;
import com.zzh.exclusive.utils.PriceUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EventBusRegister
public class CourseDetailCanBuyActivity extends BaseActivity implements CourseDetailView {

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Ignores the requested state and always passes false to the base class.
     */
    @Override
    public void showLoading(boolean loading) {
        super.showLoading(false);
    }

    /**
     * createPresenter returns this instance, and every presenter cast in this class depends on it
     * being a CourseDetailPresenter.
     */
    public CourseDetailPresenter newPresenter() {
        return new CourseDetailPresenter();
    }

    @BindView(R.id.all_price_txt)
    TextView allPriceTxt;
    @BindView(R.id.all_coupon_price_txt)
    TextView allCouponPriceTxt;
    @BindView(R.id.buy_btn)
    SuperTextView buyBtn;
    @BindView(R.id.bottom_view)
    RelativeLayout bottomView;
    @BindView(R.id.course_img)
    ImageView courseImg;
    @BindView(R.id.course_name_txt)
    TextView courseNameTxt;
    @BindView(R.id.txt1)
    TextView txt1;
    @BindView(R.id.txt2)
    TextView txt2;
    @BindView(R.id.course_name_view)
    LinearLayout courseNameView;
    @BindView(R.id.js_txt)
    TextView jsTxt;
    @BindView(R.id.js_txt1)
    TextView jsTxt1;
    @BindView(R.id.js_txt2)
    TextView jsTxt2;
    @BindView(R.id.course_info_view)
    LinearLayout courseInfoView;
    @BindView(R.id.default_head_img)
    RoundedImageView defaultHeadImg;
    @BindView(R.id.edit_btn)
    TextView editBtn;
    @BindView(R.id.comment_rv)
    RecyclerView commentRv;
    @BindView(R.id.comment_load_more_btn)
    TextView commentLoadMoreBtn;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.back_view)
    LinearLayout backView;
    @BindView(R.id.share_btn)
    ImageView shareBtn;
    @BindView(R.id.course_collect_btn)
    ImageView courseCollectBtn;
    @BindView(R.id.top_view)
    LinearLayout topView;
    @BindView(R.id.l_view)
    TextView lView;
    @BindView(R.id.youhui_txt)
    TextView youhuiTxt;
    @BindView(R.id.tips_txt)
    TextView tipsTxt;
    @BindView(R.id.coupon_rv)
    RecyclerView couponRv;
    @BindView(R.id.root_view)
    RelativeLayout rootView;
    /**
     * Is "" until initData sets it. It is sent with every presenter request and passed as the "id"
     * extra to each screen opened from here.
     */
    private String courseId = "";
    /**
     * Stays null until showCouponPop first runs, and is replaced by a new popup on each later
     * call.
     */
    private com.zyyoona7.popup.EasyPopup couponPopup;
    private CouponAdapter popupCouponAdapter;
    /**
     * Starts as the list the comment adapter was built on, and showCourseDetail swaps in the
     * server's list.
     */
    private List<CommentBean> commentList;
    private CourseCommentAdapter commentAdapter;


    private SharePopup sharePopup;
    /**
     * Stays null until showShareQrCode runs; the popup's copy, save and share callbacks do nothing
     * while it is empty.
     */
    private ShareShowBean shareInfo;
    private RedAdapter redAdapter;
    /**
     * Backs the horizontal coupon strip and the popup list. showCourseDetail replaces it whenever
     * red_list is non-empty.
     */
    private List<CouponBean> couponList;
    private String extraText = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_detail_buy;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        // Uses topView as the title bar for the immersive status bar and sets dark status-bar text
        // to match.
        ImmersionBar.with(this)
                .titleBar(topView)
                .navigationBarColor(R.color.colorPrimary)
                .statusBarDarkFont(true)
                .init();
        bindScrollListener();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // A course id left by a shared link takes precedence over the intent extra
        if (!EmptyUtils.isEmpty(MyApplication.getShareId())) {
            courseId = MyApplication.getShareId();
        } else {
            // getStringExtra returns null when no "id" extra was passed, and that null is then
            // sent to the presenter as is.
            courseId = getIntent().getStringExtra("id");
        }
        commentList = new ArrayList<>();
        couponList = new ArrayList<>();
        commentAdapter = new CourseCommentAdapter(R.layout.item_course_comment, commentList);
        commentRv.setLayoutManager(new LinearLayoutManager(context));
        commentRv.setAdapter(commentAdapter);
        commentAdapter.setEmptyView(R.layout.no_datas_comment_view);
        // Only taps on zan_btn inside a comment row reach onCommentChildClick.
        commentAdapter.addChildClickViewIds(R.id.zan_btn);
        commentAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            onCommentChildClick(adapter, view, position);
        });

        // The coupon strip scrolls horizontally and shows only each coupon's name (see
        // RedAdapter).
        redAdapter = new RedAdapter(R.layout.item_red_list, couponList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        couponRv.setLayoutManager(layoutManager);
        couponRv.setAdapter(redAdapter);

        ((CourseDetailPresenter) presenter).loadCourseDetail(courseId);
        // The popup is built here, but its three callbacks only act after showShareQrCode has set
        // shareInfo.
        sharePopup = new SharePopup(context);
        sharePopup.setOnCopyLinkListener(view -> {
            copyShareUrl(view);
        });
        sharePopup.setOnSaveImageListener(view -> {
            shareImage(view);
        });
        sharePopup.setOnShareListener(view -> {
            onShareClick(view);
        });
    }

    /**
     * position indexes commentList, which is the list the adapter holds, so it matches the row
     * tapped. A successful like comes back in showLikeSuccess, which reloads the whole detail.
     */
    private void onCommentChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.zan_btn:
                ((CourseDetailPresenter) presenter).likeCircle(commentList.get(position).id);
                break;
            default:
                break;
        }

    }

    /**
     * Puts shareInfo.share_url on the clipboard as plain text and confirms with a toast.
     */
    private void copyShareUrl(View view) {
        if (!EmptyUtils.isEmpty(shareInfo)) {
            ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setPrimaryClip(ClipData.newPlainText("Label", shareInfo.share_url));
            showToast("链接已复制到剪贴板");
        }
    }

    /**
     * Runs the save on a new thread so the file write stays off the main thread.
     */
    private void shareImage(View view) {
        if (!EmptyUtils.isEmpty(shareInfo)) {
            new Thread(() -> {
                saveShareImage();
            }).start();
        }
    }

    /**
     * Names the file from the current time, for example teamShare_123456.png. A failure is only
     * printed, and the user sees no message.
     */
    private void saveShareImage() {
        try {
            ImageSaveUtils.saveImage(context, sharePopup.getShareImage(), "teamShare_" + System.currentTimeMillis() + ".png");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onShareClick(View view) {
        if (!EmptyUtils.isEmpty(shareInfo)) {
            shareToPlatforms(shareInfo);
        }
    }


    /**
     * Requests a MobLink ID for a scene with an empty path. A result is passed to loadShareQrCode
     * with the course id, and that reply reaches showShareQrCode. An error is only logged and no
     * popup opens.
     */
    public void shareCourse() {
        Scene scene = new Scene();
        scene.path = "";

// 分享入口调用
        MobLink.getMobID(scene, new ActionListener() {
            @Override
            public void onResult(Object s) {
                onShareSceneResult((String) s);
            }

            public void onShareSceneResult(String sceneId) {
                ((CourseDetailPresenter) presenter).loadShareQrCode(courseId, sceneId);
            }

            @Override
            public void onError(Throwable throwable) {
                LogUtils.error(throwable);
            }
        });

    }

    private void bindScrollListener() {
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            updateTopBarBackground(v, scrollX, scrollY, oldScrollX, oldScrollY);
        });
    }

    /**
     * Uses 300 px of vertical scroll as the switch point. scrollY 250 gives transparent1, and 301
     * gives transparent.
     */
    private void updateTopBarBackground(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (scrollY <= 300) {
            topView.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent1));
        } else {
            topView.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
        }
    }


    @Override
    public void showCourseDetail(CourseDetailBean courseDetailBean) {
        // The shared course id is used only once
        if (!EmptyUtils.isEmpty(MyApplication.getShareId())) {
            MyApplication.setShareId("");
        }
        jsTxt.setText(courseDetailBean.info.js1);
        jsTxt1.setText(courseDetailBean.info.js2);
        jsTxt2.setText(courseDetailBean.info.js3);
        loadImage(courseDetailBean.info.thumb, courseImg);
        courseNameTxt.setText(courseDetailBean.info.name);
        tipsTxt.setText(courseDetailBean.ti_msg);
        txt1.setText(courseDetailBean.info.remark);
        // An is_zan above 0 shows the collected image; 0 or below shows the plain one.
        courseCollectBtn.setBackgroundResource(courseDetailBean.info.is_zan > 0 ? R.mipmap.course_collect_img1 : R.mipmap.course_collect_img);
        commentList.clear();
        // From here commentList is the server's list when one came back, and the same instance
        // goes to the adapter, so positions in onCommentChildClick index the rows shown. The
        // clear() above empties the previous list before it is dropped.
        commentList = courseDetailBean.pl_list != null ? courseDetailBean.pl_list : commentList;
        // Inside this branch the list is non-empty, so the load-more button always shows. For a
        // null or empty pl_list, the button hides and the adapter keeps the list cleared above,
        // which shows the empty view.
        if (!EmptyUtils.isEmpty(courseDetailBean.pl_list)) {
            if (commentList.size() > 0) {
                commentLoadMoreBtn.setVisibility(View.VISIBLE);

            } else {
                commentLoadMoreBtn.setVisibility(View.GONE);
            }
            commentAdapter.setNewInstance(commentList);
            commentAdapter.notifyDataSetChanged();
        } else {
            commentLoadMoreBtn.setVisibility(View.GONE);
            commentAdapter.notifyDataSetChanged();
        }
        // The first label shows total. The second shows old_total minus total as computed by
        // PriceUtils.
        allPriceTxt.setText("¥" + courseDetailBean.info.total);
        allCouponPriceTxt.setText("¥" + PriceUtils.subtract(courseDetailBean.info.old_total, courseDetailBean.info.total));
        // When red_list is null or empty, couponList and both coupon adapters keep whatever they
        // held, and only the label changes.
        if (!EmptyUtils.isEmpty(courseDetailBean.red_list)) {
            couponList.clear();
            couponList = courseDetailBean.red_list;
            redAdapter.setNewInstance(couponList);
            redAdapter.notifyDataSetChanged();
            // The list is non-empty at this point, so the label is always set to "领取".
            if (couponList.size() > 0) {
                youhuiTxt.setText("领取");
            } else {
                youhuiTxt.setText("暂无优惠券");
            }
            // This runs only once showCouponPop has built a popup and isShowing() returns true. The
            // popup's adapter then takes the new list, which is how a coupon just received shows
            // its new state.
            if (couponPopup != null) {
                if (couponPopup.isShowing()) {
                    popupCouponAdapter.setNewInstance(couponList);
                    popupCouponAdapter.notifyDataSetChanged();
                    return;
                }
            }

        } else {
            youhuiTxt.setText("暂无优惠券");

        }
    }

    /**
     * Builds a one-key share from shareInfo: the title, remark as text, thumb as image and
     * share_url as link. It turns off SSO during authorization.
     */
    private void shareToPlatforms(ShareShowBean info) {
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        oks.setTitle(info.title);
        oks.setText(info.remark);
        oks.setImageUrl(info.thumb);
        oks.setUrl(info.share_url);
        oks.show(context);
    }

    /**
     * Builds a new full-screen popup on every call, replacing couponPopup and popupCouponAdapter.
     * Focus and outside touches are disabled, so only cancel_btn closes it.
     */
    public void showCouponPop(View v) {
        couponPopup = com.zyyoona7.popup.EasyPopup.create()
                .setContentView(context, R.layout.course_coupon_pop, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .setFocusAndOutsideEnable(false)
                .setBackgroundDimEnable(false)
                .apply();
        ImageView cancel_btn = (ImageView) couponPopup.findViewById(R.id.cancel_btn);
        RecyclerView rv = (RecyclerView) couponPopup.findViewById(R.id.coupon_rv);
        // At this moment the popup adapter and the strip's redAdapter hold the same couponList
        // instance.
        popupCouponAdapter = new CouponAdapter(R.layout.item_coupon, couponList);
        popupCouponAdapter.addChildClickViewIds(R.id.r_txt);
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setAdapter(popupCouponAdapter);
        popupCouponAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            onCouponChildClick(adapter, view, position);
        });
        cancel_btn.setOnClickListener(view -> {
            dismissCouponPop(view);
        });
        couponPopup.showAtAnchorView(v, 4, 0, 0, 0);

    }

    private void onCouponChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.r_txt:
                // Only coupons with is_can above 0 are sent; other taps do nothing. Success comes
                // back in showRedPacketSuccess, which reloads the detail and refreshes the open
                // popup.
                if (couponList.get(position).is_can > 0) {
                    ((CourseDetailPresenter) presenter).receiveRedPacket(couponList.get(position).id);
                }
                break;
        }
    }

    /**
     * Reached only from cancel_btn inside the popup, so couponPopup has already been built.
     */
    private void dismissCouponPop(View view) {
        couponPopup.dismiss();
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    /**
     * Reloads the detail so the coupon states and labels reflect the coupon just received.
     */
    @Override
    public void showRedPacketSuccess(String msg) {
        showToast(msg);
        ((CourseDetailPresenter) presenter).loadCourseDetail(courseId);
    }

    @Override
    public void showFollowSuccess(String msg) {
        showToast(msg);
    }

    @Override
    public void showLikeSuccess(String msg) {
        showToast(msg);
        ((CourseDetailPresenter) presenter).loadCourseDetail(courseId);
    }

    /**
     * Stores the share data and updates the QR image. It opens the popup only when it is not
     * already showing, so a repeated share tap refreshes the popup in place.
     */
    @Override
    public void showShareQrCode(ShareShowBean shareInfo) {
        if (sharePopup != null) {
            this.shareInfo = shareInfo;
            sharePopup.setQrCodeUrl(shareInfo.ewm_url);
            if (!sharePopup.isShowing()) {
                sharePopup.show(rootView);
            }
        }
    }

    /**
     * Handles the six views the binding class wires to onClick. Each screen opened from here gets
     * courseId as "id".
     */
    @OnClick({R.id.buy_btn, R.id.comment_load_more_btn, R.id.share_btn, R.id.course_collect_btn, R.id.edit_btn, R.id.youhui_txt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.share_btn:
                shareCourse();
                break;
            case R.id.course_collect_btn:
                ((CourseDetailPresenter) presenter).followGoods(courseId);
                break;
            case R.id.buy_btn:
                startActivity(new Intent(context, CourseOrderConfirmActivity.class)
                        .putExtra("id", courseId)
                );
                break;
            case R.id.comment_load_more_btn:
                startActivity(new Intent(context, CourseCommentActivity.class)
                        .putExtra("id", courseId)
                );
                break;
            case R.id.edit_btn:
                startActivity(new Intent(context, AddCommentActivity.class)
                        .putExtra("id", courseId)
                        .putExtra("type", "course")
                );
                break;
            case R.id.youhui_txt:
                // The popup opens only when couponList holds at least one coupon.
                if (couponList.size() > 0) {
                    showCouponPop(rootView);
                }
                break;
            default:
                break;
        }

    }

    /**
     * Runs on the main thread and finishes this page only for FINISH_COURSE_DETAIL; other codes
     * are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(MessageEventBase messageEvent) {
        if (messageEvent.code == EventCodes.FINISH_COURSE_DETAIL) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // When MainActivity.currentActivity is null, starts MainActivity so that leaving this page
        // still leads to the main screen.
        if (MainActivity.currentActivity == null)
            startActivity(new Intent(context, MainActivity.class));
    }


    /**
     * Raw-typed adapter whose items are cast to CouponBean in convert. It sets only the name text
     * of each row.
     */
    public class RedAdapter extends BaseQuickAdapter {

        public RedAdapter(int layoutResId, List data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Object item) {
            bindRedItem(helper, (CouponBean) item);
        }

        protected void bindRedItem(BaseViewHolder helper, CouponBean item) {
            helper.setText(R.id.item_txt, item.name);
        }
    }
}
