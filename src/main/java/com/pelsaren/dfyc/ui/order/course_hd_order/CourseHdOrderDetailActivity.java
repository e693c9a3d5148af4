/*
 * Shows one course order's detail, fetched by the order number passed in the intent extra
 * "ordernum". initRecyclerView reads that number and sets up two lists, shops and quan entries.
 * onResume asks CourseHdOrderDetailPresenter for the detail on every resume, so returning to the
 * screen refreshes it. onOrderDetailLoaded fills the text views, replaces both adapters' data and
 * keeps the reply's phone number in tel. zx_btn opens WebViewActivity, tel_btn calls tel, and a
 * shop's yuyue_btn calls that shop's own number.
 */
package com.pelsaren.dfyc.ui.order.course_hd_order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.pelsaren.dfyc.MyApplication;
import com.pelsaren.dfyc.R;
import com.pelsaren.dfyc.bean.CourseHdOrderDetailBean;
import com.pelsaren.dfyc.bean.QuanBean;
import com.pelsaren.dfyc.ui.adapter.QuanAdapter;
import com.pelsaren.dfyc.ui.mian.WebViewActivity;
import com.zzh.exclusive.base.BaseActivity;
import com.zzh.exclusive.base.BasePresenter;
import com.zzh.exclusive.utils.EmptyUtils;

import java.util.ArrayList;
import java.util.List;

