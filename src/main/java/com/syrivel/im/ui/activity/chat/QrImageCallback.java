/*
 * Handles the upload of a group QR-code bitmap. On success it wraps the uploaded URL and the
 * bitmap's size in an image MessageInfo and opens ForwardActivity with it; on failure it shows a
 * toast. Both paths hide the progress indicator.
 */
package com.syrivel.im.ui.activity.chat;

import android.content.Intent;
import android.graphics.Bitmap;

import com.google.gson.Gson;
import com.syrivel.im.entity.MessageInfo;
import com.syrivel.im.oss.OssUploader;

class QrImageCallback implements OssUploader.UploadListener {
    final GroupCodeActivity.ShareMenuListener owner;
    final Bitmap qrBitmap;

    QrImageCallback(GroupCodeActivity.ShareMenuListener owner, Bitmap qrBitmap) {
        this.owner = owner;
        this.qrBitmap = qrBitmap;
    }

    @Override
    public void onUploadProgress(int progress) {
    }

    @Override
    public void onUploadSuccess(String url, String tag) {
        MessageInfo messageInfo = new MessageInfo();
        messageInfo.messageType = MessageInfo.MessageType.IMAGE;
        MessageInfo.ImageBean imageBean = new MessageInfo.ImageBean();
        messageInfo.image = imageBean;
        imageBean.imageUrl = url;
        // Width and height come from the local bitmap that was uploaded, so the message reports
        // the size of the generated code.
        imageBean.width = qrBitmap.getWidth();
        messageInfo.image.height = qrBitmap.getHeight();
        // content holds the image as JSON at this point; isQr is set afterwards, on the object
        // only.
        messageInfo.content = new Gson().toJson(messageInfo.image);
        messageInfo.image.isQr = true;

        Intent intent = new Intent(owner.activity, ForwardActivity.class);
        intent.putExtra("type", 0);
        intent.putExtra("messageinfo", messageInfo);
        owner.activity.startActivity(intent);
        // The owner's activity is closed, and its progress hidden, only after the forward screen
        // has been started.
        owner.activity.dismiss();
        owner.activity.dismissProgress();
    }

    @Override
    public void onUploadFailure(String error) {
        owner.activity.toast("\u4e8c\u7ef4\u7801\u56fe\u7247\u751f\u6210\u5931\u8d25");
        owner.activity.dismissProgress();
    }
}
