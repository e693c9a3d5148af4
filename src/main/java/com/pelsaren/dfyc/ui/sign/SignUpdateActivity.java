/*
 * Lets the user submit a sign-in for one course with a comment and either several images or one
 * video. The course id arrives as the intent extra id, and the course name is loaded into the
 * header. The first item picked in PictureSelector decides mediaType. The bottom button checks the
 * comment and then uploads media before SignUpdatePresenter.submitSign. Images go one at a time,
 * each success starting the next through onImageUploaded; a video goes through VideoUploader and
 * then its cover image. A successful submit closes the screen, and back presses ask for
 * confirmation first.
 */
package com.pelsaren.dfyc.ui.sign;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.coorchice.library.SuperTextView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.ScreenUtils;
import com.pelsaren.dfyc.R;
import com.pelsaren.dfyc.bean.SignUpdateShowBean;
import com.pelsaren.dfyc.bean.UploadImgBean;
import com.pelsaren.dfyc.util.ImageEngineFactory;
import com.pelsaren.dfyc.util.ImageFileUtil;
import com.pelsaren.dfyc.util.upload.VideoUploader;
import com.pelsaren.dfyc.view.LoadingDialog;
import com.pelsaren.dfyc.view.select_pic.FullyGridLayoutManager;
import com.pelsaren.dfyc.view.select_pic.ImageGridAdapter;
import com.zzh.exclusive.base.BaseActivity;
import com.zzh.exclusive.utils.Base64Utils;
import com.zzh.exclusive.utils.EmptyUtils;
import com.zzh.exclusive.utils.LogUtils;
import com.zzh.exclusive.view.PicSelectPopup;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * describe： 签到提交
 */
