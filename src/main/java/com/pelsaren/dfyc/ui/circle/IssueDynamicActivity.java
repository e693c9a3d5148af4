/*
 * Lets the user write a text post, attach up to nine images or one video, upload the media and
 * publish. onActivityResult stores the picked media and sets mediaType from the first item,
 * switching between the image grid and a video cover preview. On publish, images are uploaded one
 * by one through the presenter, with showUploadedImage starting each next upload and finally
 * publishing the comma-joined URLs. A video goes up through VideoUploader, then its saved cover is
 * uploaded through the same presenter call and showUploadedImage publishes both URLs. Text alone
 * is published directly with type 1.
 */
package com.pelsaren.dfyc.ui.circle;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.pelsaren.dfyc.R;
import com.pelsaren.dfyc.bean.UploadImgBean;
import com.pelsaren.dfyc.engines.Loader;
import com.pelsaren.dfyc.util.ImageEngineFactory;
import com.pelsaren.dfyc.util.ImageFileUtil;
import com.pelsaren.dfyc.util.TimeUtils;
import com.pelsaren.dfyc.util.upload.VideoUploader;
import com.pelsaren.dfyc.view.LoadingDialog;
import com.yzs.imageshowpickerview.ImageShowPickerBean;
import com.yzs.imageshowpickerview.ImageShowPickerListener;
import com.yzs.imageshowpickerview.ImageShowPickerView;
import com.zzh.exclusive.base.BaseActivity;
import com.zzh.exclusive.utils.EmptyUtils;
import com.zzh.exclusive.utils.Base64Utils;
import com.zzh.exclusive.utils.LogUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 发布朋友圈
 */
