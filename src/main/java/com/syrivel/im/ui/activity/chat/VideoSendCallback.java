/*
 * Completes sending a recorded video once the cover upload settles. Success and failure both build
 * a VIDEO MessageInfo with the local video path, a cover URL and the duration read from the file,
 * post it on EventBus as a MessagePositionEvent, and finish PhotographyActivity. Success uses the
 * uploaded URL as the cover, and failure falls back to the coverUrl given at construction.
 */
package com.syrivel.im.ui.activity.chat;

import android.media.MediaMetadataRetriever;

import com.google.gson.Gson;
import com.syrivel.im.entity.MessageInfo;
import com.syrivel.im.event.MessagePositionEvent;
import com.syrivel.im.oss.OssUploader;

import org.greenrobot.eventbus.EventBus;

class VideoSendCallback implements OssUploader.UploadListener {
    final PhotographyActivity activity;
    final String videoPath;
    final String coverUrl;

    VideoSendCallback(PhotographyActivity activity, String videoPath, String coverUrl) {
        this.activity = activity;
        this.videoPath = videoPath;
        this.coverUrl = coverUrl;
    }

    @Override
    public void onUploadProgress(int progress) {
    }

    @Override
    public void onUploadSuccess(String url, String tag) {
        activity.dismissProgress();
        MessageInfo messageInfo = new MessageInfo();
        messageInfo.messageType = MessageInfo.MessageType.VIDEO;
        MessageInfo.VideoBean videoBean = new MessageInfo.VideoBean();
        videoBean.pathUrl = videoPath;
        videoBean.imageUrl = url;
        // 9 = METADATA_KEY_DURATION
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        try {
            // Duration is read from the local file; extractMetadata returns milliseconds as text,
            // and a null or non-numeric value makes parseInt throw, which skips the post and the
            // finish.
            mmr.setDataSource(videoBean.pathUrl);
            videoBean.videoTime = Integer.parseInt(mmr.extractMetadata(9));
        } finally {
            // release runs in finally whether or not parsing succeeded, and any exception it
            // throws is swallowed so it cannot replace one from parsing.
            try { mmr.release(); } catch (Exception ignored) { }
        }
        messageInfo.video = videoBean;
        // The message carries the video both as the bean object and as its JSON in content.
        messageInfo.content = new Gson().toJson(videoBean);
        EventBus.getDefault().post(new MessagePositionEvent(messageInfo, messageInfo.messageType));
        activity.finish();
    }

    @Override
    public void onUploadFailure(String error) {
        activity.dismissProgress();
        MessageInfo messageInfo = new MessageInfo();
        messageInfo.messageType = MessageInfo.MessageType.VIDEO;
        MessageInfo.VideoBean videoBean = new MessageInfo.VideoBean();
        videoBean.pathUrl = videoPath;
        // Failure still sends the video, with the cover URL passed in instead of an uploaded one.
        videoBean.imageUrl = coverUrl;
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        try {
            mmr.setDataSource(videoBean.pathUrl);
            videoBean.videoTime = Integer.parseInt(mmr.extractMetadata(9));
        } finally {
            try { mmr.release(); } catch (Exception ignored) { }
        }
        messageInfo.video = videoBean;
        messageInfo.content = new Gson().toJson(videoBean);
        // The message is posted exactly as on success, so receivers cannot tell from the event
        // whether the upload failed.
        EventBus.getDefault().post(new MessagePositionEvent(messageInfo, messageInfo.messageType));
        activity.finish();
    }
}