public class SignUpdateActivity extends BaseActivity
        implements SignUpdateView {

    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.top_view)
    LinearLayout topView;
    @BindView(R.id.root_view)
    RelativeLayout rootView;
    @BindView(R.id.comment_edit)
    EditText commentEdit;
    @BindView(R.id.course_tag_txt)
    TextView courseTagTxt;
    @BindView(R.id.course_name_txt)
    TextView courseNameTxt;
    @BindView(R.id.bottom_btn)
    SuperTextView bottomBtn;
    @BindView(R.id.recycler)
    RecyclerView recycler;

    //图片视频选择
    private PicSelectPopup selectPopup;
    /**
     * Grid of the picked media; its add tile calls popupCallback, which opens the photo/video
     * chooser popup.
     */
    private ImageGridAdapter picAdapter;
    /**
     * Holds the latest PictureSelector result. Each pick replaces it rather than merging, and it
     * is passed back as the pre-selection on the next pick.
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>();
    private int mediaType = 1; //1图片  2视频

    /**
     * Course id from the intent extra id; it is sent as kid both when loading course info and when
     * submitting.
     */
    private String courseId = "";

    /**
     * Server URLs of uploaded images in upload order. The list is cleared before each image upload
     * run and joined with commas for the submit.
     */
    private List<String> uploadedUrls;
    private com.zyyoona7.popup.EasyPopup giveUpPopup;
    private String uploadedFile = "";  //视频地址
    private LoadingDialog loadingDialog;
    /**
     * File path of the saved video cover thumbnail, which is uploaded as the image after the video
     * upload succeeds.
     */
    private String compressedPath = "";

    /** popup图片 或者视频选择 开始 */
    //图片弹窗
    private ImageGridAdapter.AddPicListener popupCallback = this::showSelectPopup;

    /**
     * 展示选择弹窗
     */
    private void showSelectPopup() {
        selectPopup.showPopup(rootView);
    }

    /** popup图片 或者视频选择 结束 */

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign_comment;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleTxt.setText("提交打卡");
        bottomBtn.setText("提交打卡");
        //图片 或视频列表 开始
        FullyGridLayoutManager manager = new FullyGridLayoutManager(SignUpdateActivity.this, 3, GridLayoutManager.VERTICAL, false);
        recycler.setLayoutManager(manager);
        recycler.addItemDecoration(new GridSpacingItemDecoration(3, ScreenUtils.dip2px(this, 9), false));
        picAdapter = new ImageGridAdapter(context, popupCallback);
        // Restores a previously picked media list from the saved state when the bundle holds one
        // under selectorList.
        if (savedInstanceState != null && savedInstanceState
                .getParcelableArrayList("selectorList") != null) {
            picAdapter.setList(savedInstanceState.getParcelableArrayList("selectorList"));
        }
        // This is the limit before any pick; onActivityResult later changes it to 1 for a video or
        // 9 for images.
        picAdapter.setSelectMax(8);
        recycler.setAdapter(picAdapter);
        //图片 或视频列表 结束
    }

    @Override
    protected void initData() {
        // uploadedUrls, loadingDialog and selectPopup are created here, so onClick, the upload
        // callbacks and the add tile depend on initData having run.
        uploadedUrls = new ArrayList<>();
        loadingDialog = new LoadingDialog(context);
        courseId = getIntent().getStringExtra("id");
        selectPopup = new PicSelectPopup(SignUpdateActivity.this);
        selectPopup.setPhotoClickListener(this::onPickPhotoClick);
        selectPopup.setVideoClickListener(this::onPickVideoClick);
        ((SignUpdatePresenter) presenter).loadCourseInfo(courseId);
    }

    /**
     * 点击选择图片
     */
    private void onPickPhotoClick(View view) {
        selectPopup.hidePopup();
        openGallery(0);
    }

    /**
     * 点击选择视频
     */
    private void onPickVideoClick(View view) {
        selectPopup.hidePopup();
        openGallery(1);
    }

    /**
     * 显示放弃打卡弹窗
     */
    public void showGiveupPop(View view) {
        // The popup is built on first use and reused afterwards, so its button listeners are wired
        // only once.
        if (giveUpPopup != null) {
            giveUpPopup.showAtAnchorView(view, 4, 0, 0, 0);
        } else {
            // Width and height of -1 make the content fill the parent; confirm and cancel are the
            // only buttons that close it.
            giveUpPopup = com.zyyoona7.popup.EasyPopup.create().setContentView(context, R.layout.give_up_sign_tips_pop, -1, -1)
                    .setFocusAndOutsideEnable(false).setBackgroundDimEnable(false).apply();
            SuperTextView confirmBtn = (SuperTextView) giveUpPopup.findViewById(R.id.bottom_btn);
            SuperTextView cancelBtn = (SuperTextView) giveUpPopup.findViewById(R.id.bottom_btn1);

            confirmBtn.setOnClickListener(this::onGiveUpConfirm);
            cancelBtn.setOnClickListener(this::onGiveUpCancel);
            giveUpPopup.showAtAnchorView(view, 4, 0, 0, 0);
        }
    }

    /**
     * 弹窗确认
     */
    private void onGiveUpConfirm(View view) {
        // Confirming abandons the sign-in: the popup closes and the activity finishes without
        // submitting anything.
        giveUpPopup.dismiss();
        finish();
    }

    /**
     * 弹窗取消
     */
    private void onGiveUpCancel(View view) {
        giveUpPopup.dismiss();
    }

    @Override
    public void back(View view) {
        // The title-bar back action goes through the same confirmation as the hardware back key.
        showGiveupPop(rootView);
    }

    /**
     * 回退
     *
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the activity stays open until the user confirms
        // in the popup; other keys keep their default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            showGiveupPop(rootView);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 开启图片或者视频选择
     */
    public void openGallery(int type) {
        // Opens one multi-select picker for images and videos together, with camera and
        // compression enabled. The current selection is pre-checked, and the result returns to
        // onActivityResult under CHOOSE_REQUEST.
        PictureSelector.create(SignUpdateActivity.this).openGallery(PictureMimeType.ofAll())
                .selectionMode(PictureConfig.MULTIPLE)
                .imageEngine(ImageEngineFactory.create())
                .isPreviewImage(true).isWeChatStyle(true)
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .isCamera(true).isZoomAnim(true).isCompress(true)
                .selectionData(selectedMedia).forResult(PictureConfig.CHOOSE_REQUEST);
    }


    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void onSignSuccess(String message) {
        loadingDialog.dismissDialog();
        showToast(message);
        finish();
    }

    @Override
    public void showCourseInfo(SignUpdateShowBean signUpdateShowBean) {
        // The displayed text, including the surrounding brackets, is later read back and sent as
        // the tag field on submit.
        courseNameTxt.setText("课程《" + signUpdateShowBean.kc_name + "》");
    }

    @Override
    public void onImageUploaded(UploadImgBean uploadImgBean, int position) {
        // For a video, this upload was the cover image. The sign-in is submitted at once with the
        // cover URL as imgs and the stored video URL as file.
        if (mediaType == 2) {
            ((SignUpdatePresenter) presenter).submitSign(courseId, commentEdit.getText().toString().trim(), uploadImgBean.file,
                    courseNameTxt.getText().toString().trim(), mediaType + "", uploadedFile);
        } else {
            uploadedUrls.add(uploadImgBean.file);
            // More images remain, so the next compressed image is uploaded with its index. The
            // following callback uses that index to know where the chain stands.
            if (position + 1 < selectedMedia.size()) {
                ((SignUpdatePresenter) presenter).uploadImage(Base64Utils.encodeFile(selectedMedia.get(position + 1).getCompressPath()), position + 1);
            } else {
                // All images are uploaded. The URLs are joined with a trailing comma each, then
                // the last comma is cut, so a, b and c become a,b,c.
                String ids = "";
                if (uploadedUrls.size() > 0) {
                    for (int j = 0; j < uploadedUrls.size(); j++) {
                        ids = ids + uploadedUrls.get(j) + ",";
                    }
                }
                // Guards the cut so an empty list leaves ids as an empty string instead of failing
                // on substring.
                if (ids.length() > 0) {
                    ids = ids.substring(0, ids.length() - 1);
                }
                ((SignUpdatePresenter) presenter).submitSign(courseId, commentEdit.getText().toString().trim(), ids,
                        courseNameTxt.getText().toString().trim(), mediaType + "", uploadedFile);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick (result not OK) or an empty result leaves the previous selection and
        // mediaType unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // 图片视频选择结果回调
                selectedMedia = PictureSelector.obtainMultipleResult(data);
                //判断本次选择的是什么类型 图片还是视频
                if (selectedMedia.size() > 0) {
                    // Only the first item decides the type. A video limits the grid to one item
                    // and saves a 480x640 cover thumbnail of that video for later upload.
                    if (PictureMimeType.getMimeType(selectedMedia.get(0).getMimeType()) == PictureConfig.TYPE_VIDEO) {
                        mediaType = 2;
                        picAdapter.setSelectMax(1);
                        picAdapter.setList(selectedMedia);
                        picAdapter.notifyDataSetChanged();
                        //视频封面图
                        compressedPath = ImageFileUtil.saveBitmap(System.currentTimeMillis() + ".jpg",
                                ImageFileUtil.getVideoThumbnail(selectedMedia.get(0).getPath(), 480, 640, 1), context);
                        LogUtils.log(compressedPath);
                    } else {
                        // Images allow up to nine items in the grid.
                        mediaType = 1;
                        picAdapter.setSelectMax(9);
                        picAdapter.setList(selectedMedia);
                        picAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    @Override
    public SignUpdatePresenter createPresenter() {
        return new SignUpdatePresenter();
    }

    /**
     * An empty trimmed comment stops with a toast. With media, the loading dialog is shown and the
     * uploads start. Without media, submitSign is called directly with empty imgs and the current
     * mediaType and uploadedFile.
     */
    @OnClick(R.id.bottom_btn)
    public void onClick() {
        //检查输入
        if (EmptyUtils.isEmpty(commentEdit.getText().toString().trim())) {
            showToast("请输入评论内容");
        } else {
            //检查选择文件
            if (selectedMedia.size() > 0) {
                //区别视频
                if (mediaType == 2) {
                    //视频上传
                    loadingDialog.showDialog();
                    java.util.Calendar calendar = java.util.Calendar.getInstance();
                    // The folder name is the calendar year followed directly by Calendar.MONTH,
                    // which counts from 0, then a slash. The object name then adds the current
                    // millis and _sign.mp4.
                    String dir = "" + calendar.get(Calendar.YEAR) + calendar.get(Calendar.MONTH) + "/";
                    VideoUploader.getInstance().uploadVideo(context, videoUploadListener, "media/example/app/" + dir + System.currentTimeMillis() + "_sign.mp4", selectedMedia.get(0).getPath());
                } else {
                    loadingDialog.showDialog();
                    // Clearing first keeps URLs from an earlier run out of this submit; the chain
                    // always starts at index 0.
                    uploadedUrls.clear();
                    ((SignUpdatePresenter) presenter).uploadImage(Base64Utils.encodeFile(selectedMedia.get(0).getCompressPath()), 0);
                }
            } else {
                ((SignUpdatePresenter) presenter).submitSign(courseId, commentEdit.getText().toString().trim(), "",
                        courseNameTxt.getText().toString().trim(), mediaType + "", uploadedFile);
            }
        }
    }

    //视频上传结果监听
    VideoUploader.VideoUploadListener videoUploadListener = new VideoUploader.VideoUploadListener() {
        // Progress is not shown; the loading dialog stays up until success or failure is reported.
        @Override
        public void onUploadProgress(long uploadedSize, long totalSize) {

        }

        private void hideLoadingFromError() {
            loadingDialog.dismissDialog();
        }


        @Override
        public void onUploadFailed(String error) {
            // runOnUiThread calls the given Runnable's run on the UI thread. The Thread object
            // only serves as that Runnable and is never started.
            runOnUiThread(new Thread(this::hideLoadingFromError));
            showToast("视频上传失败");
        }

        private void hideLoadingFromSuccess() {
            loadingDialog.dismissDialog();
        }

        @Override
        public void onUploadSucceeded(String fileUrl) {
            // The dialog is dismissed before the cover upload and submit, so those steps run
            // without it.
            runOnUiThread(new Thread(this::hideLoadingFromSuccess));
            LogUtils.log(fileUrl);
            // Stored so that the submit triggered by the cover upload can send it as file.
            uploadedFile = fileUrl;
            //本次需要上传封面图
            ((SignUpdatePresenter) presenter).uploadImage(Base64Utils.encodeFile(compressedPath), 0);
        }
    };

}
