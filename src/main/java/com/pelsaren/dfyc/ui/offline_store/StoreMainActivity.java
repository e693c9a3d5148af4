/*
 * Shows one offline store's detail page: a header with image, name, rating, comment count, hours
 * and address, plus previews of its courses, teachers and comments. initData reads the id, title
 * and coordinates from the intent, sets up three adapters, and asks StoreDetailPresenter for the
 * detail. onStoreDetailLoaded then fills the header and swaps each adapter's data for the lists in
 * the response. The call and map buttons later use the phone number and numeric coordinates saved
 * from that response. The load-more buttons hand off to StoreCourseActivity and
 * StoreCommentActivity with the shop id.
 */
package com.pelsaren.dfyc.ui.offline_store;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.pelsaren.dfyc.MyApplication;
import com.pelsaren.dfyc.R;
import com.pelsaren.dfyc.bean.CommentBean;
import com.pelsaren.dfyc.bean.CourseBean;
import com.pelsaren.dfyc.bean.StoreDetailBean;
import com.pelsaren.dfyc.bean.TeachInfoBean;
import com.pelsaren.dfyc.ui.adapter.CommentAdapter;
import com.pelsaren.dfyc.ui.adapter.StoreCourseAdapter;
import com.pelsaren.dfyc.ui.comment.order.AddCommentActivity;
import com.pelsaren.dfyc.ui.course.CourseDetailCanBuyActivity;
import com.pelsaren.dfyc.ui.mian.WebViewActivity;
import com.pelsaren.dfyc.ui.order.course_order.CourseOrderYuyueActivity;
import com.pelsaren.dfyc.util.MapNavigationUtil;
import com.zzh.exclusive.base.BaseActivity;
import com.zzh.exclusive.base.BasePresenter;
import com.zzh.exclusive.utils.EmptyUtils;

import java.util.ArrayList;
import java.util.List;

