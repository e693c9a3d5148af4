/*
 * Screen for rating something, writing a comment and attaching up to 8 photos picked through a
 * popup and a gallery picker. On submit, photos go up one at a time through CommentPresenter. Each
 * upload callback removes the uploaded item from selectedMedia and starts the next upload. Once
 * the list is empty, the comment is posted with the server file names joined by commas. A
 * successful post shows the server message and closes the screen.
 */
package com.pelsaren.dfyc.ui.comment.order;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.willy.ratingbar.BaseRatingBar;
import com.willy.ratingbar.ScaleRatingBar;
import com.pelsaren.dfyc.R;
import com.pelsaren.dfyc.bean.UploadImgBean;
import com.pelsaren.dfyc.util.ImageEngineFactory;
import com.pelsaren.dfyc.view.select_pic.FullyGridLayoutManager;
import com.pelsaren.dfyc.view.select_pic.ImageGridAdapter;
import com.zzh.exclusive.base.BaseActivity;
import com.zzh.exclusive.base.BasePresenter;
import com.zzh.exclusive.utils.Base64Utils;
import com.zzh.exclusive.utils.EmptyUtils;
import com.zzh.exclusive.view.ActionPopup;

import java.util.ArrayList;
import java.util.List;

public class AddCommentActivity extends BaseActivity implements CommentView {

    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.top_view)
    LinearLayout topView;
    @BindView(R.id.simpleRatingBar)
    ScaleRatingBar simpleRatingBar;
    @BindView(R.id.comment_edit)
    EditText commentEdit;
    @BindView(R.id.type_cb)
    CheckBox typeCb;
    @BindView(R.id.txt_view)
    TextView txtView;
    @BindView(R.id.nm_btn)
    LinearLayout nmBtn;
    @BindView(R.id.bottom_btn)
    SuperTextView bottomBtn;
    @BindView(R.id.root_view)
    RelativeLayout rootView;
    @BindView(R.id.recycler)
    RecyclerView recycler;

    /**
     * Holds the picker's current result and is replaced wholesale by each pick. During submission
     * it shrinks as uploads finish, so it then holds only the photos still waiting to be sent.
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>();
    private ImageGridAdapter imageAdapter;
    /**
     * Holds the star count as a whole number in text form, sent as the "star" parameter. It stays
     * "1" until the user moves the rating bar.
     */
    private String rating = "1";
    private ActionPopup popup;
    private String targetId = "";
    /**
     * Holds "1" when the comment is anonymous and "0" otherwise; nm_btn toggles it.
     */
    private String anonymousFlag = "0";
    /**
     * Comes from the "type" intent extra, and the presenter uses it to choose the endpoint and
     * parameter names.
     */
    private String type = "";
    /**
     * Collects server file names across upload callbacks. It is created in initData, so that must
     * have run before any upload returns.
     */
    private List<String> uploadedFiles;

    /**
     * Lets the adapter's add-picture tile open the choice popup.
     */
    private ImageGridAdapter.AddPicListener popupCallback = AddCommentActivity.this::showPopup;

    @Override
    public BasePresenter createPresenter() {
        return buildPresenter();
    }

    public CommentPresenter buildPresenter() {
        return new CommentPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_order_comment;
    }

    protected void initPresenter() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleTxt.setText("评价");
        bottomBtn.setText("提交评价");

        // Lays the attached images out in a 4-column grid.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, RecyclerView.VERTICAL, false);
        recycler.setLayoutManager(manager);
        recycler.addItemDecoration(new GridSpacingItemDecoration(3, ScreenUtils.dip2px(this, 8), false));
        imageAdapter = new ImageGridAdapter(context, popupCallback);
        // Restores images previously stored under the "selectorList" key, but only when that list
        // exists.
        if (savedInstanceState != null && savedInstanceState.getParcelableArrayList("selectorList") != null) {
            imageAdapter.setList(savedInstanceState.getParcelableArrayList("selectorList"));
        }
        // Caps the grid at 8 images, the same limit openPictureSelector passes to the picker.
        imageAdapter.setSelectMax(8);
        recycler.setAdapter(imageAdapter);
    }

    @Override
    protected void initData() {
        targetId = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");
        uploadedFiles = new ArrayList<>();
        popup = new ActionPopup(this);
        // The popup's main button closes the popup and then opens the gallery; cancel only closes
        // it.
        popup.setOnButtonClickListener(AddCommentActivity.this::onPopupButtonClick);
        popup.setOnCancelClickListener(AddCommentActivity.this::onPopupCancelClick);
        simpleRatingBar.setOnRatingChangeListener(AddCommentActivity.this::onRatingChanged);
    }

    private void onPopupButtonClick(View view) {
        popup.dismiss();
        openPictureSelector();
    }

    private void onPopupCancelClick(View view) {
        popup.dismiss();
    }

    private void onRatingChanged(BaseRatingBar baseRatingBar, float rating, boolean fromUser) {
        // Rounds the bar's float to the nearest whole star, so 3.5 becomes "4" and 2.4 becomes
        // "2".
        this.rating = "" + Math.round(rating);
    }

    private void showPopup() {
        popup.show(rootView);
    }

    @Override
    public void showError(String message) {
        showToast(message);
    }

    @Override
    public void onCommentSuccess(String msg) {
        showToast(msg);
        finish();
    }

    // Images are uploaded one at a time; once none are left the comment is sent with the comma-joined file list.
    @Override
    public void onImageUploaded(UploadImgBean file, int i) {
        // Records the name the server returned for the image just uploaded.
        uploadedFiles.add(file.file);
        // Both upload calls pass index 0, so this removes the head of the list, the photo that was
        // just sent. The next branch then uploads the new head.
        selectedMedia.remove(i);
        if (selectedMedia.size() > 0) {
            ((CommentPresenter) presenter).uploadImage(Base64Utils.encodeFile(selectedMedia.get(0).getCompressPath()), 0);
        } else {
            // Builds "a,b," from ["a","b"], and the trim below cuts it to "a,b". An empty list
            // leaves "" and skips the trim.
            String fileStr = "";
            if (uploadedFiles.size() > 0) {
                for (int index = 0; index < uploadedFiles.size(); index++) {
                    fileStr = fileStr + uploadedFiles.get(index) + ",";
                }
            }
            if (fileStr.length() > 0)
                fileStr = fileStr.substring(0, fileStr.length() - 1);
            ((CommentPresenter) presenter).submitComment(targetId, commentEdit.getText().toString().trim(), fileStr, rating, anonymousFlag, type);
        }
    }

    /**
     * Opens a multi-select image picker with the camera allowed and compression on. Compression is
     * what fills getCompressPath for the upload. The current selection is passed in so it shows up
     * pre-selected, and the result comes back to onActivityResult under CHOOSE_REQUEST.
     */
    public void openPictureSelector() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.MULTIPLE)
                .maxSelectNum(8)
                .imageEngine(ImageEngineFactory.create())
                .isPreviewImage(true)
                .isWeChatStyle(true)
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .isCamera(true)
                .isZoomAnim(true)
                .isCompress(true)
                .selectionData(selectedMedia)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST:
                if (resultCode == RESULT_OK) {
                    // Replaces the list rather than appending to it, because the picker was seeded
                    // with the existing selection and returns the full new set.
                    selectedMedia = PictureSelector.obtainMultipleResult(data);
                    imageAdapter.setList(selectedMedia);
                    imageAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @OnClick({R.id.bottom_btn, R.id.nm_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bottom_btn:
                // Blank or whitespace-only text blocks submission even when photos are attached.
                if (EmptyUtils.isEmpty(commentEdit.getText().toString().trim())) {
                    showToast("请输入评论内容");
                } else {
                    // With photos attached, this starts the upload chain at index 0 and the post
                    // happens later in onImageUploaded. Without photos, it posts at once with
                    // whatever uploadedFiles holds, joined by commas.
                    if (selectedMedia.size() > 0) {
                        ((CommentPresenter) presenter).uploadImage(Base64Utils.encodeFile(selectedMedia.get(0).getCompressPath()), 0);
                    } else {
                        ((CommentPresenter) presenter).submitComment(targetId, commentEdit.getText().toString().trim(), TextUtils.join(",", uploadedFiles), rating, anonymousFlag, type);
                    }
                }
                break;
            case R.id.nm_btn:
                // Flips the checkbox and anonymousFlag together so the visible state and the sent
                // value always match.
                if (typeCb.isChecked()) {
                    typeCb.setChecked(false);
                    anonymousFlag = "0";
                } else {
                    typeCb.setChecked(true);
                    anonymousFlag = "1";
                }
                break;
        }
    }

}
