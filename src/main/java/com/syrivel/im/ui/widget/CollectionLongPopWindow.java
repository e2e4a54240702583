/*
 * Shows a full-width long-press menu for one saved collection record, offering delete and forward.
 * Delete hands the record id to a registered CollectionLongPressListener. Forward picks a target
 * by record.type and starts an activity, treating record.context as goods JSON, plain text or an
 * image URL. Every click ends by dismissing the popup, and dismiss also releases the ButterKnife
 * bindings made in the constructor, so an instance is meant to be shown once.
 */
package com.syrivel.im.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;

import com.bumptech.glide.RequestBuilder;
import com.google.gson.Gson;
import com.syrivel.im.R;
import com.syrivel.im.entity.GoodsDetailsEntity;
import com.syrivel.im.entity.MessageInfo;
import com.syrivel.im.entity.MyCollectionEntity;
import com.syrivel.im.ui.activity.chat.ForwardActivity;
import com.syrivel.im.ui.activity.market.ShareGoodsActivity;
import com.syrivel.im.util.AppUtils;
import com.syrivel.im.util.QrImageUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public class CollectionLongPopWindow extends PopupWindow {
    private Context context;
    /**
     * The record acted on: its id is passed on delete, and its type and context decide how the
     * forward is built.
     */
    private MyCollectionEntity.RecordsBean record;
    private Unbinder unbinder;
    private CollectionLongPressListener messageClickListener;
    /**
     * Built anew on each forward click; the image case fills it later from the Glide callback,
     * which reads this field rather than a local.
     */
    private MessageInfo messageInfo;

    @SuppressLint("ClickableViewAccessibility")
    public CollectionLongPopWindow(Context context, MyCollectionEntity.RecordsBean record) {
        super(context);
        View itemView = LayoutInflater.from(context).inflate(R.layout.pop_collection_long, null);
        setContentView(itemView);
        // Binding wires the del and collection_forward views to onViewClicked, and the returned
        // Unbinder is released in dismiss.
        unbinder = ButterKnife.bind(this, itemView);
        this.context = context;
        this.record = record;

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setTouchable(true);
        // Being focusable lets the popup take key events, so the back key closes it.
        setFocusable(true);

    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Releases the click listeners bound in the constructor, so after this the buttons no
        // longer reach onViewClicked.
        unbinder.unbind();
    }

    @OnClick({R.id.del, R.id.collection_forward})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.del:
                if (messageClickListener != null) {
                    // Delete only reports the id and leaves removing the record to the listener;
                    // with no listener the popup just closes.
                    messageClickListener.onDeleteCilck(record.id);
                }
                dismiss();
                break;
            case R.id.collection_forward:
                messageInfo = new MessageInfo();
                // Type 0 is goods, 1 is text and 2 is an image; any other value starts nothing and
                // the popup simply closes.
                switch (record.type) {
                    case 0:
                        // For goods, record.context is parsed as JSON into GoodsDetailsEntity,
                        // which is passed whole to the share screen; messageInfo is not used on
                        // this path.
                        GoodsDetailsEntity goodsDeatils = new Gson().fromJson(record.context, GoodsDetailsEntity.class);
                        Intent intent = new Intent(context, ShareGoodsActivity.class);
                        intent.putExtra("goodsDeatils", goodsDeatils);
                        context.startActivity(intent);
                        break;
                    case 1:
                        // For text, record.context becomes the message body and ForwardActivity
                        // gets type 1.
                        messageInfo.messageType = MessageInfo.MessageType.TEXT;
                        MessageInfo.TextBean textBean = new MessageInfo.TextBean();
                        textBean.content = record.context;
                        messageInfo.text = textBean;

                        Intent intent2 = new Intent(context, ForwardActivity.class);
                        intent2.putExtra("messageinfo", messageInfo);
                        intent2.putExtra("type", 1);
                        context.startActivity(intent2);
                        break;
                    case 2:
                        messageInfo.messageType = MessageInfo.MessageType.IMAGE;
                        final MessageInfo.ImageBean imageBean = new MessageInfo.ImageBean();
                        // Both the memory and disk caches are skipped, so the image is fetched
                        // fresh each time rather than reused.
                        RequestBuilder request = (RequestBuilder) ((RequestBuilder) Glide.with(context).asBitmap().skipMemoryCache(true))
                                .diskCacheStrategy(DiskCacheStrategy.NONE);
                        // The URL in record.context is loaded as a Bitmap; nothing is forwarded
                        // until onResourceReady runs, so a failed load starts no activity.
                        request.load(record.context);
                        request.into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                // the image is forwarded with a flag telling whether it holds a QR code
                                String text = AppUtils.decodeQrCode(BGAQRCodeUtil.getDecodeAbleBitmap(QrImageUtils.saveBitmapToFile(resource)));
                                imageBean.imageUrl = record.context;
                                // Width and height come from the decoded bitmap, so the forwarded
                                // message carries the image's actual pixel size.
                                imageBean.width = resource.getWidth();
                                imageBean.height = resource.getHeight();
                                imageBean.isQr = !TextUtils.isEmpty(text);
                                messageInfo.image = imageBean;
                                Intent intent3 = new Intent(context, ForwardActivity.class);
                                intent3.putExtra("messageinfo", messageInfo);
                                // Image forwards use type 0, while text forwards use 1.
                                intent3.putExtra("type", 0);
                                context.startActivity(intent3);
                            }
                        });
                        break;
                }
                // Dismiss runs right after the load is queued, so the callback above can fire
                // after the popup has closed; it reads only context, record and messageInfo, which
                // unbinding leaves in place.
                dismiss();
                break;
        }
    }

    /**
     * Register the listener before the user taps delete; with none set, delete just dismisses.
     */
    public void setOnMessageClickListener(CollectionLongPressListener messageClickListener) {
        this.messageClickListener = messageClickListener;
    }

    public interface CollectionLongPressListener {
        void onDeleteCilck(String id);
    }


}