public class StoreMainActivity extends BaseActivity implements StoreDetailView {
    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.top_view)
    LinearLayout topView;
    @BindView(R.id.img_v)
    RoundedImageView imgV;
    @BindView(R.id.shop_name_txt)
    TextView shopNameTxt;
    @BindView(R.id.tel_btn)
    TextView telBtn;
    @BindView(R.id.distance_txt)
    TextView distanceTxt;
    @BindView(R.id.yue_btn_txt)
    TextView yueBtnTxt;
    @BindView(R.id.x_txt)
    TextView xTxt;
    @BindView(R.id.zx_btn)
    TextView zxBtn;
    @BindView(R.id.edit_comment_btn)
    TextView editCommentBtn;
    @BindView(R.id.r_view)
    ImageView rView;
    @BindView(R.id.comment_count_txt)
    TextView commentCountTxt;
    @BindView(R.id.yy_time_txt)
    TextView yyTimeTxt;
    @BindView(R.id.address_txt)
    TextView addressTxt;
    @BindView(R.id.address_txt1)
    TextView addressTxt1;
    @BindView(R.id.address_btn)
    RelativeLayout addressBtn;
    @BindView(R.id.content_view)
    LinearLayout contentView;
    @BindView(R.id.bottom_view)
    RelativeLayout bottomView;
    @BindView(R.id.course_rv)
    RecyclerView courseRv;
    @BindView(R.id.teacher_rv)
    RecyclerView teacherRv;
    @BindView(R.id.comment_rv)
    RecyclerView commentRv;
    @BindView(R.id.course_load_more_btn)
    TextView courseLoadMoreBtn;
    @BindView(R.id.comment_load_more_btn)
    TextView commentLoadMoreBtn;

    private StoreCourseAdapter courseAdapter;
    private TeacherAdapter teacherAdapter;
    private CommentAdapter commentAdapter;

    private List<CourseBean> courses;
    private List<TeachInfoBean> teachers;
    private List<CommentBean> comments;

    /**
     * These are filled from the intent in initData. lat and lng stay strings and are only passed
     * to the presenter.
     */
    private String shopId = "";
    private String title = "";
    /**
     * Set by onStoreDetailLoaded, so it stays empty until the detail arrives, and the phone button
     * does nothing while it is empty.
     */
    private String tel = "";
    private String lat = "";
    private String lng = "";
    /**
     * These numeric coordinates come from the detail response and are used by the address button.
     * Tapping it before the detail has loaded passes 0.0 and 0.0.
     */
    private double latitude = 0.0;
    private double longitude = 0.0;

    @Override
    protected void initListener() {

    }

    @Override
    public BasePresenter createPresenter() {
        return createStorePresenter();
    }

    public StoreDetailPresenter createStorePresenter() {
        return new StoreDetailPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
    }

    @Override
    protected void initData() {
        shopId = getIntent().getStringExtra("id");
        title = getIntent().getStringExtra("title");
        lat = getIntent().getStringExtra("lat");
        lng = getIntent().getStringExtra("lng");
        titleTxt.setText(title);
        courses = new ArrayList<>();
        teachers = new ArrayList<>();
        comments = new ArrayList<>();
        courseAdapter = new StoreCourseAdapter(R.layout.item_store_course, courses);
        courseAdapter.addChildClickViewIds(R.id.buy_btn, R.id.content_view);
        courseRv.setLayoutManager(new LinearLayoutManager(context));
        courseRv.setAdapter(courseAdapter);
        courseAdapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));

        // Teachers scroll horizontally, unlike the two vertical lists.
        teacherAdapter = new TeacherAdapter(R.layout.item_teacher, teachers);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        teacherRv.setLayoutManager(linearLayoutManager);
        teacherRv.setAdapter(teacherAdapter);

        // The comment preview gets no empty view and no child clicks here, unlike
        // StoreCommentActivity.
        commentAdapter = new CommentAdapter(R.layout.item_goods_comment, comments);
        commentRv.setLayoutManager(new LinearLayoutManager(context));
        commentRv.setAdapter(commentAdapter);
        ((StoreDetailPresenter) presenter).loadStoreDetail(shopId, lat, lng);
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.buy_btn:
                // courses is the list the adapter shows at this point, so position picks the
                // tapped course.
                startActivity(new Intent(context, CourseDetailCanBuyActivity.class).putExtra("id", courses.get(position).id));
                break;
        }
    }

    @Override
    public void onStoreDetailError(String errorMsg) {
        showToast(errorMsg);
    }

    @Override
    public void onStoreDetailLoaded(StoreDetailBean storeDetailBean) {
        // Header fields come straight from info; tel, lat and lng are also kept in fields for the
        // button handlers.
        loadImage(storeDetailBean.info.thumb, imgV);
        shopNameTxt.setText(storeDetailBean.info.name);
        tel = storeDetailBean.info.tel;
        distanceTxt.setText(storeDetailBean.info.distance_str);
        xTxt.setText(storeDetailBean.info.star);
        commentCountTxt.setText(storeDetailBean.info.pl_num);
        yyTimeTxt.setText(storeDetailBean.info.yy_time);
        addressTxt.setText(storeDetailBean.info.address);
        addressTxt1.setText(storeDetailBean.info.country);
        latitude = storeDetailBean.info.lat;
        longitude = storeDetailBean.info.lng;

        // The preview shows the whole ke_list. The load-more button appears only with more than
        // three entries: 4 courses show it and 3 hide it.
        courses = storeDetailBean.ke_list;
        if (courses.size() > 3) {
            courseLoadMoreBtn.setVisibility(View.VISIBLE);
        } else {
            courseLoadMoreBtn.setVisibility(View.GONE);
        }
        courseAdapter.setNewInstance(courses);
        courseAdapter.notifyDataSetChanged();

        // The comment button is shown whenever the list has any entries, so a single comment shows
        // it. When EmptyUtils.isEmpty reports the list empty, the button is hidden and the adapter
        // keeps its previous data.
        comments = storeDetailBean.pl_list;
        if (!EmptyUtils.isEmpty(storeDetailBean.pl_list)) {
            if (comments.size() > 0) {
                commentLoadMoreBtn.setVisibility(View.VISIBLE);
            } else {
                commentLoadMoreBtn.setVisibility(View.GONE);
            }
            commentAdapter.setNewInstance(comments);
            commentAdapter.notifyDataSetChanged();
        } else {
            commentLoadMoreBtn.setVisibility(View.GONE);
        }

        // Teachers are replaced without a check, so the adapter shows exactly teach_list.
        teachers = storeDetailBean.teach_list;
        teacherAdapter.setNewInstance(teachers);
        teacherAdapter.notifyDataSetChanged();
    }

    /**
     * One handler serves these seven views and dispatches by view id; ButterKnife attaches it to
     * the listed ids.
     */
    @OnClick({R.id.address_btn, R.id.yue_btn_txt, R.id.edit_comment_btn, R.id.tel_btn, R.id.course_load_more_btn, R.id.comment_load_more_btn, R.id.zx_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.address_btn:
                // This uses the coordinates saved from the loaded detail and the address text
                // currently shown.
                MapNavigationUtil.openMapNavigation(context, latitude, longitude, addressTxt.getText().toString());
                break;
            case R.id.yue_btn_txt:
                startActivity(new Intent(context, CourseOrderYuyueActivity.class).putExtra("id", shopId));
                break;
            case R.id.edit_comment_btn:
                // The add-comment screen receives the shop id with type "store", while the comment
                // list below is opened with type "1".
                startActivity(new Intent(context, AddCommentActivity.class).putExtra("id", shopId).putExtra("type", "store"));
                break;
            case R.id.tel_btn:
                if (!EmptyUtils.isEmpty(tel)) {
                    callPhone(tel);
                }
                break;
            case R.id.course_load_more_btn:
                // The course list is keyed by "shop_id" and the comment list by "id", matching the
                // extra each target activity reads.
                startActivity(new Intent(context, StoreCourseActivity.class).putExtra("shop_id", shopId));
                break;
            case R.id.comment_load_more_btn:
                startActivity(new Intent(context, StoreCommentActivity.class).putExtra("id", shopId).putExtra("type", "1"));
                break;
            case R.id.zx_btn:
                // Opens a web page whose URL comes from MyApplication.getKefuApi().
                startActivity(new Intent(context, WebViewActivity.class).putExtra("url", MyApplication.getKefuApi()));
                break;
        }
    }

    /**
     * Adapter for the horizontal teacher row. It is an inner class, so each instance holds a
     * reference to the activity.
     */
    public class TeacherAdapter extends BaseQuickAdapter<TeachInfoBean, com.chad.library.adapter.base.viewholder.BaseViewHolder> {

        public TeacherAdapter(int layoutResId, @Nullable List<TeachInfoBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, TeachInfoBean item) {
            // convert delegates to bindTeacher, which sets the name and title text and uses Glide
            // with the adapter's context to load the thumb image into img_v.
            bindTeacher(helper, item);
        }

        protected void bindTeacher(BaseViewHolder helper, TeachInfoBean item) {
            helper.setText(R.id.name_txt, item.name);
            helper.setText(R.id.job_txt, item.title);
            Glide.with(getContext()).load(item.thumb).into((ImageView) helper.getView(R.id.img_v));
        }
    }
}
