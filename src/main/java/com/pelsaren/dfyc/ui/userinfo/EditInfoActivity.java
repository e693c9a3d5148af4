/*
 * Profile-editing screen that shows the user's nickname, phone, WeChat binding state and avatar,
 * and lets the user rename, replace the avatar or bind WeChat. Requests go out through
 * UserInfoPresenter (loadUserInfo, uploadHeadImage, bindWechat), and results come back through the
 * UserInfoView callbacks, which fill the views. An avatar change runs from the photo dialog to the
 * gallery picker, then onActivityResult, then a Base64 upload. When the screen is destroyed, it
 * posts a userInfoChanged event on the default EventBus.
 */
package com.pelsaren.dfyc.ui.userinfo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.makeramen.roundedimageview.RoundedImageView;
import com.pelsaren.dfyc.R;
import com.pelsaren.dfyc.bean.UploadImgBean;
import com.pelsaren.dfyc.bean.UserIndexBean;
import com.pelsaren.dfyc.util.EventCodes;
import com.pelsaren.dfyc.util.ImageEngineFactory;
import com.zzh.exclusive.base.BaseActivity;
import com.zzh.exclusive.eventbus.MessageEventBase;
import com.zzh.exclusive.utils.Base64Utils;
import com.zzh.exclusive.utils.LogUtils;
import com.zzh.exclusive.view.SelectPhotoDialog;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class EditInfoActivity extends BaseActivity<UserInfoPresenter> implements UserInfoView {

    @BindView(R.id.back_view)
    LinearLayout backView;
    @BindView(R.id.right_btn)
    TextView rightBtn;
    @BindView(R.id.top_view)
    LinearLayout topView;
    @BindView(R.id.change_tel_btn)
    TextView changeTelBtn;
    @BindView(R.id.change_sex_btn)
    TextView changeSexBtn;
    @BindView(R.id.change_birthday_btn)
    TextView changeBirthdayBtn;
    @BindView(R.id.root_view)
    RelativeLayout rootView;
    @BindView(R.id.head_img_view)
    RoundedImageView headImgView;
    @BindView(R.id.wx_btn)
    TextView wxBtn;
    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.name_txt)
    TextView nameTxt;

    /**
     * Holds the last picker result; it is passed back to the picker as selectionData so that
     * choice appears preselected, and is replaced wholesale by each new result.
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>();
    private SelectPhotoDialog pickerDialog;

    private String pendingText = "";

    @Override
    public UserInfoPresenter createPresenter() {
        return new UserInfoPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_info;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleTxt.setText("个人设置");
    }

    @Override
    protected void initListener() {

    }

    /**
     * The dialog is built here, so it must exist before the avatar click handler calls
     * pickerDialog.show.
     */
    @Override
    protected void initData() {
        pickerDialog = new SelectPhotoDialog(EditInfoActivity.this);
        pickerDialog.setOnFirstClickListener(this::onPickPhotoFirst);
        pickerDialog.setOnSecondClickListener(this::onPickPhotoSecond);
    }

    private void onPickPhotoFirst(View view) {
        pickerDialog.dismiss();
        openImagePicker();
    }

    /**
     * Both dialog buttons behave identically: dismiss, then open the same gallery picker, which
     * itself offers the camera.
     */
    private void onPickPhotoSecond(View view) {
        pickerDialog.dismiss();
        openImagePicker();
    }

    /**
     * Single-image selection with camera, crop starting at a 1:1 ratio but freely resizable, and
     * compression enabled; the result returns to onActivityResult under CHOOSE_REQUEST.
     */
    public void openImagePicker() {
        PictureSelector.create(EditInfoActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.SINGLE)
                .imageEngine(ImageEngineFactory.create())
                .isPreviewImage(true)
                .isWeChatStyle(true)
                .setRequestedOrientation(-1)
                .isCamera(true)
                .isEnableCrop(true)
                .withAspectRatio(1, 1)
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(false)
                .showCropFrame(true)
                .showCropGrid(false)
                .scaleEnabled(false)
                .isZoomAnim(true)
                .isCompress(true)
                .selectionData(selectedMedia)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @OnClick({R.id.name_txt, R.id.head_img_view, R.id.wx_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.name_txt:
                // Sends the current trimmed nickname as the "name" extra; any change shows up when
                // onResume reloads the profile.
                startActivity(new Intent(context, ChangeUsernameActivity.class)
                        .putExtra("name", nameTxt.getText().toString().trim()));
                break;
            case R.id.head_img_view:
                pickerDialog.show(rootView);
                break;
            case R.id.wx_btn:
                // The loading indicator shown here is hidden by onError and onCancel in
                // platformListener.
                showLoading();
                Platform plat = ShareSDK.getPlatform(Wechat.NAME);
                ShareSDK.setActivity(EditInfoActivity.this);
                plat.setPlatformActionListener(platformListener);
                // Passing null requests the authorized account's own profile; the outcome is
                // delivered to platformListener.
                plat.showUser(null);
                break;
        }
    }

    /**
     * ShareSDK callbacks; onError and onCancel wrap their UI work in runOnUiThread.
     */
    PlatformActionListener platformListener = new PlatformActionListener() {
        @Override
        public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
            // Only the user-info action is handled; callbacks for any other action are ignored.
            if (action == Platform.ACTION_USER_INFOR) {
                PlatformDb platDB = platform.getDb();//获取数平台数据DB
                //通过DB获取各种数据
                platDB.getToken();
                String gender = platDB.getUserGender();
                String headimgurl = platDB.getUserIcon();
                String nickname = platDB.getUserName();
                String unionid = platDB.get("unionid");
                String openid = platDB.get("openid");

                LogUtils.log("unionid：" + unionid);
                LogUtils.log("openid：" + openid);
                LogUtils.log("nickname：" + nickname);
                LogUtils.log("headimgurl：" + headimgurl);
                LogUtils.log("gender：" + gender);

                // Gender is read above but only logged; the fourth argument is sent as an empty
                // string.
                presenter.bindWechat(nickname, openid, headimgurl, "", unionid);
            }
        }

        @Override
        public void onError(Platform platform, int action, Throwable throwable) {
            runOnUiThread(() -> {
                hideLoading();
                showToast("微信授权失败");
            });
        }

        @Override
        public void onCancel(Platform platform, int action) {
            runOnUiThread(() -> {
                hideLoading();
                showToast("已取消微信授权");
            });
        }
    };

    @Override
    public void showHeadImage(UploadImgBean bean) {
        Glide.with(context)
                .load(bean.headimgurl)
                .into(headImgView);
    }

    @Override
    public void showUserInfo(UserIndexBean userIndexBean) {
        nameTxt.setText(userIndexBean.uinfo.nickname);
        changeTelBtn.setText(userIndexBean.uinfo.tel);
        // Any positive is_bang counts as bound, while zero or negative counts as unbound.
        if (userIndexBean.uinfo.is_bang > 0) {
            wxBtn.setText("已绑定");
        } else {
            wxBtn.setText("未绑定");
        }
        Glide.with(context)
                .load(userIndexBean.uinfo.headimgurl)
                .into(headImgView);
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    /**
     * Shows the returned string as a toast, then reloads the whole profile so every field reflects
     * the update.
     */
    @Override
    public void onUpdateSuccess(String nickname) {
        showToast(nickname);
        presenter.loadUserInfo();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick returns a code other than RESULT_OK and changes nothing,
        // keeping the previous selectedMedia.
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // 图片选择结果回调
                selectedMedia = PictureSelector.obtainMultipleResult(data);
                // In single mode only the first item matters; the upload happens only when its
                // compressed path is not empty.
                if (!selectedMedia.get(0).getCompressPath().equals("")) {
                    // The compressed file is read and Base64-encoded right here, before the
                    // presenter is called.
                    presenter.uploadHeadImage(Base64Utils.encodeFile(selectedMedia.get(0).getCompressPath()));
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, which covers returning from ChangeUsernameActivity and from the
        // picker, as well as the first display.
        presenter.loadUserInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posted after super.onDestroy with an empty payload; only the event code carries meaning.
        EventBus.getDefault().post(new MessageEventBase<>(EventCodes.userInfoChanged, ""));
    }
}