public class IssueDynamicActivity extends BaseActivity<CirclePublishPresenter> implements CirclePublishView {
    @BindView(R.id.toolbar_normal)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar_center_title)
    TextView tvTitle;
    @BindView(R.id.edit_dynamic_content)
    EditText etTxt;
    @BindView(R.id.iv_video_cover)
    ImageView ivVideoCover;
    @BindView(R.id.tv_video_duration)
    TextView tvVideoDuration;
    @BindView(R.id.imageShowPickerView_issue)
    ImageShowPickerView pickerView;
    @BindView(R.id.fl_issue_video)
    FrameLayout flIssueVideo;

    /**
     * Media picked in the gallery. It also serves as the upload queue, walked in order as each
     * image finishes.
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>();

    /**
     * 0 means nothing has been picked. The value decides which upload path runs, the type sent
     * with the post, and which media kinds the gallery offers.
     */
    private int mediaType = 0; //素材类型 1 图片 2 视频
    /**
     * Filled in upload order by showUploadedImage; its size doubles as the index of the next image
     * to send, so it is cleared before each image upload run.
     */
    private List<String> uploadedUrls; // 已经上传的图片地址们
    /**
     * Stays empty for image posts; set in the video upload success callback before the cover
     * upload starts.
     */
    private String videoUrl = ""; // 已经上传的视频地址
    private LoadingDialog loadingDialog;


    @Override
    public CirclePublishPresenter createPresenter() {
        return new CirclePublishPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_issue_dynamic;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initToolbar(toolbar);
        tvTitle.setText("发布动态");

        initPicker();
    }

    @Override
    protected void initData() {
        uploadedUrls = new ArrayList<>();
        loadingDialog = new LoadingDialog(context);
    }

    @Override
    protected void initListener() {
    }

    /**
     * Sets up the image grid with at most nine entries and callbacks that open the gallery,
     * preview an item or remove one.
     */
    private void initPicker() {
        pickerView.setImageLoaderInterface(new Loader());
        pickerView.setShowAnim(true);
        pickerView.setMaxNum(9);
        pickerView.setPickerListener(new ImageShowPickerListener() {
            @Override
            public void addOnClickListener(int size) {
                // Once images are chosen (mediaType 1) the gallery offers images only, so a video
                // cannot join an image post; otherwise both kinds are offered.
                openPicker(mediaType == 1);
            }

            @Override
            public void picOnClickListener(List<ImageShowPickerBean> urlList, int position, int size) {
                // The grid position is used to index selectedMedia, which relies on the grid
                // listing selectedMedia in the same order.
                PictureSelector.create(IssueDynamicActivity.this).themeStyle(R.style.picture_default_style)
                        .isNotPreviewDownload(false)
                        .loadImageEngine(ImageEngineFactory.create())
                        .openExternalPreview(position, selectedMedia);
            }

            @Override
            public void delOnClickListener(int position, int size) {
                // Keeps selectedMedia aligned with the grid so the upload loop never sends an
                // image the user removed.
                selectedMedia.remove(position);
                if (size == 9) {
                    mediaType = 0;
                }

            }
        });
        pickerView.show();
    }

    @OnClick({R.id.btn_issue, R.id.iv_asBtn_del_video})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.iv_asBtn_del_video:
                // Removing the video empties the selection and swaps the video preview back to the
                // image grid.
                selectedMedia.clear();
                ivVideoCover.setImageBitmap(null);
                flIssueVideo.setVisibility(View.GONE);
                pickerView.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_issue:
                // Text is required even when media is attached, and the trimmed text is what gets
                // published.
                if (EmptyUtils.isEmpty(etTxt.getText().toString().trim())) {
                    showToast("请输入内容");
                } else {
                    if (selectedMedia.size() > 0) {
                        // Shown for both upload paths. It is dismissed in onPublishSuccess,
                        // onPublishFailed and the video upload callbacks.
                        loadingDialog.showDialog();
                        if (mediaType == 2) {
                            Calendar c = Calendar.getInstance();
                            // Folder part of the storage key: the year, then the Calendar.MONTH
                            // value, then a slash; the millisecond timestamp added below gives
                            // each upload a distinct name.
                            String replacePath = ("" + c.get(Calendar.YEAR)) + c.get(Calendar.MONTH) + "/";
                            // Only the first selected item is sent, from its original path rather
                            // than a compressed copy; progress and result come back through
                            // uploadListener.
                            VideoUploader.getInstance().uploadVideo(context, uploadListener, "uploads/sample/app/" + replacePath + System.currentTimeMillis() + "_dynamic.mp4"
                                    , selectedMedia.get(0).getPath());
                        } else {
                            // Images go up one at a time, starting with the first in the list.
                            // showUploadedImage starts the next.
                            uploadedUrls.clear();
                            // Item 0's compressed file is sent as Base64. The index argument is 0
                            // on every call, so the position is tracked by uploadedUrls instead.
                            presenter.uploadImage(Base64Utils.encodeFile(selectedMedia.get(0).getCompressPath()), 0);
                        }
                    } else {
                        // No media: the post goes out at once with type 1, an empty image list and
                        // an empty video URL, and no loading dialog is shown.
                        presenter.publishPost(etTxt.getText().toString().trim(), "", "1", "");
                    }
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Deletes PictureSelector's cache files when the screen closes, since the compressed paths
        // are no longer needed.
        PictureFileUtils.deleteAllCacheDirFile(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // CHOOSE_REQUEST matches the code that openPicker passes to forResult. The returned list
        // replaces the previous selection instead of adding to it, so the grid is rebuilt below.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // 图片选择结果回调
            selectedMedia = PictureSelector.obtainMultipleResult(data);
            if (selectedMedia.size() > 0) {
                // The grid is cleared before addData so earlier picks are not shown twice.
                pickerView.getDataList().clear();
                // The first item's type sets the mode for the whole selection; a getMimeType
                // result of 2 is treated as video.
                if (PictureMimeType.getMimeType(selectedMedia.get(0).getMimeType()) == 2) {
                    //视频
                    mediaType = 2;
                    pickerView.setVisibility(View.GONE);
                    flIssueVideo.setVisibility(View.VISIBLE);

                    // A 480x640 thumbnail is saved as a jpg whose path goes to videoCoverPath;
                    // that file is uploaded as the cover after the video itself succeeds.
                    Bitmap videoBitmap = ImageFileUtil.getVideoThumbnail(selectedMedia.get(0).getPath(), 480, 640, MediaStore.Images.Thumbnails.MINI_KIND);
                    videoCoverPath = ImageFileUtil.saveBitmap(System.currentTimeMillis() + ".jpg", videoBitmap, context);
                    Glide.with(IssueDynamicActivity.this).load(videoCoverPath)
                            .into(ivVideoCover);
                    tvVideoDuration.setText(getString(R.string.txt_duration_x, TimeUtils.formatDuration(selectedMedia.get(0).getDuration())));
                } else {
                    mediaType = 1;
                    pickerView.setVisibility(View.VISIBLE);
                    flIssueVideo.setVisibility(View.GONE);
                    List<ImageShowPickerBean> list = new ArrayList<>();
                    String path = "";
                    for (LocalMedia localMedia : selectedMedia) {
                        path = localMedia.getPath();
                        if (path.startsWith("content://")) {
                            path = localMedia.getAndroidQToPath();
                        }
                        list.add(new PickerImage(path));
                    }
                    pickerView.addData(list);
                }
            }
        }
    }

    @Override
    public void showUploadedImage(UploadImgBean bean, int index) {
        // In video mode this upload was the cover, so its URL goes with videoUrl straight into
        // publishPost.
        if (mediaType == 2) {
            presenter.publishPost(etTxt.getText().toString().trim(), bean.file, "" + mediaType, videoUrl);
        } else {
            uploadedUrls.add(bean.file);
            // The next image is the one after those already uploaded.
            int next = uploadedUrls.size();
            // Example with three images: after the first returns, next is 1 and item 1 is sent;
            // after the third, next is 3, which equals selectedMedia.size(), so the else branch
            // publishes.
            if (next < selectedMedia.size()) {
                presenter.uploadImage(Base64Utils.encodeFile(selectedMedia.get(next).getCompressPath()), 0);
            } else {
                // The URLs are joined with a comma after each one, then the last comma is cut: [a,
                // b] gives "a,b," and then "a,b". The length check keeps an empty list from
                // calling substring with -1.
                String imageUrls = "";
                if (uploadedUrls.size() > 0) {
                    for (int i = 0; i < uploadedUrls.size(); i++) {
                        imageUrls = imageUrls + uploadedUrls.get(i) + ",";
                    }
                }
                if (imageUrls.length() > 0) {
                    imageUrls = imageUrls.substring(0, imageUrls.length() - 1);
                }
                // videoUrl is still empty on this path, so image posts send an empty video field.
                presenter.publishPost(etTxt.getText().toString().trim(), imageUrls, "" + mediaType, videoUrl);

            }
        }

    }

    @Override
    public void onPublishSuccess(String msg) {
        uploadedUrls.clear();
        loadingDialog.dismissDialog();
        showToast(msg);
        finish();
    }

    @Override
    public void onPublishFailed(String msg) {
        // The screen stays open with the selection kept; pressing publish again clears
        // uploadedUrls and uploads every image again.
        loadingDialog.dismissDialog();
        showToast(msg);
    }


    /**
     * 打开相册
     */
    public void openPicker(boolean isPic) {
        // isPic limits the gallery to images, otherwise all media is offered. selectionData
        // pre-checks the current selection, and the result comes back to onActivityResult under
        // CHOOSE_REQUEST.
        PictureSelector.create(this)
                .openGallery(isPic ? PictureMimeType.ofImage() : PictureMimeType.ofAll())
                .selectionMode(PictureConfig.MULTIPLE)
                .imageEngine(ImageEngineFactory.create())
                .isPreviewImage(true)
                .isWeChatStyle(true)// 是否开启微信图片选择风格
                .maxSelectNum(9)// 最大图片选择数量
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)//横竖屏
                .isCamera(true)//拍照
                .isZoomAnim(true) // 图片列表点击 缩放效果
                .isCompress(true)
                .selectionData(selectedMedia)// 是否传入已选图片
                .forResult(PictureConfig.CHOOSE_REQUEST);//图片选择回调
    }

    /**
     * Receives VideoUploader's callbacks. Success continues with the cover upload; failure shows a
     * toast and nothing is published.
     */
    VideoUploader.VideoUploadListener uploadListener = new VideoUploader.VideoUploadListener() {
        @Override
        public void onUploadProgress(long uploadedSize, long totalSize) {

        }

        @Override
        public void onUploadSucceeded(String fileUrl) {
            runOnUiThread(new Thread(this::dismissLoading));
            LogUtils.log(fileUrl);
            videoUrl = fileUrl;
            // videoUrl must be set before this call because showUploadedImage reads it when the
            // cover URL comes back and publishes both.
            presenter.uploadImage(Base64Utils.encodeFile(videoCoverPath), 0);
        }

        @Override
        public void onUploadFailed(String error) {
            runOnUiThread(new Thread(this::dismissLoading));
            showToast("视频上传失败");

        }

        private void dismissLoading() {
            loadingDialog.dismissDialog();
        }
    };
    /**
     * Path of the saved video thumbnail, written in onActivityResult and read once the video
     * upload succeeds.
     */
    private String videoCoverPath = "";

    /**
     * Grid entry that gives the picker view the local path passed to the constructor.
     */
    public static class PickerImage extends ImageShowPickerBean {
        private String url;
        private int delRes;

        public PickerImage(String url) {
            this.url = url;
        }

        @Override
        public String setImageShowPickerUrl() {
            return url;
        }


        @Override
        public int setImageShowPickerDelRes() {
            return delRes;
        }
    }
}
