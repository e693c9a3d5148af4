/*
 * Shows one course's detail screen: onResume asks the presenter to load the course named by the
 * "id" intent extra, and showCourseDetail fills the header, either a teacher block or an intro
 * block, the comment list and a plan list cut to three nodes. Button clicks go through onClick to
 * other screens or to presenter calls, and follow or like successes reload the whole detail.
 * Sharing takes two asynchronous steps: a MobLink id is fetched, then the presenter loads a QR
 * code whose result, showShareQrCode, stores shareBean and opens SharePopup. The popup's copy,
 * save-image and share actions do nothing until shareBean is set.
 */
package com.pelsaren.dfyc.ui.course;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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
import com.coorchice.library.SuperTextView;
import com.gyf.immersionbar.ImmersionBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.mob.moblink.ActionListener;
import com.mob.moblink.MobLink;
import com.mob.moblink.Scene;
import com.pelsaren.dfyc.R;
import com.pelsaren.dfyc.bean.CommentBean;
import com.pelsaren.dfyc.bean.CourseDetailBean;
import com.pelsaren.dfyc.bean.NodeBean;
import com.pelsaren.dfyc.bean.ShareShowBean;
import com.pelsaren.dfyc.ui.adapter.CourseCommentAdapter;
import com.pelsaren.dfyc.ui.adapter.CoursePlanAdapter;
import com.pelsaren.dfyc.ui.comment.order.AddCommentActivity;
import com.pelsaren.dfyc.ui.play_video.PlayVideoActivity;
import com.pelsaren.dfyc.view.SharePopup;
import com.zzh.exclusive.base.BaseActivity;
import com.zzh.exclusive.utils.EmptyUtils;
import com.zzh.exclusive.utils.ImageSaveUtils;
import com.zzh.exclusive.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class CourseDetailActivity extends
        BaseActivity<CourseDetailSharePresenter> implements CourseDetailShareView {
    /**
     * Stays "" until initData reads the extra; getStringExtra returns null when the extra is
     * absent, so later presenter calls then receive null.
     */
    private String courseId = "";
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.top_view)
    LinearLayout topView;
    @BindView(R.id.root_view)
    RelativeLayout rootView;
    private SharePopup shareDialog;
    @BindView(R.id.online_btn)
    SuperTextView onlineBtn;
    @BindView(R.id.offline_btn)
    SuperTextView offlineBtn;
    @BindView(R.id.bottom_view)
    LinearLayout bottomView;
    @BindView(R.id.share_btn)
    ImageView shareBtn;
    @BindView(R.id.course_collect_btn)
    ImageView courseCollectBtn;
    @BindView(R.id.course_img)
    ImageView courseImg;
    @BindView(R.id.play_btn)
    ImageView playBtn;
    @BindView(R.id.course_name_txt)
    TextView courseNameTxt;
    /**
     * Always the same list object the comment adapter holds, so a click position from the adapter
     * indexes straight into it.
     */
    private List<CommentBean> commentList;
    private CourseCommentAdapter commentAdapter;
    @BindView(R.id.txt1)
    TextView txt1;
    @BindView(R.id.txt2)
    TextView txt2;
    @BindView(R.id.txt3)
    TextView txt3;
    @BindView(R.id.course_name_view)
    LinearLayout courseNameView;
    @BindView(R.id.head_img)
    RoundedImageView headImg;
    @BindView(R.id.teacher_name_txt)
    TextView teacherNameTxt;
    @BindView(R.id.teacher_introduce_txt)
    TextView teacherIntroduceTxt;
    @BindView(R.id.teacher_introduce_txt1)
    TextView teacherIntroduceTxt1;
    @BindView(R.id.teacher_view)
    LinearLayout teacherView;
    @BindView(R.id.js_txt)
    TextView jsTxt;
    @BindView(R.id.course_info_view)
    LinearLayout courseInfoView;
    private List<NodeBean> nodeList;
    private CoursePlanAdapter planAdapter;
    @BindView(R.id.plan_rv)
    RecyclerView planRv;
    @BindView(R.id.plan_load_more_btn)
    TextView planLoadMoreBtn;
    /**
     * Holds the nodes the plan adapter currently shows, either the first three of nodeList or all
     * of them.
     */
    private List<NodeBean> planShowList;
    @BindView(R.id.default_head_img)
    RoundedImageView defaultHeadImg;
    @BindView(R.id.edit_btn)
    TextView editBtn;
    @BindView(R.id.comment_rv)
    RecyclerView commentRv;
    @BindView(R.id.comment_load_more_btn)
    TextView commentLoadMoreBtn;
    @BindView(R.id.back_view)
    LinearLayout backView;
    @BindView(R.id.js_txt1)
    TextView jsTxt1;
    @BindView(R.id.js_txt2)
    TextView jsTxt2;
    /**
     * preview and filePath are copied from the last loaded detail and passed to PlayVideoActivity;
     * before the first load they are 0 and "".
     */
    private int preview;
    private String filePath = "";
    /**
     * Set only by showShareQrCode, so it stays null until the first QR code arrives, and that null
     * check gates the three popup actions.
     */
    private ShareShowBean shareBean;

    @Override
    public CourseDetailSharePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void showLoading(boolean loadingEnabled) {
        // Ignores the caller's flag and always hands false to the base implementation.
        super.showLoading(false);
    }

    public CourseDetailSharePresenter newPresenter() {
        return new CourseDetailSharePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_detail;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        ImmersionBar.with(this)
                .titleBar(topView)
                .navigationBarColor(R.color.colorPrimary)
                .statusBarDarkFont(true)
                .init();
        initScrollListener();
        // Read here and used on every onResume load and on the course-related clicks.
        courseId = getIntent().getStringExtra("id");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The lists exist before the adapters are built; later loads swap data in through
        // setNewInstance instead of rebuilding adapters.
        commentList = new ArrayList<>();
        nodeList = new ArrayList<>();
        planShowList = new ArrayList<>();
        commentAdapter = new CourseCommentAdapter(R.layout.item_course_comment, commentList);
        commentRv.setLayoutManager(new LinearLayoutManager(context));
        commentRv.setAdapter(commentAdapter);
        commentAdapter.setEmptyView(R.layout.no_datas_comment_view);
        // Only ids registered here reach the child click listener, so onCommentZanClick sees
        // zan_btn taps only.
        commentAdapter.addChildClickViewIds(R.id.zan_btn);
        commentAdapter.setOnItemChildClickListener(this::onCommentZanClick);

        planAdapter = new CoursePlanAdapter(R.layout.item_course_plan, nodeList);
        planRv.setLayoutManager(new LinearLayoutManager(context));
        planRv.setAdapter(planAdapter);
        planAdapter.setOnItemClickListener(CourseDetailActivity::onPlanItemClick);

        // Created once; its three listeners read shareBean at click time, not when they are
        // attached.
        shareDialog = new SharePopup(context);
        shareDialog.setOnCopyLinkListener(this::copyLink);
        shareDialog.setOnSaveImageListener(this::onTeamShareClick);
        shareDialog.setOnShareListener(this::onShareClick);
    }

    private void onCommentZanClick(BaseQuickAdapter adapter, View view, int position) {
        int viewId = view.getId();
        if (viewId == R.id.zan_btn) {
            // Sends the id of the tapped comment; the list is refreshed only after showLikeSuccess
            // reloads the detail.
            presenter.likeCircle(commentList.get(position).id);
        }
    }

    private static void onPlanItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    private void copyLink(View view) {
        // Copies share_url as a plain-text clip and confirms with a toast; before the QR code has
        // loaded, nothing happens.
        if (!EmptyUtils.isEmpty(shareBean)) {
            ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText("Label", shareBean.share_url);
            cmb.setPrimaryClip(clipData);
            showToast("链接已复制到剪贴板");
        }
    }

    private void onTeamShareClick(View view) {
        if (!EmptyUtils.isEmpty(shareBean)) {
            // Saving the popup image runs on a new thread, so the UI thread is not blocked by the
            // file write.
            new Thread(this::saveTeamImage).start();
        }
    }

    private void saveTeamImage() {
        try {
            // The current time in milliseconds goes into the file name, so each save writes a new
            // file rather than overwriting one; any failure is only printed.
            ImageSaveUtils.saveImage(context, shareDialog.getShareImage(),
                    "teamShare_" + System.currentTimeMillis() + ".png");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onShareClick(View view) {
        if (!EmptyUtils.isEmpty(shareBean)) {
            shareByOneKey(shareBean);
        }
    }

    /**
     * First share step: asks MobLink for an id for a scene with an empty path; the result is cast
     * to String and passed with courseId to the presenter, while an error is only logged, so no
     * popup appears.
     */
    public void requestMobLink() {
        Scene scene = new Scene();
        scene.path = "";
        MobLink.getMobID(scene, new ActionListener() {
            @Override
            public void onResult(Object o) {
                requestQrCode((String) o);
            }

            public void requestQrCode(String mobId) {
                presenter.loadShareQrCode(courseId, mobId);
            }

            @Override
            public void onError(Throwable throwable) {
                LogUtils.error(throwable);
            }
        });
    }

    /**
     * Fills OnekeyShare from the loaded bean: title, remark as text, thumb as image URL and
     * share_url as the link, then opens the share UI.
     */
    private void shareByOneKey(ShareShowBean shareBean) {
        // 在自动授权时可以禁用SSO方式
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();

        oks.setTitle(shareBean.title);

        oks.setText(shareBean.remark);
        oks.setImageUrl(shareBean.thumb);

        oks.setUrl(shareBean.share_url);
        oks.show(context);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so returning from a comment or purchase screen shows current
        // data.
        presenter.loadCourseDetail(courseId);
    }

    private void initScrollListener() {
        // The cast picks NestedScrollView's own listener type for the method reference.
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) this::onScrollChanged);
    }

    private void onScrollChanged(NestedScrollView v, int scrollX, int scrollY,
                                 int oldScrollX, int oldScrollY) {
        // The top bar switches colour at 300 px of scroll: at scrollY 300 it keeps transparent1,
        // at 301 it takes transparent.
        if (scrollY <= 300) {
            topView.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent1));
        } else {
            topView.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
        }
    }

    @OnClick({R.id.online_btn, R.id.offline_btn, R.id.play_btn,
            R.id.plan_load_more_btn, R.id.course_collect_btn, R.id.edit_btn,
            R.id.comment_load_more_btn, R.id.share_btn, R.id.teacher_introduce_txt1})
    public void onClick(View view) {
        // play_btn and online_btn build the same intent; teacher_introduce_txt1 is routed here but
        // matches no case, so its tap does nothing.
        switch (view.getId()) {
            case R.id.share_btn:
                requestMobLink();
                break;
            case R.id.course_collect_btn:
                presenter.followGoods(courseId);
                break;
            case R.id.edit_btn:
                startActivity(new Intent(context, AddCommentActivity.class)
                        .putExtra("id", courseId)
                        .putExtra("type", "course")
                );
                break;
            case R.id.comment_load_more_btn:
                startActivity(new Intent(context, CourseCommentActivity.class)
                        .putExtra("id", courseId));
                break;
            case R.id.plan_load_more_btn:
                // Expands only when there are more than three nodes, swapping in the full list and
                // hiding the button; the next reload cuts it back to three.
                if (nodeList.size() > 3) {
                    planShowList = nodeList;
                    planAdapter.setNewInstance(planShowList);
                    planAdapter.notifyDataSetChanged();
                    planLoadMoreBtn.setVisibility(View.GONE);
                }
                break;
            case R.id.play_btn:
                startActivity(new Intent(context, PlayVideoActivity.class)
                        .putExtra("type", 1)
                        .putExtra("file_path", filePath)
                        .putExtra("preview", preview)
                        .putExtra("id", courseId)
                );
                break;
            case R.id.online_btn:
                startActivity(new Intent(context, PlayVideoActivity.class)
                        .putExtra("type", 1)
                        .putExtra("file_path", filePath)
                        .putExtra("preview", preview)
                        .putExtra("id", courseId)
                );
                break;
            case R.id.offline_btn:
                startActivity(new Intent(context, CourseDetailCanBuyActivity.class)
                        .putExtra("id", courseId)
                );
                break;
        }
    }

    @Override
    public void showCourseDetail(CourseDetailBean data) {
        // Type "3" shows the teacher block and hides the course name and intro; info.type must be
        // non-null or equals throws.
        if (data.info.type.equals("3")) {
            teacherView.setVisibility(View.VISIBLE);
            courseInfoView.setVisibility(View.GONE);
            courseNameView.setVisibility(View.GONE);

            loadImage(data.info.teach_info.thumb, headImg);
            teacherNameTxt.setText(data.info.teach_info.name);
            teacherIntroduceTxt.setText(data.info.teach_info.title);
            teacherIntroduceTxt1.setText(data.info.teach_info.remark);

        } else {
            teacherView.setVisibility(View.GONE);
            courseNameView.setVisibility(View.VISIBLE);
            courseInfoView.setVisibility(View.VISIBLE);

            //课程介绍
            jsTxt.setText(data.info.js1);
            jsTxt1.setText(data.info.js2);
            jsTxt2.setText(data.info.js3);
        }
        // Any is_zan above 0 picks the filled collect icon, 0 or less the plain one.
        courseCollectBtn.setBackgroundResource(data.info.is_zan > 0 ? R.mipmap.course_collect_img1 :
                R.mipmap.course_collect_img);

        //显示课程封面和标题
        loadImage(data.info.thumb, courseImg);
        courseNameTxt.setText(data.info.name);
        //难度; 时长；学习人数
        txt1.setText(data.info.nandu_str);
        txt2.setText(data.info.sc_str);
        txt3.setText(data.info.stu_num + "学习");

        // Kept for the play and online buttons, which forward them to PlayVideoActivity.
        preview = data.info.preview;
        filePath = data.info.file;

        // commentList is replaced on every reload, with an empty list when pl_list is empty or
        // missing, and the adapter is always given that same list.
        commentList = data.pl_list;
        if (EmptyUtils.isEmpty(data.pl_list)) {
            commentLoadMoreBtn.setVisibility(View.GONE);
            commentList = new ArrayList<>();
            commentAdapter.setNewInstance(commentList);
            commentAdapter.notifyDataSetChanged();
        } else {
            if (commentList.size() > 0) {
                commentLoadMoreBtn.setVisibility(View.VISIBLE);
            } else {
                commentLoadMoreBtn.setVisibility(View.GONE);
            }
            commentAdapter.setNewInstance(commentList);
            commentAdapter.notifyDataSetChanged();
        }
        // nodeList is replaced on every load, so a later "load more" tap always expands the latest
        // nodes.
        nodeList = data.node_list;
        if (EmptyUtils.isEmpty(data.node_list)) {
            planLoadMoreBtn.setVisibility(View.GONE);
        } else {
            // only the first three nodes are shown until "load more" is pressed
            if (nodeList.size() > 3) {
                // subList is a view over nodeList; with 5 nodes rows 0 to 2 show and the button
                // appears, and pressing it swaps in all 5.
                planShowList = nodeList.subList(0, 3);
                planLoadMoreBtn.setVisibility(View.VISIBLE);
                planAdapter.setNewInstance(planShowList);
                planAdapter.notifyDataSetChanged();
            } else {
                planLoadMoreBtn.setVisibility(View.GONE);
                planAdapter.setNewInstance(nodeList);
                planAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void showFollowSuccess(String msg) {
        // Reloading refreshes is_zan, so the collect icon matches the new follow state.
        presenter.loadCourseDetail(courseId);
        showToast(msg);
    }

    @Override
    public void showLikeSuccess(String msg) {
        // The whole detail reloads, so the comment list is rebuilt with the updated like data.
        presenter.loadCourseDetail(courseId);
        showToast(msg);
    }

    @Override
    public void showShareQrCode(ShareShowBean data) {
        // The bean is kept only when the popup exists; showing is skipped if it is already open,
        // so repeated share taps reuse the open popup with the new QR URL.
        if (shareDialog != null) {
            shareBean = data;
            shareDialog.setQrCodeUrl(data.ewm_url);
            if (!shareDialog.isShowing()) {
                shareDialog.show(rootView);
            }
        }
    }
}
