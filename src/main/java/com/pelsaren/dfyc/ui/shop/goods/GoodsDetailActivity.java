/*
 * Shows one shop product and lets the user pick a spec, add it to the cart, buy it, claim coupons,
 * collect it and share it. initData picks the goods id and asks the presenter for the detail.
 * showGoodsDetail fills the banner, prices, countdown, HTML description, tag row, comments and
 * coupons from the returned bean. In the lazily built spec popup, each tag tap asks the presenter
 * for that combination's price, and showSpecPrice stores the gids that add-to-cart and buy-now
 * need. Sharing runs as MobLink id, then presenter share info, then showShareInfo opening
 * SharePopup.
 */
package com.pelsaren.dfyc.ui.shop.goods;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.mob.moblink.ActionListener;
import com.mob.moblink.MobLink;
import com.mob.moblink.Scene;
import com.pelsaren.dfyc.MyApplication;
import com.pelsaren.dfyc.R;
import com.pelsaren.dfyc.banner.StringBannerAdapter;
import com.pelsaren.dfyc.bean.AddressListBean;
import com.pelsaren.dfyc.bean.CommentBean;
import com.pelsaren.dfyc.bean.ConfirmOrderBean;
import com.pelsaren.dfyc.bean.CouponBean;
import com.pelsaren.dfyc.bean.GoodsAddCartBean;
import com.pelsaren.dfyc.bean.GoodsDetailBean;
import com.pelsaren.dfyc.bean.GoodsSpecPriceBean;
import com.pelsaren.dfyc.bean.ShareShowBean;
import com.pelsaren.dfyc.ui.adapter.CommentAdapter;
import com.pelsaren.dfyc.ui.adapter.CouponAdapter;
import com.pelsaren.dfyc.ui.address.AddressListActivity;
import com.pelsaren.dfyc.ui.mian.MainActivity;
import com.pelsaren.dfyc.ui.offline_store.StoreCommentActivity;
import com.pelsaren.dfyc.ui.order.shop_order.ShopOrderConfirmActivity;
import com.pelsaren.dfyc.ui.shop.car.ShopCartActivity;
import com.pelsaren.dfyc.util.EventCodes;
import com.pelsaren.dfyc.view.SharePopup;
import com.zhpan.bannerview.BannerViewPager;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.zzh.exclusive.base.BaseActivity;
import com.zzh.exclusive.eventbus.EventBusRegister;
import com.zzh.exclusive.eventbus.MessageEventBase;
import com.zzh.exclusive.utils.EmptyUtils;
import com.zzh.exclusive.utils.ImageSaveUtils;
import com.zzh.exclusive.utils.LogUtils;
import com.zzh.exclusive.view.CountDownTimerView.MainDownTimerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The annotation goes with the onMessage subscriber at the bottom, which receives address-selected
 * and close-page events on the main thread.
 */
