/*
 * Minimal player for the URL passed as the "url" extra, with no modes and no server calls.
 * onCreate inflates the layout, and initPlayer configures the GSY player with gestures and its
 * back button enabled. The fullscreen button and the back key both go through OrientationUtils,
 * and the lifecycle callbacks pause, resume and release playback.
 */
package com.pelsaren.dfyc.ui.play_video;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.pelsaren.dfyc.R;

import me.jessyan.autosize.internal.CancelAdapt;

public class SimplePlayer extends AppCompatActivity implements CancelAdapt {

    StandardGSYVideoPlayer videoPlayer;
    OrientationUtils orientationUtils;
    private String videoUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_play);
        initPlayer();
    }

    private void initPlayer() {
        videoPlayer = findViewById(R.id.video_player);

        videoUrl = getIntent().getStringExtra("url");
        //设置视频相关配置
        videoPlayer.setUp(videoUrl, true, "");
        videoPlayer.getTitleTextView().setVisibility(View.GONE);
        videoPlayer.getBackButton().setVisibility(View.VISIBLE);
        //详情播放器的一些设置
        orientationUtils = new OrientationUtils(this, videoPlayer);
        // Routes the fullscreen button to OrientationUtils.resolveByClick, which switches the
        // activity's orientation.
        videoPlayer.getFullscreenButton().setOnClickListener(view -> onFullscreenClick(view));
        videoPlayer.setIsTouchWiget(true);
        videoPlayer.getBackButton().setOnClickListener(view -> onBackClick(view));
        videoPlayer.startPlayLogic();

    }

    private void onFullscreenClick(View view) {
        orientationUtils.resolveByClick();
    }

    private void onBackClick(View view) {
        onBackPressed();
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
        // Releases every player the GSY manager holds, then the orientation listener.
        GSYVideoManager.releaseAllVideos();
        if (orientationUtils != null)
            orientationUtils.releaseListener();
    }

    @Override
    public void onBackPressed() {
        // When OrientationUtils reports screen type 0, back clicks the fullscreen button, which
        // runs resolveByClick, and the activity stays open; otherwise callbacks are cleared and
        // the normal back runs.
        if (orientationUtils.getScreenType() == 0) {
            videoPlayer.getFullscreenButton().performClick();
            return;
        }
        videoPlayer.setVideoAllCallBack(null);
        super.onBackPressed();
    }
}
