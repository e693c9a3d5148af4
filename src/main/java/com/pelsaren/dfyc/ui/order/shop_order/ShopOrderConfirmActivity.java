/*
 * Runs the shop order confirmation screen. It sends the caller's goods to
 * ShopOrderCreatePresenter.createOrder for a priced preview, and fills the address, delivery fee,
 * coupon, points and goods views from onCreateSuccess. The "type" extra picks the goods payload:
 * "1" sends an empty string, "2" the ConfirmOrderBean list as JSON, and "3" the goods string of an
 * OrderZaiMaiBean. Changing the delivery mode, address, coupon or points checkbox calls
 * createOrder again, built from the shared orderType, addressId, couponId and points fields.
 * Submitting calls submitOrder, onSubmitSuccess routes to the success or pay screen, and bus
 * events close the screen.
 */
package com.pelsaren.dfyc.ui.order.shop_order;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.pelsaren.dfyc.R;
import com.pelsaren.dfyc.bean.AddressListBean;
import com.pelsaren.dfyc.bean.ConfirmOrderBean;
import com.pelsaren.dfyc.bean.CouponBean;
import com.pelsaren.dfyc.bean.CourseOrderSubBean;
import com.pelsaren.dfyc.bean.CreateOrderShowBean;
import com.pelsaren.dfyc.bean.OrderZaiMaiBean;
import com.pelsaren.dfyc.ui.adapter.CouponAdapter;
import com.pelsaren.dfyc.ui.address.AddressListActivity;
import com.pelsaren.dfyc.ui.order.pay.PayActivity;
import com.pelsaren.dfyc.util.EventCodes;
import com.zzh.exclusive.base.BasePresenter;
import com.zzh.exclusive.base.BaseActivity;
import com.zzh.exclusive.eventbus.EventBusRegister;
import com.zzh.exclusive.eventbus.MessageEventBase;
import com.zzh.exclusive.utils.EmptyUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EventBusRegister
public class ShopOrderConfirmActivity extends BaseActivity implements ShopOrderCreateView {
    @BindView(R.id.top_view)
    LinearLayout topView;
    @BindView(R.id.root_view)
    RelativeLayout rootView;
    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.type1_btn_txt)
    TextView type1BtnTxt;
    @BindView(R.id.type1_btn)
    LinearLayout type1Btn;
    @BindView(R.id.type2_btn_txt)
    TextView type2BtnTxt;
    @BindView(R.id.type2_btn)
    LinearLayout type2Btn;
    @BindView(R.id.ps_type_view)
    LinearLayout psTypeView;
    @BindView(R.id.l_view)
    TextView lView;
    @BindView(R.id.name_txt)
    TextView nameTxt;
    @BindView(R.id.tel_txt)
    TextView telTxt;
    @BindView(R.id.address_txt)
    TextView addressTxt;
    @BindView(R.id.shop_address_txt)
    TextView shopAddressTxt;
    @BindView(R.id.goods_rv)
    RecyclerView goodsRv;
    @BindView(R.id.ps_type1_view)
    LinearLayout psType1View;
    @BindView(R.id.ps_type2_view)
    LinearLayout psType2View;
    @BindView(R.id.yjsd_txt)
    TextView yjsdTxt;
    @BindView(R.id.ps_price_txt)
    TextView psPriceTxt;
    @BindView(R.id.zq_time_txt)
    TextView zqTimeTxt;
    @BindView(R.id.zq_tel_txt)
    TextView zqTelTxt;
    @BindView(R.id.remark_edit)
    EditText remarkEdit;
    @BindView(R.id.bottom_view)
    RelativeLayout bottomView;
    @BindView(R.id.all_price_txt)
    TextView allPriceTxt;
    @BindView(R.id.coupon_price_txt)
    TextView couponPriceTxt;
    @BindView(R.id.coupon_txt)
    TextView couponTxt;
    @BindView(R.id.all_price_txt1)
    TextView allPriceTxt1;
    @BindView(R.id.all_count_txt)
    TextView allCountTxt;
    @BindView(R.id.pay_btn_txt)
    TextView payBtnTxt;
    @BindView(R.id.checkbox_points)
    AppCompatCheckBox cbPoints;
    @BindView(R.id.rtl_asBtn_use_points)
    RelativeLayout btnUsePoints;


    /**
     * "1" shows the delivery block with address and fee. "2" shows the shop address with pickup
     * time and phone, which the pay button then requires.
     */
    private String orderType = "1";
    /**
     * Empty until a coupon is picked from the popup or arrives in a COUPON_SELECTED event. It is
     * sent with every createOrder and submitOrder call.
     */
    private String couponId = "";
    /**
     * Set from the response's ad_info, an ADDRESS_SELECTED event or, for type "3", zaiMaiBean. A
     * pickup response carrying shop_info clears it.
     */
    private String addressId = "";
    /**
     * Starts as an empty list. For every type other than "3", initData replaces it with the
     * "datas" extra.
     */
    private List<ConfirmOrderBean> confirmOrders;
    private String type = "";
    /**
     * Replaced by the response's goods_list after each successful preview and handed to
     * goodsAdapter.
     */
    private List<CreateOrderShowBean.goods_listEntity> goodsList;
    private OrderGoodsAdapter goodsAdapter;


    private com.bigkoo.pickerview.view.TimePickerView timePicker;//选择时间
    private OrderZaiMaiBean zaiMaiBean;//再买一单对象
    private com.zyyoona7.popup.EasyPopup couponPopup;
    private List<CouponBean> couponList;
    private CouponAdapter couponAdapter;

    /**
     * Starts at 1, so tapping the coupon text opens the popup even before the first preview
     * arrives. onCreateSuccess overwrites it with the server count, and a count of 0 stops the
     * popup from opening.
     */
    private int couponCount = 1;
    /**
     * Sent with a request only while cbPoints is checked; see getPointsToUse.
     */
    private int points = 0; // 用户拥有积分数

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Always passes false to the base implementation, whatever value of show is requested.
     */
    @Override
    public void showLoading(boolean show) {
        super.showLoading(false);
    }

    public ShopOrderCreatePresenter newPresenter() {
        return new ShopOrderCreatePresenter();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_confirm_order;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .titleBar(topView)
                .navigationBarColor(R.color.colorPrimary)
                .statusBarDarkFont(true)
                .init();

        // Every change of checked state fires this listener and a new preview request. That
        // includes a user tap, the points row in onClick, and the uncheck in onCreateSuccess.
        cbPoints.setOnCheckedChangeListener((v, isChecked) -> onPointsChecked(v, isChecked));
    }

    /**
     * Sends the goods payload chosen by type.
     */
    private void onPointsChecked(CompoundButton v, boolean isChecked) {
        ((ShopOrderCreatePresenter) presenter).createOrder(orderType, addressId, couponId, getGoodsPayload(), getPointsToUse());
    }

    /**
     * Type "1" gives an empty string and "3" the stored goods string of zaiMaiBean. Any other type
     * gives the JSON of confirmOrders; for example, type "2" with two items yields a two-element
     * JSON array.
     */
    private String getGoodsPayload() {
        if (type.equals("1")) {
            return "";
        } else if (type.equals("3")) {
            return zaiMaiBean.map.goods;
        }
        return new Gson().toJson(confirmOrders);
    }

    @Override
    protected void initData() {
        // This value decides what shape the "datas" extra has and which goods payload every
        // request sends.
        type = getIntent().getStringExtra("type");
        confirmOrders = new ArrayList<>();
        goodsList = new ArrayList<>();
        couponList = new ArrayList<>();
        // Type "3" reads an OrderZaiMaiBean and leaves confirmOrders as the empty list. Other
        // types read the extra as a ConfirmOrderBean list.
        if (type.equals("3")) {
            zaiMaiBean = (OrderZaiMaiBean) getIntent().getSerializableExtra("datas");
        } else {
            confirmOrders = (List<ConfirmOrderBean>) getIntent().getSerializableExtra("datas");
        }
        goodsAdapter = new OrderGoodsAdapter(R.layout.item_order_goods_list, goodsList);
        goodsRv.setLayoutManager(new LinearLayoutManager(context));
        goodsRv.setAdapter(goodsAdapter);
        // Starting in mode 1 also sends the first createOrder request. The views stay unfilled
        // until onCreateSuccess answers.
        switchType(1);
    }

    @Override
    public void onCreateSuccess(CreateOrderShowBean data) {
        // The block shown is chosen by the current orderType, not by anything in the response.
        if (orderType.equals("1")) {
            psType1View.setVisibility(View.VISIBLE);
            psType2View.setVisibility(View.GONE);
            psPriceTxt.setText("¥" + data.send_money);
            if (!EmptyUtils.isEmpty(data.ad_info)) {
                // The response's address becomes the addressId sent by later requests.
                addressId = data.ad_info.id;
                addressTxt.setText(data.ad_info.province_name + data.ad_info.city_name + data.ad_info.country_name + data.ad_info.address);
                nameTxt.setText(data.ad_info.name);
                telTxt.setText(data.ad_info.tel);
            } else {
                addressTxt.setText("请选择配送地址");
            }
        } else {
            psType1View.setVisibility(View.GONE);
            psType2View.setVisibility(View.VISIBLE);
            psPriceTxt.setText("¥0");
            if (!EmptyUtils.isEmpty(data.shop_info)) {
                // After a pickup response with shop_info, switching back to delivery sends an
                // empty addressId. That holds until a response brings ad_info again or type "3"
                // restores it.
                addressId = "";
                shopAddressTxt.setText(data.shop_info.address);
            }
        }
        couponCount = data.coupon_count;
        // Replacing the list here means a popup opened later shows the coupons from the latest
        // preview.
        couponList = data.coupon_list;
        couponPriceTxt.setText(data.discount_money + "元");
        // An applied amount wins over a count. With coupon_money 5 and coupon_count 3, the text
        // shows 5 with the unit. With money 0 and count 3, it shows the count. With both at 0, it
        // shows the none text.
        if (data.coupon_money > 0) {
            couponTxt.setText(data.coupon_money + "元");
        } else if (data.coupon_count > 0) {
            couponTxt.setText(data.coupon_count + "张优惠券");
        } else {
            couponTxt.setText("暂无可使用");
        }
        allPriceTxt.setText("¥" + data.sale_total);
        allPriceTxt1.setText("¥"+data.total);
        // The item count is the number of goods rows, not the sum of their quantities.
        allCountTxt.setText(data.goods_list.size() + "");

        // 设置我的积分
        points = data.finfo.dot;
        cbPoints.setText(getString(R.string.txt_points_can_use_x, points));

        // 没有可用积分时取消勾选
        if (points <= 0) {
            cbPoints.setChecked(false);
        }

        goodsList = data.goods_list;
        // setNewInstance makes the response list the adapter's data, so goodsList and the adapter
        // stay the same object.
        goodsAdapter.setNewInstance(goodsList);
        goodsAdapter.notifyDataSetChanged();
    }


    /**
     * Builds a new picker on every call and keeps it in timePicker so the custom layout's buttons
     * can reach it.
     */
    public void showTimePicker(TextView textView) {
        Calendar selectedDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();

        int year = selectedDate.get(Calendar.YEAR);
        selectedDate.get(Calendar.YEAR);
        // Selection runs from today through December 31 of next year.
        endDate.set(year + 1, Calendar.DECEMBER, 31);
        // The selected date is written into the given TextView, here zqTimeTxt, as yyyy-MM-dd. The
        // pay button later requires that text to be non-empty in pickup mode.
        timePicker = new com.bigkoo.pickerview.builder.TimePickerBuilder(context, (date, v) -> {
            onTimeSelected(textView, date, v);
        }).setDate(selectedDate)
                .setRangDate(selectedDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_time, view -> {
                    // The custom layout brings its own finish and cancel buttons, so their clicks
                    // are wired here rather than by the builder.
                    initTimePickerLayout(view);
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .isCenterLabel(false)
                .isDialog(false)
                .setDividerColor(ContextCompat.getColor(context, R.color.divider_color))
                .setLabel("", "", "", "", "", "").build();
        timePicker.show();
    }

    private void onTimeSelected(TextView textView, Date date, View view) {
        textView.setText(formatDate(date));
    }

    private void initTimePickerLayout(View view) {
        LinearLayout finishBtn = (LinearLayout) view.findViewById(R.id.finish_btn);
        LinearLayout cancelBtn = (LinearLayout) view.findViewById(R.id.cancel_btn);
        finishBtn.setOnClickListener(view1 -> {
            onTimeConfirm(view1);
        });
        cancelBtn.setOnClickListener(view1 -> {
            onTimeCancel(view1);
        });
    }

    private void onTimeConfirm(View view1) {
        // returnData passes the wheel's current date to the select callback, so onTimeSelected
        // writes the text before the picker closes. Cancel only dismisses and leaves the text as
        // it was.
        timePicker.returnData();
        timePicker.dismiss();
    }

    private void onTimeCancel(View view) {
        timePicker.dismiss();
    }


    private String formatDate(Date date) {
        // Uses a four-digit year and zero-padded month and day. For example, the fifth of March in
        // year Y becomes Y-03-05.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }

    @Override
    public void onSubmitSuccess(CourseOrderSubBean data) {
        // An order already paid goes straight to the success screen. Otherwise PayActivity gets
        // the order number with type "shop". This screen stays open either way and closes only
        // through the bus events.
        if (data.is_pay == 1) {
            startActivity(new Intent(context, OrderPaySuccessActivity.class)
                    .putExtra("ordernum", data.ordernum));
        } else {
            startActivity(new Intent(context, PayActivity.class)
                    .putExtra("ordernum", data.ordernum)
                    .putExtra("type", "shop"));
        }
    }

    @Override
    public void onSubmitError(String msg) {
        showToast(msg);
    }

    @Override
    public void onCreateError(String msg) {
        showToast(msg);
    }

    /**
     * Index 1 or 2 restyles the two tabs, swaps the blocks, sets orderType and requests a preview.
     * Any other index does nothing. The request is sent only for type "1", "2" or "3".
     */
    public void switchType(int index) {
        switch (index) {
            case 1:
                //送货上门
                psTypeView.setBackgroundResource(R.mipmap.confirm_order_top_bg1);
                type1BtnTxt.setTextColor(ContextCompat.getColor(context, R.color.btn_end_color));
                type1BtnTxt.setTextSize(16);
                type2BtnTxt.setTextColor(ContextCompat.getColor(context, R.color.text_black));
                type2BtnTxt.setTextSize(14);
                psType1View.setVisibility(View.VISIBLE);
                psType2View.setVisibility(View.GONE);
                orderType = "1";
                if (type.equals("1")) {
                    ((ShopOrderCreatePresenter) presenter).createOrder(orderType, addressId, couponId, "", getPointsToUse());
                } else if (type.equals("2")) {
                    ((ShopOrderCreatePresenter) presenter).createOrder(orderType, addressId, couponId, new Gson().toJson(confirmOrders), getPointsToUse());
                } else if (type.equals("3")) {
                    // For type "3", every switch resets addressId to the address in zaiMaiBean,
                    // replacing any address picked since.
                    addressId = zaiMaiBean.map.address_id;
                    ((ShopOrderCreatePresenter) presenter).createOrder(orderType, addressId, couponId, zaiMaiBean.map.goods, getPointsToUse());
                }
                break;
            case 2:
                //到店自取
                psTypeView.setBackgroundResource(R.mipmap.confirm_order_top_bg2);
                type1BtnTxt.setTextColor(ContextCompat.getColor(context, R.color.text_black));
                type1BtnTxt.setTextSize(14);
                type2BtnTxt.setTextColor(ContextCompat.getColor(context, R.color.btn_end_color));
                type2BtnTxt.setTextSize(16);
                psType1View.setVisibility(View.GONE);
                psType2View.setVisibility(View.VISIBLE);
                orderType = "2";
                if (type.equals("1")) {
                    ((ShopOrderCreatePresenter) presenter).createOrder(orderType, addressId, couponId, "", getPointsToUse());
                } else if (type.equals("2")) {
                    ((ShopOrderCreatePresenter) presenter).createOrder(orderType, addressId, couponId, new Gson().toJson(confirmOrders), getPointsToUse());
                } else if (type.equals("3")) {
                    // Same reset to zaiMaiBean's address as in mode 1.
                    addressId = zaiMaiBean.map.address_id;
                    ((ShopOrderCreatePresenter) presenter).createOrder(orderType, addressId, couponId, zaiMaiBean.map.goods, getPointsToUse());
                }
                break;
        }
    }

    /**
     * Creates a new popup sized -1 by -1 on every call and shows it anchored to rootView. It
     * closes through the cancel image or by picking a coupon.
     */
    public void showCouponPopup(View view, List<CouponBean> couponList) {
        couponPopup = com.zyyoona7.popup.EasyPopup.create().setContentView(context, R.layout.course_coupon_pop, -1, -1)
                .setFocusAndOutsideEnable(false)
                .setBackgroundDimEnable(false)
                .apply();
        ImageView cancelBtn = (ImageView) couponPopup.findViewById(R.id.cancel_btn);
        RecyclerView couponRv = (RecyclerView) couponPopup.findViewById(R.id.coupon_rv);
        couponAdapter = new CouponAdapter(R.layout.item_coupon, couponList);
        // Only taps on r_txt inside a row reach the child-click listener.
        couponAdapter.addChildClickViewIds(R.id.r_txt);
        couponRv.setLayoutManager(new LinearLayoutManager(context));
        couponRv.setAdapter(couponAdapter);
        couponAdapter.setOnItemChildClickListener((baseQuickAdapter, view1, i) -> {
            onCouponItemClick(couponList, baseQuickAdapter, view1, i);
        });
        cancelBtn.setOnClickListener(view1 -> {
            hideCouponPopup(view1);
        });
        // The list passed in is the couponList from the latest preview, captured when the popup
        // opens.
        couponPopup.showAtAnchorView(view, 4, 0, 0, 0);
    }

    private void onCouponItemClick(List couponList, BaseQuickAdapter baseQuickAdapter, View view, int i) {
        if (view.getId() == R.id.r_txt) {
            couponPopup.dismiss();
            // i indexes the same list the adapter was built from, so the id belongs to the tapped
            // row. Picking a coupon closes the popup and requests a new preview with it.
            couponId = ((CouponBean) couponList.get(i)).id;
            ((ShopOrderCreatePresenter) presenter).createOrder(orderType, addressId, couponId, getGoodsPayload(), getPointsToUse());
        }
    }

    private void hideCouponPopup(View view) {
        couponPopup.dismiss();
    }


    @OnClick({R.id.pay_btn_txt, R.id.type1_btn, R.id.type2_btn, R.id.address_txt, R.id.coupon_txt, R.id.zq_time_txt,
            R.id.rtl_asBtn_use_points})
    public void onClick(View view) {
        switch (view.getId()) {
            // Flipping the box fires its listener and a new preview. With no points, the box is
            // forced off and a toast is shown instead.
            case R.id.rtl_asBtn_use_points:
                if (points > 0) {
                    cbPoints.setChecked(!cbPoints.isChecked());
                }else{
                    cbPoints.setChecked(false);
                    showToast("当前没有可用积分！");
                }
                break;
            case R.id.coupon_txt:
                // couponCount comes from the latest preview, or is the initial 1 before any
                // preview arrives.
                if (couponCount > 0) {
                    showCouponPopup(rootView, couponList);
                }
                break;
            case R.id.address_txt:
                // The chosen address comes back as an ADDRESS_SELECTED event, which onMessage
                // handles.
                startActivity(new Intent(context, AddressListActivity.class)
                        .putExtra("type", "1"));
                break;
            case R.id.type1_btn:
                switchType(1);
                break;
            case R.id.type2_btn:
                switchType(2);
                break;
            case R.id.zq_time_txt:
                showTimePicker(zqTimeTxt);
                break;
            case R.id.pay_btn_txt:
                // Pickup must have non-empty time and phone texts before submitting, and stops at
                // the first one missing. Delivery sends empty strings for both.
                if (orderType.equals("2")) {
                    if (EmptyUtils.isEmpty(zqTimeTxt.getText().toString().trim())) {
                        showToast("请选择自提时间");
                    } else if (EmptyUtils.isEmpty(zqTelTxt.getText().toString().trim())) {
                        showToast("请输入自提联系电话");
                    } else {
                        // The goods payload matches the one used for previews of the same type.
                        if (type.equals("1")) {
                            ((ShopOrderCreatePresenter) presenter).submitOrder(orderType, addressId, couponId, "",
                                    remarkEdit.getText().toString().trim(), zqTimeTxt.getText().toString().trim(),
                                    zqTelTxt.getText().toString().trim(),
                                    getPointsToUse());
                        } else if (type.equals("2")) {
                            ((ShopOrderCreatePresenter) presenter).submitOrder(orderType, addressId, couponId,
                                    new Gson().toJson(confirmOrders),
                                    remarkEdit.getText().toString().trim(),
                                    zqTimeTxt.getText().toString().trim(),
                                    zqTelTxt.getText().toString().trim(),
                                    getPointsToUse());
                        } else if (type.equals("3")) {
                            // Type "3" falls back to the address stored in zaiMaiBean when none is
                            // set before submitting.
                            if (EmptyUtils.isEmpty(addressId)) {
                                addressId = zaiMaiBean.map.address_id;
                            }
                            ((ShopOrderCreatePresenter) presenter).submitOrder(orderType, addressId, couponId, zaiMaiBean.map.goods, remarkEdit.getText().toString().trim(),
                                    zqTimeTxt.getText().toString().trim(), zqTelTxt.getText().toString().trim(),
                                    getPointsToUse());
                        }
                    }
                } else {
                    if (type.equals("1")) {
                        ((ShopOrderCreatePresenter) presenter).submitOrder(orderType, addressId, couponId, "",
                                remarkEdit.getText().toString().trim(), "", "",
                                getPointsToUse());
                    } else if (type.equals("2")) {
                        ((ShopOrderCreatePresenter) presenter).submitOrder(orderType, addressId, couponId,
                                new Gson().toJson(confirmOrders),
                                remarkEdit.getText().toString().trim(), "", "",
                                getPointsToUse());
                    } else if (type.equals("3")) {
                        // Same fallback as for pickup.
                        if (EmptyUtils.isEmpty(addressId)) {
                            addressId = zaiMaiBean.map.address_id;
                        }
                        ((ShopOrderCreatePresenter) presenter).submitOrder(orderType, addressId, couponId,
                                zaiMaiBean.map.goods,
                                remarkEdit.getText().toString().trim(), "", "",
                                getPointsToUse());
                    }
                }
                break;
        }
    }

    /**
     * An inner, non-static class, so convertGoods can use the activity's context for Glide.
     */
    public class OrderGoodsAdapter extends BaseQuickAdapter<CreateOrderShowBean.goods_listEntity, BaseViewHolder> {
        public OrderGoodsAdapter(int layoutResId, List<CreateOrderShowBean.goods_listEntity> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, CreateOrderShowBean.goods_listEntity goods_listEntity) {
            convertGoods(baseViewHolder, goods_listEntity);
        }

        protected void convertGoods(BaseViewHolder helper, CreateOrderShowBean.goods_listEntity item) {
            helper.setText(R.id.goods_title_txt, item.info.name);
            helper.setText(R.id.spec_txt, item.spec_str);
            // Shows the quantity with an X prefix, for example X2 for two pieces.
            helper.setText(R.id.count_txt, "X" + item.num);
            helper.setText(R.id.price_txt, item.price);
            TextView price1 = helper.getView(R.id.price_txt1);
            price1.setText("¥" + item.info.min_market_price);
            // setFlags replaces the paint's existing flags with strike-through plus anti-aliasing,
            // which crosses out the market price next to the sale price.
            price1.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            Glide.with(ShopOrderConfirmActivity.this.context).load(item.info.thumb).into((ImageView) helper.getView(R.id.img_v));
        }
    }


    /**
     * event.data must be an AddressListBean.listEntity for ADDRESS_SELECTED and a CouponBean for
     * COUPON_SELECTED. Anything else fails the cast. Both branches send the goods payload chosen
     * by type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(MessageEventBase event) {
        if (event.code == EventCodes.ADDRESS_SELECTED) {
            AddressListBean.listEntity bean = (AddressListBean.listEntity) event.data;
            addressTxt.setText(bean.province_name + bean.city_name + bean.country_name + bean.address);
            addressId = bean.id;
            ((ShopOrderCreatePresenter) presenter).createOrder(orderType, addressId, couponId, getGoodsPayload(), getPointsToUse());
        } else if (event.code == EventCodes.COUPON_SELECTED) {
            couponId = ((CouponBean) event.data).id;
            ((ShopOrderCreatePresenter) presenter).createOrder(orderType, addressId, couponId, getGoodsPayload(), getPointsToUse());
        } else if (event.code == EventCodes.CLOSE_ORDER_PAGES) {
            // CLOSE_ORDER_PAGES also closes OrderPaySuccessActivity, so one such event closes both
            // screens.
            finish();
        } else if (event.code == EventCodes.CLOSE_CONFIRM_ORDER) {
            finish();
        }
    }

    /**
     * With 120 points, a checked box gives 120 and an unchecked box gives 0. The result is 0
     * whenever points is 0.
     */
    private int getPointsToUse(){
        return cbPoints.isChecked() ? points : 0;
    }

    @Override
    protected void release() {

    }
}