public class CourseHdOrderDetailActivity extends BaseActivity implements CourseHdOrderDetailView {

    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.top_view)
    LinearLayout topView;
    @BindView(R.id.zx_btn)
    LinearLayout zxBtn;
    @BindView(R.id.tel_btn)
    LinearLayout telBtn;
    @BindView(R.id.bottom_view)
    LinearLayout bottomView;

    /**
     * Empty until initRecyclerView reads the intent extra. onResume sends whatever this holds, so
     * the read must come before the first resume.
     */
    private String orderNum = "";
    /**
     * Number for tel_btn, set only by onOrderDetailLoaded. While it is empty the button does
     * nothing, because onClick checks it with EmptyUtils.
     */
    private String tel = "";

    @BindView(R.id.price_txt)
    TextView priceTxt;
    @BindView(R.id.course_name_txt)
    TextView courseNameTxt;
    @BindView(R.id.c_img)
    RoundedImageView cImg;
    @BindView(R.id.time_txt)
    TextView timeTxt;
    @BindView(R.id.address_txt)
    TextView addressTxt;
    @BindView(R.id.lx_name_txt)
    TextView lxNameTxt;
    @BindView(R.id.lx_tel_txt)
    TextView lxTelTxt;
    @BindView(R.id.pay_price_txt)
    TextView payPriceTxt;
    @BindView(R.id.hd_count_txt)
    TextView hdCountTxt;
    @BindView(R.id.hd_time_txt)
    TextView hdTimeTxt;
    @BindView(R.id.md_rv)
    RecyclerView mdRv;
    /**
     * Always the same list the shop adapter shows, since onOrderDetailLoaded reassigns it together
     * with setNewInstance. The child click listener indexes into it by adapter position.
     */
    private List<CourseHdOrderDetailBean.StoreBean> shopList;
    private YuyueShopAdapter shopAdapter;
    private QuanAdapter quanAdapter;
    private List<QuanBean> quanList;
    @BindView(R.id.tj_class_line)
    SuperTextView tjClassLine;
    @BindView(R.id.order_no_txt)
    TextView orderNoTxt;
    @BindView(R.id.order_c_time_txt)
    TextView orderCTimeTxt;
    @BindView(R.id.order_all_price_txt)
    TextView orderAllPriceTxt;
    @BindView(R.id.order_coupon_price_txt)
    TextView orderCouponPriceTxt;
    @BindView(R.id.order_pay_price_txt)
    TextView orderPayPriceTxt;
    @BindView(R.id.order_e_time_txt)
    TextView orderETimeTxt;
    @BindView(R.id.quan_rv)
    RecyclerView quanRv;
    @BindView(R.id.quan_view)
    LinearLayout quanView;

    @Override
    public BasePresenter createPresenter() {
        // onResume casts presenter to CourseHdOrderDetailPresenter, which holds only because this
        // returns that type.
        return createDetailPresenter();
    }

    public CourseHdOrderDetailPresenter createDetailPresenter() {
        return new CourseHdOrderDetailPresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleTxt.setText("订单详情");
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initRecyclerView() {
        orderNum = getIntent().getStringExtra("ordernum");
        shopList = new ArrayList<>();
        quanList = new ArrayList<>();
        shopAdapter = new YuyueShopAdapter(R.layout.item_yuyue_shop, shopList);
        // Child clicks reach the listener below only for view ids registered here, so yuyue_btn is
        // the one clickable child in each row.
        shopAdapter.addChildClickViewIds(R.id.yuyue_btn);

        mdRv.setLayoutManager(new LinearLayoutManager(context));
        mdRv.setAdapter(shopAdapter);
        shopAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.yuyue_btn) {
                // A shop with no number is ignored rather than dialing an empty string.
                if (!EmptyUtils.isEmpty(shopList.get(position).tel)) {
                    callPhone(shopList.get(position).tel);
                }
            }
        });

        quanAdapter = new QuanAdapter(R.layout.item_quan, quanList);
        quanRv.setLayoutManager(new LinearLayoutManager(context));
        quanRv.setAdapter(quanAdapter);
    }

    /**
     * Binds each shop row: the name, distance_str, and thumb loaded by Glide into the rounded
     * image. The row's call button is wired by the activity, not here.
     */
    public class YuyueShopAdapter extends BaseQuickAdapter<CourseHdOrderDetailBean.StoreBean, BaseViewHolder> {

        public YuyueShopAdapter(int layoutResId, List<CourseHdOrderDetailBean.StoreBean> data) {
            super(layoutResId, data);

        }

        @Override
        protected void convert(BaseViewHolder holder, CourseHdOrderDetailBean.StoreBean item) {
            holder.setText(R.id.shop_name_txt, item.name);
            holder.setText(R.id.distance_txt, item.distance_str);

            Glide.with(getContext())
                    .load(item.thumb)
                    .into((RoundedImageView) holder.getView(R.id.img_v));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        ((CourseHdOrderDetailPresenter) presenter).requestOrderDetail(orderNum);
    }

    @Override
    public void onOrderDetailLoaded(CourseHdOrderDetailBean data) {
        // The top two prices get a "¥" prefix, while the order summary below shows the same
        // strings bare. For example, goods_total "99.00" reads "¥99.00" here and "99.00" in
        // orderAllPriceTxt.
        payPriceTxt.setText("¥" + data.info.goods_total);
        priceTxt.setText("¥" + data.info.total);
        loadImage(data.ke_info.thumb, cImg);
        courseNameTxt.setText(data.ke_info.name);
        timeTxt.setText(data.ke_info.kk_date);
        addressTxt.setText(data.px_address);
        lxNameTxt.setText(data.info.linkman);
        lxTelTxt.setText(data.info.tel);

        // Reassigning the field before setNewInstance keeps shopList and the adapter on one list,
        // so a click at position n reads the shop drawn at row n.
        shopList = data.shop_list;
        shopAdapter.setNewInstance(shopList);
        shopAdapter.notifyDataSetChanged();
        // A non-empty quan list shows the section with quan_msg2 as its count text. An empty one
        // hides the whole section and leaves the adapter's earlier contents in place.
        if (data.quan_list.size() > 0) {
            quanView.setVisibility(View.VISIBLE);
            hdCountTxt.setText(data.quan_msg2);
            quanList = data.quan_list;
            quanAdapter.setNewInstance(quanList);
            quanAdapter.notifyDataSetChanged();
        } else {
            quanView.setVisibility(View.GONE);
        }

        orderAllPriceTxt.setText(data.info.goods_total);
        orderNoTxt.setText(data.info.ordernum);
        orderCouponPriceTxt.setText(data.info.coupon_total);
        orderCTimeTxt.setText(data.info.create_time);
        orderETimeTxt.setText(data.info.pay_time);
        orderPayPriceTxt.setText(data.info.total);

        // Stored last. Until the first reply arrives it is still empty, and tel_btn stays inert.
        tel = data.tel;
    }

    @Override
    public void onError(String errMsg) {
        showToast(errMsg);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_hd_order_detail;
    }

    @OnClick({R.id.zx_btn, R.id.tel_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.zx_btn:
                // zx_btn opens the web page whose address MyApplication.getKefuApi supplies,
                // passed under the extra "url".
                startActivity(new Intent(context, WebViewActivity.class)
                        .putExtra("url", MyApplication.getKefuApi()));
                break;
            case R.id.tel_btn:
                if (!EmptyUtils.isEmpty(tel)) {
                    callPhone(tel);
                }
                break;
        }
    }
}
