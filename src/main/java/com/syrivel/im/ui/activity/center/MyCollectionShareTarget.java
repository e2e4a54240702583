/*
 * Glide target for sharing a collected image. When the bitmap arrives, it checks whether the image
 * decodes as a QR code and fills the activity's message with the image URL, size and QR flag. It
 * then shows a forward dialog whose confirm posts that message and closes the screen.
 */
package com.syrivel.im.ui.activity.center;

import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.syrivel.im.entity.MessageInfo;
import com.syrivel.im.entity.MyCollectionEntity;
import com.syrivel.im.ui.widget.ForwardDialog;
import com.syrivel.im.util.AppUtils;
import com.syrivel.im.util.QrImageUtils;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;

class MyCollectionShareTarget extends SimpleTarget
{
    final MyCollectionActivity activity;
    final MessageInfo.ImageBean imageBean;
    final MyCollectionEntity.RecordsBean record;

    MyCollectionShareTarget(MyCollectionActivity activity, MessageInfo.ImageBean imageBean, MyCollectionEntity.RecordsBean record) {
        this.activity = activity;
        this.imageBean = imageBean;
        this.record = record;
    }

    @Override
    public void onResourceReady(@NonNull Object drawable, @Nullable Transition transition) {
        Bitmap bitmap = (Bitmap) drawable;
        // The bitmap is written to a file, read back in a decodable form and scanned; a non-empty
        // decoded string marks the image as a QR code.
        String url = AppUtils.decodeQrCode(BGAQRCodeUtil.getDecodeAbleBitmap(QrImageUtils.saveBitmapToFile(bitmap)));
        // The stored URL comes from the collected record, not from the decoded QR text, which is
        // used only to set the flag.
        imageBean.imageUrl = record.context;
        imageBean.width = bitmap.getWidth();
        imageBean.height = bitmap.getHeight();
        imageBean.isQr = !TextUtils.isEmpty(url);
        activity.messageInfo.image = imageBean;
        activity.messageInfo.content = new Gson().toJson(imageBean);
        ForwardDialog forwardDialog = new ForwardDialog(activity);
        forwardDialog.setOnDialogClickListener(new ForwardSendAndFinishAction(this));
        forwardDialog.showForward(activity.sessionInfo, activity.messageInfo, 0);
    }
}
