/*
 * Plays one video passed in by intent and applies one of three modes. In preview mode, the
 * progress listener pauses playback and shows a tip once the allowed seconds run out. In sign-in
 * mode, finishing the video or pressing cancel sends the seconds watched through SignOutPresenter.
 * initData reads the extras, configures the GSY player and installs the progress and state
 * listeners, which keep playPosition current for the later sign-out call. Back is two-step (the
 * first press shows tcView, the second leaves), and presenter results come back through
 * showSuccess and showError, which decide where to go next.
 */
package com.pelsaren.dfyc.ui.play_video;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.coorchice.library.SuperTextView;
import com.gyf.immersionbar.ImmersionBar;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.pelsaren.dfyc.R;
import com.pelsaren.dfyc.ui.course.CourseDetailCanBuyActivity;
import com.pelsaren.dfyc.ui.sign.SignUpdateActivity;
import com.zzh.exclusive.base.BaseActivity;
import com.zzh.exclusive.base.BasePresenter;
import com.zzh.exclusive.utils.LogUtils;

import me.jessyan.autosize.internal.CancelAdapt;

public class PlayVideoActivity extends BaseActivity implements PlayVideoView, CancelAdapt {
    @BindView(R.id.video_player)
    StandardGSYVideoPlayer videoPlayer;
    @BindView(R.id.top_view)
    LinearLayout topView;
    @BindView(R.id.root_view)
    RelativeLayout rootView;
    @BindView(R.id.txt1)
    TextView txt1;
    @BindView(R.id.txt2)
    TextView txt2;
    @BindView(R.id.bottom_btn)
    SuperTextView bottomBtn;
    @BindView(R.id.tips_view)
    LinearLayout tipsView;
    @BindView(R.id.cancel_btn)
    SuperTextView cancelBtn;
    @BindView(R.id.confirm_btn)
    SuperTextView confirmBtn;
    @BindView(R.id.tc_view)
    LinearLayout tcView;
    @BindView(R.id.back_img)
    ImageView backImg;
    /**
     * Created in initData and released in onDestroy; the null check there guards the case where it
     * was never created.
     */
    OrientationUtils orientationUtils;
    //视频类型0：正常；1：试看；2：签到
    private int videoType = 0;
    //试看时间
    private int previewSeconds = 0;
    /**
     * Last position reported by the progress listener, in milliseconds; it is divided by 1000
     * before being sent as watched seconds.
     */
    private int playPosition = 0;

    //视频地址
    private String filePath = "";
    private String itemId = "";


    @Override
    public void initImmersionBar(boolean enable) {
        ImmersionBar.with(this).
                titleBar(topView)
                .navigationBarColor(R.color.colorPrimary)
                .statusBarDarkFont(true)
                .init();

    }


    @Override
    public BasePresenter createPresenter() {
        // The presenter must be a SignOutPresenter, because the sign-out calls cast presenter to
        // that type.
        return newPresenter();
    }

    public SignOutPresenter newPresenter() {
        return new SignOutPresenter();
    }

    @Override
    public void showLoading(boolean loading) {
        // Always passes false, whatever the argument, so no loading indicator is requested from
        // this screen.
        super.showLoading(false);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_play_video;
    }

