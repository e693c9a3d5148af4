/*
 * Collects registration details and hands them to RegisterPresenter.submit: avatar, role, real
 * name, gender, city and store, plus position and introduction for the teacher role. initData asks
 * the presenter to load existing info. The reply in showInfo pre-fills the phone, avatar image and
 * city, and may redirect to the audit screen depending on apply status. City and store arrive as
 * CHOOSE_CITY and CHOOSE_STORE EventBus messages handled by onMessage, so the activity registers
 * in initView and unregisters in onDestroy. The avatar goes from PictureSelector through
 * onActivityResult, an upload via the presenter and showUploadResult, which sets avatarUrl.
 */
package com.pelsaren.dfyc.ui.register;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.gyf.immersionbar.ImmersionBar;
import com.kongzue.dialog.v3.MessageDialog;
import com.kongzue.dialog.v3.TipDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.makeramen.roundedimageview.RoundedImageView;
import com.pelsaren.dfyc.R;
import com.pelsaren.dfyc.bean.CityInfoBean;
import com.pelsaren.dfyc.bean.RegiInfoBean;
import com.pelsaren.dfyc.bean.RegiStoreBean;
import com.pelsaren.dfyc.bean.RegiWxInfoBean;
import com.pelsaren.dfyc.bean.RegisterSubmitResult;
import com.pelsaren.dfyc.bean.UploadImgBean;
import com.pelsaren.dfyc.ui.choose_city.CityMainActivity;
import com.pelsaren.dfyc.util.EventCodes;
import com.pelsaren.dfyc.util.ImageEngineFactory;
import com.zzh.exclusive.BaseApplication;
import com.zzh.exclusive.base.BaseActivity;
import com.zzh.exclusive.eventbus.MessageEventBase;
import com.zzh.exclusive.utils.Base64Utils;
import com.zzh.exclusive.view.PhotoSelectPopup;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 用户信息注册
 */
public class RegisterActivity extends BaseActivity implements RegisterView{
    @BindView(R.id.root_view)
    View rootView;
    @BindView(R.id.toolbar_normal)
    Toolbar mToolbar;
    @BindView(R.id.tv_toolbar_center_title)
    TextView tvTitle;
    @BindView(R.id.ll_teacher_specific)
    View llTeacherSpecific;
    @BindView(R.id.iv_user_headImg)
    RoundedImageView ivHeadImg;//用户头像
    @BindView(R.id.radioGroup_register_place)
    RadioGroup rgPlace;//用户身份科类，默认学生
    @BindView(R.id.et_user_realName)
    EditText etRealName;//真实姓名
    @BindView(R.id.rg_register_gender)
    RadioGroup rgGender;//性别，默认女生
    @BindView(R.id.tv_tel_number)
    TextView tvTel;//电话号码
    @BindView(R.id.et_your_position)
    EditText etTcPosition;//老师职位
    @BindView(R.id.editText_brief_intro)
    EditText introductionEt;//老师的个人简介

    @BindView(R.id.tv_city)
    TextView tvCity;//选择城市

    @BindView(R.id.tv_store)
    TextView tvStore;//选择店铺，根据所选城市显示相应城市的店铺

    /**
     * Last picker result. It is passed back to the picker as selectionData so the previous pick is
     * preselected, and its first entry's compressed file is what gets uploaded.
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>();

    private PhotoSelectPopup avatarPopup;//选择头像弹窗
    /**
     * Set from the upload result, or from the server head image in showInfo when registerWay is 2.
     * Submission is blocked while it is empty.
     */
    private String avatarUrl;//头像地址

    /**
     * Role code written by OnPlaceChangeListener: 1 student, 2 teacher, 3 admin. Value 2 also
     * makes position and introduction required on submit.
     */
    private int userRole;
    /**
     * 1 for male, 2 for female, written only when a button becomes checked.
     */
    private int gender;//性别
    /**
     * Reset to "" whenever a new city arrives, so a store picked for the previous city cannot be
     * submitted with the new one.
     */
    private String storeId;//店铺id
    /**
     * Filled either by showInfo or by a CHOOSE_CITY event; the store button refuses to open while
     * it is empty.
     */
    private String cityId;//城市id

    private String telNumber;//注册手机号
    /**
     * Read from the "key_register_way" extra with default 1; only the value 2 is tested, in
     * showInfo.
     */
    private int registerWay;//注册途径

