/*
 * Plays the video whose address arrives in the "videoPath" intent extra, using an ExoPlayer
 * instance attached to the PlayerView. initWidget builds the player, a data source carrying an app
 * user agent, and a progressive media source, then starts playback at once. onPause and onResume
 * only pause and resume playback, and onDestroy releases the player.
 */
package com.syrivel.im.ui.activity.center;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import butterknife.BindView;

import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.syrivel.im.R;
import com.syrivel.im.base.BaseActivity;

public class VideoPlayActivity extends BaseActivity {

    @BindView
    PlayerView videoView;

    private String videoPath;

    /**
     * Created in initWidget; the lifecycle methods check it for null because they may run when it
     * was never built.
     */
    private SimpleExoPlayer player;

    @Override
    public void initWidget() {
        super.initWidget();
        videoPath = getIntent().getStringExtra("videoPath");
        AdaptiveTrackSelection.Factory trackSelectionFactory = new AdaptiveTrackSelection.Factory();
        player = ExoPlayerFactory.newSimpleInstance(this, new DefaultTrackSelector(trackSelectionFactory));
        videoView.setPlayer(player);
        // Fill mode stretches the video to the view's bounds instead of keeping its aspect ratio.
        videoView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
        // If the package info cannot be read, the user agent reports "?" as the app version.
        String version = "?";
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            version = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException ignore) {

        }
        String userAgent = "MyApplication" + "/" + version + " (Linux;Android " + Build.VERSION.RELEASE
                + ") " + "ExoPlayerLib/2.11.3";
        //创建数据源工厂
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(
                this, userAgent, null);
        Uri mp4VideoUri = Uri.parse(videoPath);
        //根据视频Uri创建媒体源
        ProgressiveMediaSource videoSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(mp4VideoUri);
        player.prepare(videoSource);
        // Playback starts as soon as the source is prepared, without waiting for user input.
        player.setPlayWhenReady(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (player != null) {
            // Releasing frees the player's decoders and threads; the player must not be used after
            // this.
            player.release();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (player != null) {
            // Pausing keeps the loaded media and position, so onResume continues from the same
            // place.
            player.setPlayWhenReady(false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (player != null) {
            player.setPlayWhenReady(true);
        }
    }

    @Override
    public int getResId() {
        return R.layout.activity_videoplay;
    }

}
