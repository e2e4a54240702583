/*
 * Uses a JCameraView to take a photo or record a video and hand the result to the chat. A photo is
 * saved to a file, wrapped in an IMAGE MessageInfo, posted on the default EventBus as a
 * MessagePositionEvent, and the screen closes. A recorded video keeps its file url. Its first
 * frame is saved and uploaded through OssUploader, and VideoSendCallback receives the activity,
 * the video url and the frame path. The activity's onPause and onResume are forwarded to the
 * camera view.
 */
package com.syrivel.im.ui.activity.chat;

import android.graphics.Bitmap;

import butterknife.BindView;

import com.cjt2325.cameralibrary.JCameraView;
import com.cjt2325.cameralibrary.listener.ErrorListener;
import com.cjt2325.cameralibrary.listener.JCameraListener;
import com.belletor.im.R;
import com.google.gson.Gson;
import com.syrivel.im.base.BaseActivity;
import com.syrivel.im.entity.MessageInfo;
import com.syrivel.im.event.MessagePositionEvent;
import com.syrivel.im.util.TimeUtils;
import com.syrivel.im.util.QrImageUtils;
import com.syrivel.im.oss.OssUploader;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

public class PhotographyActivity extends BaseActivity {
    @BindView(R.id.jCameraView)
    JCameraView jCameraView;
    public static final int initialCode = 0;
    @Override
    public int getResId() {
        return R.layout.activity_photography;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        // Recorded videos are written to an "xdd" path under the app's private files directory.
        jCameraView.setSaveVideoPath(this.getApplicationContext().getFilesDir().getAbsolutePath() + File.separator + "xdd");//录制视频路径
        jCameraView.setMediaQuality(1600000);
        jCameraView.setErrorLisenter(new ErrorListener() {
            @Override
            public void AudioPermissionError() {
                toast("未获得拍摄权限");
            }
            @Override
            public void onError() {
                toast("拍摄失败");
            }
        });
        jCameraView.setJCameraLisenter(new JCameraListener() {
            @Override
            public void captureSuccess(Bitmap bitmap) {
                MessageInfo messageInfo = new MessageInfo();
                messageInfo.messageType = MessageInfo.MessageType.IMAGE;
                MessageInfo.ImageBean imageBean=new MessageInfo.ImageBean();
                // The bitmap is written to a local file and its returned path becomes the image
                // url.
                imageBean.imageUrl = QrImageUtils.saveBitmapToFile(bitmap);
                messageInfo.image = imageBean;
                // content carries the same image bean as JSON, so the image field and content
                // describe the same file.
                messageInfo.content = new Gson().toJson(imageBean);
                // The event is posted before finish, so the listener receives the photo even
                // though this screen closes right away.
                EventBus.getDefault().post(new MessagePositionEvent(messageInfo, messageInfo.messageType));
                finish();
            }

            @Override
            public void recordSuccess(String url, Bitmap firstFrame) {//视频录制完成
                showProgress("视频生成中...");
                String imagePath = QrImageUtils.saveBitmapToFile(firstFrame);
                // The upload key comes from TimeUtils.buildKey with the frame's path. The progress
                // shown above is not dismissed here; the callback gets everything needed to
                // continue.
                OssUploader.getInstance().upload(TimeUtils.buildKey(1, imagePath), imagePath, new VideoSendCallback(PhotographyActivity.this,url,imagePath));

            }
        });
        // The left button closes the screen without posting anything.
        jCameraView.setLeftClickListener(() -> {
            finish();
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        jCameraView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        jCameraView.onResume();
    }
}