    /**
     * The toolbar is given as title bar so it is laid out below the transparent status bar; the
     * darkFont argument is not consulted.
     */
    @Override
    public void initImmersionBar(boolean darkFont) {
        ImmersionBar.with(this)
                .titleBar(mToolbar)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.col_transparent)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    public RegisterPresenter createPresenter() {
        return new RegisterPresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mToolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent1));
        initToolbar(mToolbar);
        tvTitle.setText(R.string.txt_register);

        // Student and female are the preselected defaults.
        rgPlace.check(R.id.radioButton_stu);
        rgGender.check(R.id.radioButton_female);

        // onMessage only receives events posted while this activity is registered, so registration
        // must be in place before the city or store pickers post.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        ((RegisterPresenter) presenter).loadInfo();
        Intent intent = getIntent();
        if(intent != null){
            telNumber = intent.getStringExtra("key_tel");//手机号
            // The phone from this extra is shown first and later replaced by the one showInfo
            // receives.
            registerWay = intent.getIntExtra("key_register_way", 1);
        }
        tvTel.setText(telNumber);
        avatarPopup = new PhotoSelectPopup(this);
        // Both popup options hide the popup and open the same picker, which also offers the camera
        // because isCamera is enabled.
        avatarPopup.setOnTakePhotoListener(this::onTakePhotoClicked);
        avatarPopup.setOnGalleryListener(this::onPickFromGalleryClicked);
    }

    private void onTakePhotoClicked(View view) {
        avatarPopup.hide();
        openPictureSelector();
    }

    private void onPickFromGalleryClicked(View view) {
        avatarPopup.hide();
        openPictureSelector();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView so a destroyed activity stops receiving events.
        EventBus.getDefault().unregister(this);
    }

    @OnCheckedChanged({R.id.radioButton_teacher, R.id.radioButton_admin, R.id.radioButton_stu})
    public void OnPlaceChangeListener(CompoundButton view, boolean ischeck){
        switch (view.getId()){
            case R.id.radioButton_stu:
                if (ischeck){
                    userRole = 1;
                }
                break;
            case R.id.radioButton_admin:
                if (ischeck){
                    userRole = 3;
                }
                break;
            case R.id.radioButton_teacher:
                if (ischeck){
                    userRole = 2;
                }
                if (ischeck){
                    llTeacherSpecific.setVisibility(View.VISIBLE);
                }else {
                    llTeacherSpecific.setVisibility(View.GONE);
                }
                break;
        }
    }

    @OnCheckedChanged({R.id.radioButton_male, R.id.radioButton_female})
    public void OnGenderChangeListener(CompoundButton view, boolean ischeck){
        // Uncheck calls are ignored so the value always follows the newly checked button.
        if (ischeck){
            switch (view.getId()){
                case R.id.radioButton_male:
                    gender = 1;
                    break;
                case R.id.radioButton_female:
                    gender = 2;
                    break;
            }
        }
    }

    @OnClick({R.id.iv_user_headImg,R.id.rtl_asBtn_loc_city,R.id.rtl_asBtn_store,R.id.btn_register_now})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.iv_user_headImg:
                //上传用户头像
                avatarPopup.showPopup(rootView);
                break;
            case R.id.rtl_asBtn_loc_city:
                //选择城市
                launchActivity(CityMainActivity.class, false, null);
                break;
            case R.id.rtl_asBtn_store:
                //选择店铺
                if (TextUtils.isEmpty(cityId)){
                    TipDialog.show(this, "请先选择所在城市...", TipDialog.TYPE.ERROR);
                    return;
                }

                launchActivity(RegisterStoreListActivity.class, false, null);
                break;
            case R.id.btn_register_now:
                //提交注册信息

                if (TextUtils.isEmpty(avatarUrl)){
                    showToast("请选择您的头像！");
                    return;
                }

                String realName = etRealName.getText().toString();
                if (TextUtils.isEmpty(realName)){
                    showToast("请填写您的真实姓名！");
                    return;
                }

                String tcPosition = etTcPosition.getText().toString();
                // Position and introduction are read for every role and sent to submit even when
                // they are not required.
                String introduction = introductionEt.getText().toString();
                if (userRole == 2){
                    //老师
                    if (TextUtils.isEmpty(tcPosition)){
                        showToast("请填写您的职位！");
                        return;
                    }
                    if (TextUtils.isEmpty(introduction)){
                        showToast("请填写您的个人简介！");
                        return;
                    }
                }

                if (TextUtils.isEmpty(cityId)){
                    showToast("请填写您所在的城市！");
                    return;
                }

                if (TextUtils.isEmpty(storeId)){
                    showToast("请填写您的店铺！");
                    return;
                }

                ((RegisterPresenter) presenter).submit(avatarUrl, userRole, realName, gender, cityId, storeId, tcPosition, introduction);
                break;
        }
    }

    /**
     * 消息接收，用于接收选中的城市和店铺
     *
     * @param messageEvent 消息实体
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(MessageEventBase messageEvent){
        // The data cast depends on the code: CHOOSE_CITY carries a CityInfoBean, CHOOSE_STORE a
        // RegiStoreBean; other codes are ignored.
        if (messageEvent.code == EventCodes.CHOOSE_CITY){
            CityInfoBean city = (CityInfoBean)messageEvent.data;
            tvCity.setText(city.name);
            cityId = city.id;
            //保存在BaseApplication中
            BaseApplication.setCityId(cityId);

            // The old store belonged to the previous city, so both its label and id are cleared.
            tvStore.setText(null);
            storeId = "";
        }else if (messageEvent.code == EventCodes.CHOOSE_STORE){
            RegiStoreBean store = (RegiStoreBean)messageEvent.data;
            tvStore.setText(store.getName());
            storeId = store.getId();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picker results are ignored and selectedMedia keeps its previous
        // value.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    selectedMedia = PictureSelector.obtainMultipleResult(data);

                    // Only the first item is used since the picker runs in single mode. Its
                    // compressed file is Base64-encoded and uploaded; avatarUrl changes later in
                    // showUploadResult, not here.
                    if (!selectedMedia.get(0).getCompressPath().equals("")) {
                        //上传图片
                        ((RegisterPresenter) presenter).uploadImage(Base64Utils.encodeFile(selectedMedia.get(0).getCompressPath()));
                    }
                    break;
            }
        }
    }

    /**
     * 打开图片选择器
     */
    public void openPictureSelector() {
        // Square 1:1 crop with free-style adjustment and compression enabled; onActivityResult
        // relies on compression by reading getCompressPath.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.SINGLE)
                .imageEngine(ImageEngineFactory.create())
                .isPreviewImage(true)
                .isWeChatStyle(true)//是否是微信图片选择风格
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .isCamera(true)
                .isEnableCrop(true) //裁剪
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

    @Override
    public void showInfo(RegiInfoBean data) {
        //微信信息
        RegiWxInfoBean wxInfo = data.getUinfo();
        ((RequestBuilder) ((RequestBuilder) Glide.with(context).load(wxInfo.getHeadimgurl()).placeholder(R.mipmap.icon_head_img_holder))
                .error(R.mipmap.icon_head_img_holder)).into(ivHeadImg);
        // Overwrites the phone taken from the intent extra.
        tvTel.setText(wxInfo.getTel());
        // With registerWay 2 the server head image already counts as the avatar, so no upload is
        // needed. Otherwise the image is only displayed and avatarUrl stays empty until an upload
        // finishes.
        if (registerWay == 2){
            avatarUrl = wxInfo.getHeadimgurl();
        }

        //城市信息
        CityInfoBean cityInfo = data.getCity_info();
        // Presets the city without setting storeId, so the user still has to pick a store.
        cityId = cityInfo.id;
        tvCity.setText(cityInfo.name);

        //apply_status=>0(待审核)/2(审核失败)
        int apply_status = data.getApply_status();
        // Any status other than 0 or 2 leaves the form open with no message.
        if (apply_status == 0){
            //处于审核中的状态，跳转到审核页面
            launchActivity(RegisterAuditActivity.class, true, null);
        }else if (apply_status == 2){
            MessageDialog.show(this, "审核未通过", "请重新提交注册信息！");
        }
    }

    @Override
    public void showUploadResult(UploadImgBean data) {
        // The server URL, not the local file, becomes the avatar value sent by submit.
        avatarUrl = data.url;
        ((RequestBuilder) ((RequestBuilder) Glide.with(context).load(avatarUrl).placeholder(R.mipmap.icon_head_img_holder))
                .error(R.mipmap.icon_head_img_holder)).into(ivHeadImg);
    }

    @Override
    public void showSubmitResult(RegisterSubmitResult data) {
        // Only status 0 moves to the audit screen; any other result leaves the form as it is.
        if (data.getApply_status() == 0){
            //处于审核中的状态，跳转到审核页面
            launchActivity(RegisterAuditActivity.class, true, null);
        }
    }

    @Override
    public void showError(String msg) {
        // Presenter errors are shown as toasts.
        showToast(msg);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register_stu;
    }
}
