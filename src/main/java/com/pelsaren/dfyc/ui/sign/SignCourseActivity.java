/*
 * Shows a check-in course screen: a header card for the recommended course (data.tuijian) above a
 * list of courses (data.kc). initRecyclerView asks the presenter for the data, and showCourses
 * fills both parts when it arrives. Tapping the header or a row starts PlayVideoActivity with that
 * course's file, preview and id, then closes this screen. The casts of presenter to
 * SignCoursePresenter hold because createPresenter returns newPresenter.
 */
package com.pelsaren.dfyc.ui.sign;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.pelsaren.dfyc.R;
import com.pelsaren.dfyc.bean.CourseBean;
import com.pelsaren.dfyc.bean.SignCourseBean;
import com.pelsaren.dfyc.ui.play_video.PlayVideoActivity;
import com.zzh.exclusive.base.BaseActivity;
import com.zzh.exclusive.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class SignCourseActivity extends BaseActivity implements SignCourseView {

    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.top_view)
    LinearLayout topView;
    @BindView(R.id.m_course_rv)
    RecyclerView mCourseRv;
    @BindView(R.id.img_v)
    RoundedImageView imgV;
    @BindView(R.id.course_name_txt)
    TextView courseNameTxt;
    @BindView(R.id.ks_txt)
    TextView ksTxt;
    @BindView(R.id.count_txt)
    TextView countTxt;
    @BindView(R.id.content_view)
    LinearLayout contentView;
    private SignCourseAdapter adapter;
    /**
     * Becomes the very list the adapter shows once showCourses swaps it in, so openVideo's
     * position picks the row that was tapped.
     */
    private List<CourseBean> courseList;
    /**
     * Recommended course from the last showCourses; it stays null until data arrives, which
     * onClick checks.
     */
    private CourseBean course;

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    public SignCoursePresenter newPresenter() {
        return new SignCoursePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign_course;
    }

    @Override
    protected void initView(Bundle bundle) {
        titleTxt.setText("打卡");
    }

    @Override
    protected void initRecyclerView() {
        // Starts empty, so the list shows no rows until the presenter's answer replaces it in
        // showCourses.
        courseList = new ArrayList<>();
        adapter = new SignCourseAdapter(R.layout.item_sign_course, courseList);
        mCourseRv.setLayoutManager(new LinearLayoutManager(context));
        mCourseRv.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> openVideo(adapter, view, position));
        ((SignCoursePresenter) presenter).loadCourseList();
    }

    @Override
    protected void initListener() {
    }

    private void openVideo(BaseQuickAdapter adapter, View view, int position) {
        // finish() after startActivity drops this screen from the back stack, so leaving the video
        // does not return to this list.
        startActivity(new Intent(context, PlayVideoActivity.class).putExtra("type", 2)
                .putExtra("file_path", courseList.get(position).file)
                .putExtra("preview", courseList.get(position).preview).putExtra("id", courseList.get(position).id));
        finish();
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void showCourses(SignCourseBean data) {
        course = data.tuijian;
        loadImage(data.tuijian.thumb, imgV);
        courseNameTxt.setText(data.tuijian.name);
        // Header text is nandu_str, two spaces, then the lesson count; for example node_num 12
        // ends the text with "12节课".
        ksTxt.setText(data.tuijian.nandu_str + "  " + data.tuijian.node_num + "节课");
        countTxt.setText("已训练" + data.tuijian.kid_count + "次");
        courseList = data.kc;
        // setNewInstance makes the adapter hold this same list object, which keeps courseList and
        // the shown rows in step.
        adapter.setNewInstance(courseList);
        adapter.notifyDataSetChanged();
    }

    public class SignCourseAdapter extends BaseQuickAdapter<CourseBean, BaseViewHolder> {
        public SignCourseAdapter(int layoutResId, @Nullable List<CourseBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CourseBean item) {
            // Runs for each bound row, and every field is set each time so a recycled holder never
            // keeps an earlier course.
            bindItem(helper, item);
        }

        protected void bindItem(BaseViewHolder helper, CourseBean item) {
            helper.setText(R.id.course_name_txt, item.kc_name);
            helper.setText(R.id.ks_txt, item.nandu_str + "  " + item.kc_node + "节课");
            helper.setText(R.id.count_txt, "已训练" + item.kid_count + "次");
            // Views are looked up inside the row's own item view, so ids shared with the header
            // card do not clash.
            Glide.with(getContext()).load(item.thumb).into((RoundedImageView) helper.getView(R.id.img_v));
        }
    }

    @OnClick(R.id.content_view)
    public void onClick() {
        // A tap before showCourses has run does nothing.
        if (course == null) return;
        startActivity(new Intent(context, PlayVideoActivity.class).putExtra("type", 2)
                .putExtra("file_path", course.file)
                .putExtra("preview", course.preview).putExtra("id", course.id));
        finish();
    }
}