@EventBusRegister
public class GoodsDetailActivity extends BaseActivity<GoodsDetailPresenter> implements GoodsDetailView {
    @BindView(R.id.root_view)
    RelativeLayout rootView;
    @BindView(R.id.top_view)
    LinearLayout topView;
    @BindView(R.id.back_view)
    LinearLayout backView;
    @BindView(R.id.share_btn)
    ImageView shareBtn;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.banner_view)
    BannerViewPager bannerView;
    @BindView(R.id.ms_view)
    LinearLayout msView;
    @BindView(R.id.count_down_timer_view)
    MainDownTimerView countDownTimerView;
    @BindView(R.id.course_collect_btn)
    ImageView courseCollectBtn;
    @BindView(R.id.goods_title_txt)
    TextView goodsTitleTxt;
    @BindView(R.id.l_view)
    TextView lView;
    @BindView(R.id.price_txt1)
    TextView priceTxt1;
    @BindView(R.id.price_view)
    RelativeLayout priceView;
    @BindView(R.id.price_txt2)
    TextView priceTxt2;
    @BindView(R.id.old_price_txt1)
    TextView oldPriceTxt1;
    @BindView(R.id.coupon_rv)
    RecyclerView couponRv;
    @BindView(R.id.youhui_txt)
    TextView youhuiTxt;
    @BindView(R.id.shangbiao_rv)
    RecyclerView shangbiaoRv;
    @BindView(R.id.address_txt)
    TextView addressTxt;
    @BindView(R.id.jianjie_view)
    LinearLayout jianjieView;
    @BindView(R.id.attribute_txt)
    TextView attributeTxt;
    @BindView(R.id.attribute_btn)
    LinearLayout attributeBtn;
    @BindView(R.id.coupon_price_txt2)
    TextView couponPriceTxt2;
    @BindView(R.id.detail_view)
    LinearLayout detailView;
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.to_pingjia_btn)
    LinearLayout toPingjiaBtn;
    @BindView(R.id.pingjia_count_txt)
    TextView pingjiaCountTxt;
    @BindView(R.id.pingjia_view)
    LinearLayout pingjiaView;
    @BindView(R.id.comment_recyclerView)
    RecyclerView commentRecyclerView;
    @BindView(R.id.comment_load_more_btn)
    TextView commentLoadMoreBtn;
    @BindView(R.id.comment_datas_view)
    LinearLayout commentDatasView;
    @BindView(R.id.buy_btn)
    SuperTextView buyBtn;
    @BindView(R.id.add_car_btn)
    SuperTextView addCarBtn;
    @BindView(R.id.bottom_view)
    LinearLayout bottomView;
    /**
     * Stays null until the first showGoodsDetail, and showSpecPopup returns early while it is
     * null, so spec, cart and buy taps before loading do nothing.
     */
    private GoodsDetailBean goodsDetail;
    /**
     * Resolved once in initData and reused for every presenter request, the comment page extra and
     * each ConfirmOrderBean.
     */
    private String goodsId;
    /**
     * On each load this is replaced by the bean's own com_list, which is also handed to the
     * comment adapter.
     */
    private List<CommentBean> commentList;
    private List<String> shangbiaoList;
    /**
     * Starts empty, so tapping youhui_txt does nothing until coupons arrive; later it is the same
     * list object that RedAdapter and the coupon popup adapter display.
     */
    private List<CouponBean> couponList;
    private SharePopup sharePopup;
    /**
     * Set only in showShareInfo; the copy, save and share actions of the popup each do nothing
     * while it is empty.
     */
    private ShareShowBean shareInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // topView is passed as the title bar, so ImmersionBar lays it out under the status bar,
        // which gets dark text here.
        ImmersionBar.with(this).titleBar(topView)
                .navigationBarColor(R.color.colorPrimary)
                .statusBarDarkFont(true).init();
        initScrollListener();
    }

    @Override
    protected void initData() {
        // A goods id held on MyApplication takes priority over the intent extra; showGoodsDetail
        // clears it after loading, so later openings fall back to the "goods_id" extra.
        if (!EmptyUtils.isEmpty(MyApplication.getShareGoodsId())) {
            goodsId = MyApplication.getShareGoodsId();
        } else {
            goodsId = getIntent().getStringExtra("goods_id");
        }
        // showGoodsDetail uses the adapters and couponList created below, so its result has to
        // arrive after initData has finished.
        presenter.loadGoodsDetail(goodsId);
        // Maps a spec row's adapter position to the spec_child_id chosen in that row, so each row
        // holds at most one choice.
        selectedSpecIds = new HashMap<>();
        shangbiaoList = new ArrayList<>();
        specList = new ArrayList<>();
        commentList = new ArrayList<>();
        couponList = new ArrayList<>();
        // StringBannerAdapter renders the image list that showGoodsDetail later passes to
        // create(); pages turn every 2000 ms.
        bannerView.setIndicatorSliderGap(com.zhpan.bannerview.utils.BannerUtils.dp2px(6.0F))
                .setRoundCorner(com.zhpan.bannerview.utils.BannerUtils.dp2px(0.0F))
                .setAdapter(new StringBannerAdapter())
                .setIndicatorStyle(2)
                .setIndicatorSlideMode(2)
                .setIndicatorGravity(0)
                .setIndicatorStyle(4)
                .setPageStyle(0)
                .setInterval(2000)
                .setIndicatorSliderColor(ContextCompat.getColor(context, R.color.bg_color)
                        , ContextCompat.getColor(context, R.color.white))
                .setIndicatorSliderWidth(getResources().getDimensionPixelOffset(R.dimen.dp_4)
                        , getResources().getDimensionPixelOffset(R.dimen.dp_5));
        // Each adapter starts on an empty field list; showGoodsDetail later swaps in the bean's
        // lists with setNewInstance.
        commentAdapter = new CommentAdapter(R.layout.item_goods_comment, commentList);
        commentRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        commentRecyclerView.setAdapter(commentAdapter);
        redAdapter = new RedAdapter(R.layout.item_red_list, couponList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        couponRv.setLayoutManager(linearLayoutManager);
        couponRv.setAdapter(redAdapter);
        // Both tag rows scroll horizontally, each with its own layout manager, since a manager
        // cannot be shared between RecyclerViews.
        shangbiaoAdapter = new ShangbiaoAdapter(R.layout.item_shangbiao_list, shangbiaoList);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(context);
        linearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        shangbiaoRv.setLayoutManager(linearLayoutManager1);
        shangbiaoRv.setAdapter(shangbiaoAdapter);

        // Created once and reused for every share; all three listeners check shareInfo before
        // acting.
        sharePopup = new SharePopup(context);
        sharePopup.setOnCopyLinkListener(this::onCopyLinkClick);
        sharePopup.setOnSaveImageListener(this::onSaveImageClick);
        sharePopup.setOnShareListener(this::onShareClick);
    }

    /**
     * Copies shareInfo.share_url to the clipboard as plain text and confirms with a toast.
     */
    private void onCopyLinkClick(View v) {
        if (!EmptyUtils.isEmpty(shareInfo)) {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Label", shareInfo.share_url);
            clipboard.setPrimaryClip(clip);
            showToast("链接已复制到剪贴板");
        }
    }

    private void onSaveImageClick(View v) {
        if (!EmptyUtils.isEmpty(shareInfo)) {
            // The image is saved on a new background thread; any failure is only printed by
            // saveShareImage, and the user gets no feedback.
            new Thread(this::saveShareImage).start();
        }
    }

    private void saveShareImage() {
        try {
            // The current millis in the name gives each save its own file, for example
            // teamShare_1700000000000.png.
            ImageSaveUtils.saveImage(context, sharePopup.getShareImage(), "teamShare_" + System.currentTimeMillis() + ".png");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onShareClick(View v) {
        if (!EmptyUtils.isEmpty(shareInfo)) {
            showOnekeyShare(shareInfo);
        }
    }

    /**
     * First step of sharing. MobLink returns an id for a scene with an empty path, onResult casts
     * it to String, and presenter.loadShareInfo then reports back through showShareInfo. On error
     * the throwable is only logged and no popup opens.
     */
    public void requestShare() {
        Scene scene = new Scene();
        scene.path = "";
        MobLink.getMobID(scene, new ActionListener() {
            @Override
            public void onResult(Object data) {
                String mobId = (String) data;
                onMobIdReceived(mobId);
            }

            // A plain helper inside the anonymous listener that forwards the id together with the
            // current goodsId.
            public void onMobIdReceived(String mobId) {
                presenter.loadShareInfo(goodsId, mobId);
            }

            @Override
            public void onError(Throwable t) {
                LogUtils.log(t);
            }
        });
    }

    private void initScrollListener() {
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) this::onDetailScrollChanged);
    }

    /**
     * Picks topView's color on every scroll event, not just when the threshold is crossed. A
     * scrollY of 120 (at most 300 px) gives transparent1, and 301 or more gives transparent.
     */
    private void onDetailScrollChanged(NestedScrollView scrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (scrollY <= 300) {
            topView.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent1));
        } else {
            topView.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
        }
    }

    /**
     * Attribute, add-to-cart and buy all open the same spec popup. Whether to add or buy is
     * decided by which bottom button is pressed inside it.
     */
    @OnClick({R.id.add_car_btn, R.id.cart_btn, R.id.course_collect_btn, R.id.address_txt, R.id.share_btn, R.id.comment_load_more_btn, R.id.youhui_txt, R.id.attribute_btn, R.id.buy_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.attribute_btn:
            case R.id.add_car_btn:
            case R.id.buy_btn:
                showSpecPopup(rootView, goodsDetail);
                break;
            case R.id.comment_load_more_btn:
                // The comment list page gets the goods id with type "2".
                startActivity(new Intent(context, StoreCommentActivity.class)
                        .putExtra("id", goodsId)
                        .putExtra("type", "2"));
                break;
            case R.id.cart_btn:
                startActivity(new Intent(context, ShopCartActivity.class));
                break;
            case R.id.course_collect_btn:
                presenter.collectGoods(goodsId);
                break;
            case R.id.share_btn:
                requestShare();
                break;
            // The address picked there comes back as an ADDRESS_SELECTED event handled in
            // onMessage.
            case R.id.address_txt:
                startActivity(new Intent(context, AddressListActivity.class)
                        .putExtra("type", "1"));
                break;
            case R.id.youhui_txt:
                // The coupon popup opens only when couponList has at least one entry.
                if (couponList.size() > 0) {
                    showCouponPop(rootView);
                }
                break;
        }
    }

    /**
     * HashMap values() has no ordering guarantee, so the JSON id array sent for a spec combination
     * need not follow the row order.
     */
    private Map<Integer, String> selectedSpecIds;

    /**
     * Builds the popup and looks up its views only on the first call; later calls just re-show it,
     * so its spec rows, quantity and price fields keep their state between openings. The first
     * show uses a y offset of -30, later shows use 0.
     */
    public void showSpecPopup(View view, GoodsDetailBean goodsDetail) {
        if (goodsDetail == null) {
            return;
        }
        if (specPopup != null) {
            specPopup.showAtAnchorView(view, 4, 0, 0, 0);
        } else {
            specPopup = com.zyyoona7.popup.EasyPopup.create().setContentView(context, R.layout.choose_spec_layout,
                    RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.MATCH_PARENT)
                    .setFocusAndOutsideEnable(false)
                    .setBackgroundDimEnable(false)
                    .setAnimationStyle(R.style.popwin_anim_style)
                    .apply();
            goods_img = specPopup.findViewById(R.id.goods_img);
            price_txt = specPopup.findViewById(R.id.price_txt);
            LinearLayout spec_view = specPopup.findViewById(R.id.spec_view);
            price_txt1 = specPopup.findViewById(R.id.price_txt1);
            ck_num_txt = specPopup.findViewById(R.id.ck_num_txt);
            TextView subtract_btn = specPopup.findViewById(R.id.subtract_btn);
            TextView count_txt = specPopup.findViewById(R.id.count_txt);
            TextView add_btn = specPopup.findViewById(R.id.add_btn);
            SuperTextView bottom_btn = specPopup.findViewById(R.id.bottom_btn);
            SuperTextView bottom_btn1 = specPopup.findViewById(R.id.bottom_btn1);
            ImageView close_btn = specPopup.findViewById(R.id.close_btn);
            RecyclerView spec_recyclerView = specPopup.findViewById(R.id.spec_recyclerView);

            spec_txt = specPopup.findViewById(R.id.spec_txt);
            // Before a spec is chosen, the popup shows the minimum price and the struck-through
            // minimum market price.
            price_txt.setText("¥" + goodsDetail.info.min_price);
            price_txt1.setText("¥" + goodsDetail.info.min_market_price);
            price_txt1.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            ck_num_txt.setText(goodsDetail.info.num);
            // specList is replaced here with the bean's spec list. An empty or missing list hides
            // spec_view and lets cart and buy proceed without a selection.
            if (!EmptyUtils.isEmpty(goodsDetail.spec)) {
                specList = goodsDetail.spec;
                specSubsAdapter = new SpecSubsAdapter(R.layout.item_spec_limit, specList);
                spec_recyclerView.setLayoutManager(new LinearLayoutManager(context));
                spec_recyclerView.setAdapter(specSubsAdapter);
                if (specList.size() > 0) {
                    spec_view.setVisibility(View.VISIBLE);
                } else {
                    spec_view.setVisibility(View.GONE);
                }
            } else {
                spec_view.setVisibility(View.GONE);
            }
            Glide.with(context).load(goodsDetail.info.thumb).into(goods_img);
            // Each quantity and action listener captures count_txt, so the quantity is read from
            // the shown text when the user acts.
            close_btn.setOnClickListener(v -> dismissSpecPopup(v));
            subtract_btn.setOnClickListener(v -> decreaseQuantity(count_txt, v));
            add_btn.setOnClickListener(v -> increaseQuantity(count_txt, v));
            bottom_btn.setOnClickListener(v -> addSpecToCart(count_txt, v));
            bottom_btn1.setOnClickListener(v -> buySpecNow(count_txt, v));
            specPopup.showAtAnchorView(view, 4, 0, 0, -30);
        }
    }

    private void dismissSpecPopup(View v) {
        specPopup.dismiss();
    }

    /**
     * Keeps quantity at 1 or more: at 1 a tap leaves it at 1 but still rewrites the text.
     */
    private void decreaseQuantity(TextView count_txt, View v) {
        if (quantity > 1) {
            quantity -= 1;
        }
        count_txt.setText("" + quantity);
    }

    /**
     * There is no upper limit here; each tap adds one and shows it, for example 3 becomes 4.
     */
    private void increaseQuantity(TextView count_txt, View v) {
        quantity += 1;
        count_txt.setText("" + quantity);
    }

    /**
     * If the goods has specs, selectedGids must already be set by showSpecPrice, otherwise a
     * please-choose-a-spec toast appears. Goods without specs send an empty spec string. Success
     * arrives in showAddCartResult, which closes the popup.
     */
    private void addSpecToCart(TextView count_txt, View v) {
        if (specList.size() > 0) {
            if (!EmptyUtils.isEmpty(selectedGids)) {
                presenter.addToCart(goodsId, selectedGids, count_txt.getText().toString());
            } else {
                showToast("请选择规格");
            }
        } else {
            presenter.addToCart(goodsId, "", count_txt.getText().toString());
        }
    }

    /**
     * Builds a single-item ConfirmOrderBean list with the same spec rule as addSpecToCart. It
     * passes the list as the Serializable "datas" extra with type "2" to order confirmation and
     * closes the popup only when it navigates.
     */
    private void buySpecNow(TextView count_txt, View v) {

        if (specList.size() > 0) {
            if (!EmptyUtils.isEmpty(selectedGids)) {
                ConfirmOrderBean bean = new ConfirmOrderBean(goodsId, selectedGids, count_txt.getText().toString());
                List<ConfirmOrderBean> list = new ArrayList<>();
                list.add(bean);
                startActivity(new Intent(context, ShopOrderConfirmActivity.class)
                        .putExtra("datas", (Serializable) list)
                        .putExtra("type", "2"));
                specPopup.dismiss();
            } else {
                showToast("请选择规格");
            }
        } else {
            ConfirmOrderBean bean = new ConfirmOrderBean(goodsId, "", count_txt.getText().toString());
            List<ConfirmOrderBean> list = new ArrayList<>();
            list.add(bean);
            startActivity(new Intent(context, ShopOrderConfirmActivity.class)
                    .putExtra("datas", (Serializable) list)
                    .putExtra("type", "2"));
            specPopup.dismiss();
        }
    }

    private RedAdapter redAdapter;
    private ShangbiaoAdapter shangbiaoAdapter;
    private CommentAdapter commentAdapter;
    private com.zyyoona7.popup.EasyPopup couponPopup;
    private CouponAdapter couponPopAdapter;
    private com.zyyoona7.popup.EasyPopup specPopup;
    private RoundedImageView goods_img;
    private TextView price_txt;
    private TextView price_txt1;
    private TextView ck_num_txt;
    private TextView spec_txt;
    private String specNum;
    /**
     * Kept in the activity rather than the popup, so the count carries over when the reused popup
     * is shown again.
     */
    private int quantity = 1;//购买数量
    /**
     * Written only by showSpecPrice: the matched gids, or "" when the combination has no info,
     * which blocks cart and buy.
     */
    private String selectedGids;
    private String userId;

    /**
     * Clears the pending shared id first, so this id is not used again by later openings. The same
     * method runs again after collect and coupon claims to refresh the page.
     */
    @Override
    public void showGoodsDetail(GoodsDetailBean goodsDetail) {
        if (!EmptyUtils.isEmpty(MyApplication.getShareGoodsId())) {
            MyApplication.setShareGoodsId("");
        }
        this.goodsDetail = goodsDetail;
        userId = goodsDetail.user_info.id;
        bannerView.create(goodsDetail.info.images);
        goodsTitleTxt.setText(goodsDetail.info.name);
        priceTxt1.setText("¥" + goodsDetail.info.min_price);
        priceTxt2.setText("¥" + goodsDetail.info.min_price);
        oldPriceTxt1.setText("¥" + goodsDetail.info.min_market_price);
        oldPriceTxt1.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        if (goodsDetail.info.is_ms > 0) {
            msView.setVisibility(View.VISIBLE);
            priceView.setBackgroundResource(R.mipmap.goods_price_bg);
            // ms_time is treated as seconds and converted to milliseconds; for example 3600 gives
            // a countdown of 3,600,000 ms.
            long sTime = goodsDetail.ms_time * 1000;
            countDownTimerView.setDownTime(sTime);
            countDownTimerView.setDownTimerListener(() -> onCountDownFinished());
            countDownTimerView.startDownTimer();
        } else {
            msView.setVisibility(View.GONE);
            priceView.setBackgroundResource(R.mipmap.goods_price_bg1);
        }
        // The collect icon follows is_zan; collecting reloads the detail through
        // showCollectResult, and that reload updates this icon.
        courseCollectBtn.setBackgroundResource(goodsDetail.info.is_zan > 0 ? R.mipmap.course_collect_img1 : R.mipmap.course_collect_img);


        // JavaScript is enabled so the prepended onload script can run. It sets every img in the
        // HTML content to 100% width and auto height, so the pictures fit the WebView width.
        webView.getSettings().setJavaScriptEnabled(true);
        String html = "<script type='text/javascript'> window.onload = function(){var $img = document.getElementsByTagName('img');for(var p in  $img){$img[p].style.width = '100%'; $img[p].style.height ='auto'}}</script>" + goodsDetail.info.content;
        // A null base URL loads the product HTML as inline data with UTF-8 encoding.
        webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);

        // The tag row is swapped to the bean's shangbiao list, which ShangbiaoAdapter lays out.
        shangbiaoList = goodsDetail.shangbiao;
        shangbiaoAdapter.setNewInstance(shangbiaoList);
        shangbiaoAdapter.notifyDataSetChanged();

        // The previous comment list is emptied before the field is pointed at the new com_list.
        if (commentList != null) {
            commentList.clear();
        }
        commentList = goodsDetail.com_list;
        // The load-more button is shown only when comments exist; otherwise it is hidden and the
        // adapter keeps what it already has.
        if (!EmptyUtils.isEmpty(goodsDetail.com_list)) {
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

        // With coupons present, the row label reads 领取 and the coupon list is replaced; with none,
        // the label shows that no coupons exist.
        if (!EmptyUtils.isEmpty(goodsDetail.coupon)) {
            couponList.clear();
            couponList = goodsDetail.coupon;
            redAdapter.setNewInstance(couponList);
            redAdapter.notifyDataSetChanged();
            if (couponList.size() > 0) {
                youhuiTxt.setText("领取");
            } else {
                youhuiTxt.setText("暂无优惠券");
            }
            // An open coupon popup gets the fresh list as well, so after a claim reloads the
            // detail its is_can states update while it stays open.
            if (couponPopup != null && couponPopup.isShowing()) {
                couponPopAdapter.setNewInstance(couponList);
                couponPopAdapter.notifyDataSetChanged();
            }
        } else {
            youhuiTxt.setText("暂无优惠券");
        }
    }

    private static void onCountDownFinished() {
    }

    /**
     * A running countdown is cancelled so its timer does not keep ticking after the activity is
     * gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimerView.getDownTimer()) {
            countDownTimerView.cancelDownTimer();
        }
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    /**
     * After a coupon is claimed, the detail is reloaded, which refreshes the coupon row and any
     * open coupon popup.
     */
    @Override
    public void showRedPacket(String msg) {
        showToast("领取成功！");
        presenter.loadGoodsDetail(goodsId);
    }

    /**
     * Result of loadGoodsSpec for the chosen combination. When is_info is positive, the popup's
     * price, stock text and image switch to that combination, and gids become the cart or order
     * id. The page's attribute text and the popup's spec text show selectedSpecText. Otherwise
     * selectedGids is cleared.
     */
    @Override
    public void showSpecPrice(GoodsSpecPriceBean bean, String spec_child_ids) {
        if (bean.is_info > 0) {
            price_txt.setText(bean.info.price);
            ck_num_txt.setText(bean.info.num);
            Glide.with(context).load(bean.info.spec_thumb).into(goods_img);
            specNum = bean.info.num;
            selectedGids = bean.info.gids;
            attributeTxt.setText(selectedSpecText);
            spec_txt.setText(selectedSpecText);
        } else {
            selectedGids = "";
        }
    }

    /**
     * Only confirms and closes the spec popup; the passed ids are not used here.
     */
    @Override
    public void showAddCartResult(GoodsAddCartBean bean, String spec_child_ids) {
        showToast("已加入购物车");
        specPopup.dismiss();
    }

    /**
     * Reloads the detail so the collect icon reflects the new is_zan before the message is shown.
     */
    @Override
    public void showCollectResult(String message) {
        presenter.loadGoodsDetail(goodsId);
        showToast(message);
    }

    /**
     * Final step of sharing: stores the bean the popup actions read and sets the QR image URL. The
     * popup is shown only if it is not already open.
     */
    @Override
    public void showShareInfo(ShareShowBean bean) {
        if (sharePopup != null) {
            shareInfo = bean;
            sharePopup.setQrCodeUrl(bean.ewm_url);
            if (!sharePopup.isShowing()) {
                sharePopup.show(rootView);
            }
        }
    }

    /**
     * Passes title, remark, thumb and share_url to the OnekeyShare panel with SSO authorization
     * turned off.
     */
    private void showOnekeyShare(ShareShowBean bean) {
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        oks.setTitle(bean.title);
        oks.setText(bean.remark);
        oks.setImageUrl(bean.thumb);
        oks.setUrl(bean.share_url);
        oks.show(context);
    }

    /**
     * After the normal back handling, MainActivity is started whenever its static currentActivity
     * is null.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (MainActivity.currentActivity == null) {
            startActivity(new Intent(context, MainActivity.class));
        }
    }

    /**
     * Horizontal chips showing only each coupon's name; claiming is done in the coupon popup.
     */
    public class RedAdapter extends BaseQuickAdapter<CouponBean, BaseViewHolder> {

        public RedAdapter(int layoutResId, @Nullable List<CouponBean> data) {
            super(layoutResId, data);
        }


        @Override
        protected void convert(BaseViewHolder helper, CouponBean item) {
            bindCoupon(helper, item);
        }

        protected void bindCoupon(BaseViewHolder helper, CouponBean item) {
            helper.setText(R.id.item_txt, item.name);
        }
    }

    /**
     * Builds a new popup and adapter on every call, replacing the old ones. The adapter shares
     * couponList, so positions in the click handler index the same list, and only the r_txt child
     * reports clicks.
     */
    public void showCouponPop(View view) {
        couponPopup = com.zyyoona7.popup.EasyPopup.create()
                .setContentView(context, R.layout.course_coupon_pop, RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.MATCH_PARENT)
                .setFocusAndOutsideEnable(false)
                .setBackgroundDimEnable(false)
                .apply();
        ImageView cancel_btn = couponPopup.findViewById(R.id.cancel_btn);
        RecyclerView coupon_rv = couponPopup.findViewById(R.id.coupon_rv);
        couponPopAdapter = new CouponAdapter(R.layout.item_coupon, couponList);
        couponPopAdapter.addChildClickViewIds(R.id.r_txt);
        coupon_rv.setLayoutManager(new LinearLayoutManager(context));
        coupon_rv.setAdapter(couponPopAdapter);
        couponPopAdapter.setOnItemChildClickListener(this::onCouponChildClick);
        cancel_btn.setOnClickListener(v -> dismissCouponPopup(v));
        couponPopup.showAtAnchorView(view, 4, 0, 0, 0);
    }

    /**
     * Only coupons with a positive is_can are claimed; the result comes back in showRedPacket.
     */
    private void onCouponChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.r_txt:
                if (couponList.get(position).is_can > 0) {
                    presenter.fetchRedPacket(couponList.get(position).id);
                }
                break;
        }
    }

    private void dismissCouponPopup(View v) {
        couponPopup.dismiss();
    }

    /**
     * Shows the first tag in tag_txt and every later one in tag_txt1. For ["A","B","C"], A goes to
     * tag_txt while B and C go to tag_txt1.
     */
    public class ShangbiaoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public ShangbiaoAdapter(int layoutResId, @Nullable List<String> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            bindTag(helper, item);
        }

        protected void bindTag(BaseViewHolder helper, String item) {
            if (helper.getAbsoluteAdapterPosition() == 0) {
                helper.setGone(R.id.tag_txt, false);
                helper.setGone(R.id.tag_txt1, true);
                helper.setText(R.id.tag_txt, item);
            } else {
                helper.setGone(R.id.tag_txt, true);
                helper.setGone(R.id.tag_txt1, false);
                helper.setText(R.id.tag_txt1, item);
            }
        }
    }

    private SpecSubsAdapter specSubsAdapter;
    private List<GoodsDetailBean.specEntity> specList;

    /**
     * One row per spec group: its name, plus a TagFlowLayout of the group's child options.
     */
    public class SpecSubsAdapter extends BaseQuickAdapter<GoodsDetailBean.specEntity, BaseViewHolder> {
        public SpecSubsAdapter(int layoutResId, @Nullable List<GoodsDetailBean.specEntity> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, GoodsDetailBean.specEntity item) {
            bindSpec(helper, item);
        }


        protected void bindSpec(BaseViewHolder helper, GoodsDetailBean.specEntity item) {
            helper.setText(R.id.parent_txt, item.name);
            TagFlowLayout tagLayout = helper.getView(R.id.flowlayout);
            // A new TagAdapter is made on every bind; setSelected reads each child's is_selected,
            // so the highlight survives rebinding and popup reopening.
            TagAdapter tagAdapter = new TagAdapter<GoodsDetailBean.specEntity.childEntity>(item.child) {
                @Override
                public View getView(FlowLayout parent, int position, GoodsDetailBean.specEntity.childEntity childEntity) {
                    TextView tv = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_tfl_tags,
                            tagLayout, false);
                    tv.setText(childEntity.name);
                    return tv;
                }

                @Override
                public boolean setSelected(int position, GoodsDetailBean.specEntity.childEntity childEntity) {
                    return childEntity.is_selected;
                }
            };
            tagLayout.setAdapter(tagAdapter);
            // Makes the choice single-select within the row: all children are cleared, the tapped
            // one is marked, and its spec_child_id is stored under this row's position. All chosen
            // ids are then sent as a JSON array, so rows choosing 11 and 25 send ["11","25"] (in
            // HashMap order) for the price lookup. Returning true consumes the tap.
            tagLayout.setOnTagClickListener((view, position, parent) -> {
                for (int i = 0; i < item.child.size(); i++) {
                    item.child.get(i).is_selected = false;
                }
                item.child.get(position).is_selected = true;
                tagAdapter.notifyDataChanged();
                selectedSpecIds.put(helper.getAbsoluteAdapterPosition(), item.child.get(position).spec_child_id);
                List<String> idsList = new ArrayList<>();
                for (String s : selectedSpecIds.values()) {
                    idsList.add(s);
                }

                LogUtils.log("spec_child_ids---" + selectedSpecIds.toString() + "--idsList--" + new Gson().toJson(idsList));
                presenter.loadGoodsSpec(goodsId, new Gson().toJson(idsList), item.name + ":" + item.child.get(position).name);
                // Holds only the row just tapped, as "name:child," (for example "颜色:红,");
                // showSpecPrice displays it.
                String text = item.name + ":" + item.child.get(position).name + ",";
                selectedSpecText = text;
                LogUtils.log("spec---" + selectedSpecText);
                return true;
            });
        }
    }

    private String selectedSpecText = "";

    @Override
    public GoodsDetailPresenter createPresenter() {
        return new GoodsDetailPresenter();
    }

    @Override
    protected void initListener() {
    }

    /**
     * Passes false whatever value is given; the bar itself is configured in initView.
     */
    @Override
    public void initImmersionBar(boolean value) {
        super.initImmersionBar(false);

    }

    /**
     * An address chosen in AddressListActivity is shown as province, city, country and address
     * joined with no separator; CLOSE_PAGE finishes this page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(MessageEventBase messageEventBase) {
        if (messageEventBase.code == EventCodes.ADDRESS_SELECTED) {
            AddressListBean.listEntity bean = (AddressListBean.listEntity) messageEventBase.data;
            addressTxt.setText(bean.province_name + bean.city_name + bean.country_name + bean.address);
        } else if (messageEventBase.code == EventCodes.CLOSE_PAGE) {
            finish();
        }
    }

}
