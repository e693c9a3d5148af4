/*
 * Shows one circle entry with its images and comments, and lets the user like it or add a comment.
 * initData reads the entry id from the intent, wires two list adapters and asks
 * CircleCommentPresenter for the detail. showCommentDetail then fills the views from the returned
 * bean. Liking and posting do not patch the screen locally: on success the activity shows the
 * server's message and reloads the whole detail, so counts and the like icon are taken from the
 * server's reply.
 */
package com.pelsaren.dfyc.ui.comment.circle;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.pelsaren.dfyc.R;
import com.pelsaren.dfyc.bean.CircleCommentShowBean;
import com.pelsaren.dfyc.bean.CommentBean;
import com.zzh.exclusive.base.BasePresenter;
import com.zzh.exclusive.base.BaseActivity;
import com.zzh.exclusive.utils.EmptyUtils;

import java.util.ArrayList;
import java.util.List;

public class CircleCommentActivity extends BaseActivity implements CircleCommentView {

    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.top_view)
    LinearLayout topView;
    @BindView(R.id.day_count_txt)
    TextView dayCountTxt;
    @BindView(R.id.head_img)
    RoundedImageView headImg;
    @BindView(R.id.name_txt)
    TextView nameTxt;
    @BindView(R.id.time_txt)
    TextView timeTxt;
    @BindView(R.id.user_btn)
    LinearLayout userBtn;
    @BindView(R.id.content_txt)
    TextView contentTxt;
    @BindView(R.id.img_rv)
    RecyclerView imgRv;
    @BindView(R.id.course_tag_txt)
    TextView courseTagTxt;
    @BindView(R.id.course_name_txt)
    TextView courseNameTxt;
    @BindView(R.id.zan_btn)
    ImageView zanBtn;
    @BindView(R.id.zan_count_txt)
    TextView zanCountTxt;
    @BindView(R.id.comment_btn)
    ImageView commentBtn;
    @BindView(R.id.comment_count_txt)
    TextView commentCountTxt;
    @BindView(R.id.comment_rv)
    RecyclerView commentRv;
    @BindView(R.id.send_btn)
    TextView sendBtn;
    @BindView(R.id.comment_edit)
    EditText commentEdit;

    /**
     * Backing lists for the two adapters. showCommentDetail replaces them with the bean's lists
     * instead of editing them in place.
     */
    private List<String> imgList;
    private List<CommentBean> commentList;
    private CommentImgAdapter imgAdapter;
    private CommentAdapter commentAdapter;
    /**
     * Entry id read from the intent. Loading, liking and commenting all send this same value.
     */
    private String commentId = "";

    /**
     * The casts of presenter to CircleCommentPresenter below rely on it being the object built by
     * createPresenter.
     */
    public BasePresenter initPresenter() {
        return createPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_circle_comment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleTxt.setText("评论");
    }

    @Override
    protected void initData() {
        // getStringExtra yields null when the intent has no "id" extra.
        commentId = getIntent().getStringExtra("id");
        imgList = new ArrayList<>();
        commentList = new ArrayList<>();
        imgAdapter = new CommentImgAdapter(R.layout.item_imgs, imgList);
        // Images are laid out three per row.
        imgRv.setLayoutManager(new GridLayoutManager(context, 3));
        imgRv.setAdapter(imgAdapter);
        imgAdapter.setOnItemClickListener((adapter, view, position) -> {

        });
        commentAdapter = new CommentAdapter(R.layout.item_comment_pl, commentList);
        commentRv.setLayoutManager(new LinearLayoutManager(context));
        commentRv.setAdapter(commentAdapter);
        ((CircleCommentPresenter) presenter).loadCommentDetail(commentId);
    }

    @Override
    protected void initListener() {

    }


    public CircleCommentPresenter createPresenter() {
        return new CircleCommentPresenter();
    }

    @Override
    public void showError(String info) {
        showToast(info);
    }

    /**
     * A successful post reloads the detail, which is what brings the new comment and the updated
     * count onto the screen.
     */
    @Override
    public void onCommentPosted(String info) {
        showToast(info);
        ((CircleCommentPresenter) presenter).loadCommentDetail(commentId);
    }

    @Override
    public void showCommentDetail(CircleCommentShowBean bean) {
        // setNewInstance makes each adapter hold the given list as its data, and the fields are
        // pointed at those same lists.
        imgList = bean.pmat.imgs;
        imgAdapter.setNewInstance(imgList);
        imgAdapter.notifyDataSetChanged();
        commentList = bean.plst;
        commentAdapter.setNewInstance(commentList);
        commentAdapter.notifyDataSetChanged();
        loadImage(bean.pmat.headimgurl,headImg);
        nameTxt.setText(bean.pmat.username);
        timeTxt.setText(bean.pmat.time);
        // These bean values display as text only if they are strings. An int would select
        // TextView.setText(int), which reads its argument as a string resource id.
        zanCountTxt.setText(bean.pmat.zan);
        // Any is_zan above zero sets zan_img2 as the like button background. Zero or negative sets
        // zan_img1.
        if (bean.pmat.is_zan > 0) {
            zanBtn.setBackgroundResource(R.mipmap.zan_img2);
        } else {
            zanBtn.setBackgroundResource(R.mipmap.zan_img1);
        }
        commentCountTxt.setText(bean.pmat.pl_count);
        courseNameTxt.setText(bean.pmat.tag);
        contentTxt.setText(bean.pmat.contetn);
        dayCountTxt.setText(bean.pmat.lx_day);
    }

    @Override
    public void onLikeSuccess(String info) {
        showToast(info);
        ((CircleCommentPresenter) presenter).loadCommentDetail(commentId);
    }

    /**
     * One handler serves the three buttons, told apart by view id. zan_btn sends a like for
     * commentId, and send_btn posts the typed text.
     */
    @OnClick({R.id.zan_btn, R.id.comment_btn, R.id.send_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.zan_btn:
                ((CircleCommentPresenter) presenter).likeComment(commentId);
                break;
            case R.id.comment_btn:
                break;
            case R.id.send_btn:
                // The text is trimmed both for this check and for sending. Input of only spaces
                // counts as empty and is not sent, and "  abc " is sent as "abc".
                if (EmptyUtils.isEmpty(commentEdit.getText().toString().trim())) {
                    showToast("请输入内容");
                    return;
                }
                ((CircleCommentPresenter) presenter).postComment(commentId,commentEdit.getText().toString().trim());
                break;
        }
    }


    /**
     * Loads each image URL string into item_img_view with Glide.
     */
    public class CommentImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public CommentImgAdapter(int layoutResId, List<String> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            bindImage(helper, item);
        }

        protected void bindImage(BaseViewHolder holder, String imgUrl) {
            Glide.with(getContext())
                    .load(imgUrl)
                    .into((ImageView) holder.getView(R.id.item_img_view));
        }
    }

    /**
     * Shows each CommentBean on one row as the nickname and then the content.
     */
    public class CommentAdapter extends BaseQuickAdapter<CommentBean, BaseViewHolder> {

        public CommentAdapter(int layoutResId, List<CommentBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CommentBean item) {
            bindComment(helper, item);
        }

        protected void bindComment(BaseViewHolder holder, CommentBean item) {
            // A full-width colon follows the nickname, so "abc" shows as "abc：".
            holder.setText(R.id.name_txt, item.nickname + "：");
            holder.setText(R.id.content_txt, item.content);
        }
    }
}
