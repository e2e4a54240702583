package com.syrivel.im.message.shiping;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.syrivel.im.R;
import com.syrivel.im.base.BasePresenter;
import com.syrivel.im.base.RxAppActivity;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

/**
 * Plays one chat video full width. The address comes in the extra "url" and playback starts at
 * once.
 */
public class ShiPInBoFangActivity extends RxAppActivity {
    JCVideoPlayerStandard playerListVideoYoubian;

    @Override
    public BasePresenter initPresenter() {
        return new BasePresenter() {
        };
    }

    @Override
    protected int getResLayout() {
        return R.layout.shi_p_in_bo_fang_activity;
    }

    @Override
    protected void intView() {
    }

    @Override
    public void doNext(long num) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        if (playerListVideoYoubian.setUp(getIntent().getStringExtra("url"), JCVideoPlayer.SCREEN_LAYOUT_NORMAL, "")) {
            playerListVideoYoubian.startButton.performClick();
        }
    }

    @Override
    public void onBackPressed() {
        // Leaves full screen first, if the player is in it.
        if (JCVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        JCVideoPlayer.releaseAllVideos();
    }
}