    @Override
    protected void initData() {

        // A missing int extra defaults to 0, which means normal mode; missing string extras leave
        // filePath and itemId null.
        videoType = getIntent().getIntExtra("type", 0);
        previewSeconds = getIntent().getIntExtra("preview", 0);
        filePath = getIntent().getStringExtra("file_path");
        itemId = getIntent().getStringExtra("id");
        LogUtils.log(filePath);

        //设置视频相关配置
        videoPlayer.setUp(filePath, true, "");
        videoPlayer.getTitleTextView().setVisibility(View.GONE);
        videoPlayer.getBackButton().setVisibility(View.GONE);
        //详情播放器的一些设置
        orientationUtils = new OrientationUtils(this, videoPlayer);
        videoPlayer.getFullscreenButton().setVisibility(View.GONE);//按钮
        // Turns off the player's touch gestures, which also keeps drag seeking unavailable in
        // preview mode.
        videoPlayer.setIsTouchWiget(false);
        videoPlayer.startPlayLogic();
        // Progress callbacks drive both the preview cutoff and playPosition; the state callback
        // handles auto-completion.
        videoPlayer.setGSYVideoProgressListener((progress, secProgress, currentPosition, duration) -> onVideoProgress(progress, secProgress, currentPosition, duration));
        videoPlayer.setGSYStateUiListener(state -> onPlayStateChanged(state));

    }

    private void onVideoProgress(int progress, int secProgress, int currentPosition, int duration) {
        playPosition = currentPosition;
        // Preview mode only: with previewSeconds 30 the limit is 30000 ms, so a report of 30100 ms
        // shows tipsView and pauses, and every later report past the limit pauses again.
        if (videoType == 1) {
            if (currentPosition > previewSeconds * 1000) {
                if (!tipsView.isShown()) {
                    tipsView.setVisibility(View.VISIBLE);
                }
                videoPlayer.onVideoPause();
            }
        }
    }


    /**
     * Only the auto-complete state in sign-in mode sends the sign-out request, with the whole seconds played.
     */
    private void onPlayStateChanged(int state) {
        if (state == GSYVideoPlayer.CURRENT_STATE_AUTO_COMPLETE) {
            if (videoType == 2) {
                // Integer division drops the remainder, e.g. playPosition 95999 gives 95.
                int seconds = playPosition / 1000;
                ((SignOutPresenter) presenter).signOut(itemId, seconds + "");
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        videoPlayer.onVideoPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        videoPlayer.onVideoResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases every player held by the GSY manager, not just this one, then detaches the
        // orientation listener.
        GSYVideoManager.releaseAllVideos();
        if (orientationUtils != null)
            orientationUtils.releaseListener();
    }

    @Override
    protected void initListener() {

    }


    @OnClick({R.id.tips_view, R.id.cancel_btn, R.id.confirm_btn, R.id.bottom_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bottom_btn:
                // Opens the course detail screen for the same itemId and closes this player.
                startActivity(new Intent(context, CourseDetailCanBuyActivity.class).putExtra("id",itemId));
                finish();
                break;
            case R.id.cancel_btn:
                // In sign-in mode, cancel does not close directly; the screen closes in
                // showSuccess once the server accepts the sign-out, and stays open if showError is
                // called instead.
                if (videoType == 2) {
                    int seconds = playPosition / 1000;
                    ((SignOutPresenter) presenter).signOut(itemId, seconds + "");
                } else {
                    finish();
                }
                break;
            case R.id.confirm_btn:
                // Dismisses the back prompt and restores the white back icon, undoing what
                // onBackPressed set.
                tcView.setVisibility(View.GONE);
                backImg.setBackgroundResource(R.mipmap.back_img_white);
                break;
            case R.id.tips_view:
                tipsView.isShown();
                break;
            default:
                break;
        }

    }

    @Override
    public void back(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // The first press shows tcView with a black back icon; a press while it is shown clears
        // the player callbacks and performs the normal back.
        if (!tcView.isShown()) {
            tcView.setVisibility(View.VISIBLE);
            backImg.setBackgroundResource(R.mipmap.back_img_black);
        } else {
            videoPlayer.setVideoAllCallBack(null);
            super.onBackPressed();
        }
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    @Override
    public void showSuccess(String msg) {
        // After a successful sign-out in sign-in mode, the sign update screen opens for the same
        // itemId; every other mode just closes.
        if (videoType == 2) {
            startActivity(new Intent(context, SignUpdateActivity.class).putExtra("id", itemId));
            finish();
        } else {
            finish();
        }
    }
}
