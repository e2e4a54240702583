/*
 * Handles the result of uploading a QR bitmap. On success it builds an image message from the
 * returned URL and the bitmap's size, opens the forward screen with it, and closes the current
 * view. On failure it shows a toast. Both paths hide the progress indicator.
 */
package com.syrivel.im.ui.activity.center;

import android.content.Intent;
import android.graphics.Bitmap;

import com.google.gson.Gson;
import com.syrivel.im.entity.MessageInfo;
import com.syrivel.im.oss.OssUploader;
import com.syrivel.im.ui.activity.chat.ForwardActivity;

class MyCodeUploadCallback implements OssUploader.UploadListener
{
    final MyCodeActivity.MyCodeShareTask host;
    final Bitmap qrBitmap;

    MyCodeUploadCallback(MyCodeActivity.MyCodeShareTask host, Bitmap qrBitmap) {
        this.host = host;
        this.qrBitmap = qrBitmap;
    }

    @Override
    public void onUploadSuccess(String url, String key) {
        MessageInfo messageInfo = new MessageInfo();
        messageInfo.messageType = MessageInfo.MessageType.IMAGE;
        MessageInfo.ImageBean imageBean = new MessageInfo.ImageBean();
        messageInfo.image = imageBean;
        imageBean.imageUrl = url;
        imageBean.width = qrBitmap.getWidth();
        imageBean.height = qrBitmap.getHeight();
        // content is serialized before isQr is set, so the JSON stored in content does not include
        // the true flag that the image object carries.
        messageInfo.content = new Gson().toJson(messageInfo.image);
        imageBean.isQr = true;
        Intent intent = new Intent(host.activity, ForwardActivity.class);
        intent.putExtra("type", 0);
        intent.putExtra("messageinfo", messageInfo);
        host.activity.startActivity(intent);
        host.activity.dismiss();
        host.activity.dismissProgress();
    }

    @Override
    public void onUploadFailure(String error) {
        host.activity.toast("二维码图片生成失败");
        host.activity.dismissProgress();
    }

    @Override
    public void onUploadProgress(int progress) {
    }
}
