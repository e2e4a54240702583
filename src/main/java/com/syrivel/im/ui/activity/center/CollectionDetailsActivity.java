/*
 * Shows one saved collection item passed in the intent and offers share, delete and save through a
 * pop-up menu. initWidget reads the item and shows either its text (type 1) or its image URL
 * loaded into the image view (type 2). The action button opens CollectionMenuPopWindow, whose
 * listener sends goods (type 0) to ShareGoodsActivity, sends text and images to ForwardActivity,
 * and passes deletions to ListActionPresenter. The screen closes in onComplete. Every menu action
 * reads the collection field set in initWidget, so initWidget has to run first.
 */
package com.syrivel.im.ui.activity.center;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.syrivel.im.R;
import com.syrivel.im.base.BaseActivity;
import com.syrivel.im.entity.GoodsDetailsEntity;
import com.syrivel.im.entity.MessageInfo;
import com.syrivel.im.entity.MyCollectionEntity;
import com.syrivel.im.presenter.ListActionPresenter;
import com.syrivel.im.presenter.Attachable;
import com.syrivel.im.util.AppUtils;
import com.syrivel.im.util.PermissionHelper;
import com.syrivel.im.util.QrImageUtils;
import com.syrivel.im.ui.activity.chat.ForwardActivity;
import com.syrivel.im.ui.activity.market.ShareGoodsActivity;
import com.syrivel.im.ui.widget.CollectionMenuPopWindow;
import com.syrivel.im.view.SimpleView;

import java.util.ArrayList;
import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;

public class CollectionDetailsActivity extends BaseActivity<ListActionPresenter> implements SimpleView {

    @BindView(R.id.source_name)
    TextView sourceName;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.text)
    TextView text;
    /**
     * Item read from the "collection" extra. Its type picks the layout and the menu behaviour, and
     * its context holds text, an image URL or goods JSON depending on that type.
     */
    MyCollectionEntity.RecordsBean collection;

    /**
     * Rebuilt on each share click and filled in before it is put into the forward intent. For
     * images it is completed inside the Glide callback.
     */
    private MessageInfo message;

    @Override
    public Attachable initPresenter() {
        return new ListActionPresenter(this);
    }


    @Override
    public void initWidget() {
        super.initWidget();

        // The extra must be a serialized MyCollectionEntity.RecordsBean: a missing extra gives
        // null, and a different type fails this cast.
        collection = (MyCollectionEntity.RecordsBean) getIntent().getSerializableExtra("collection");

        // On null, only a toast is shown and the views keep their layout state.
        if (collection == null) {
            toast("数据异常");
            return;
        }

        sourceName.setText(collection.name);
        time.setText(collection.createTime);
        // Type 1 shows context as text and hides the image. Type 2 loads context as an image URL,
        // with default_img shown while loading and on error. Any other type, such as 0, leaves
        // both views as the layout sets them.
        switch (collection.type) {
            case 1:
                text.setVisibility(View.VISIBLE);
                image.setVisibility(View.GONE);
                text.setText(collection.context);
                break;
            case 2:
                Glide.with(this).load(collection.context).placeholder(R.mipmap.default_img).error(R.mipmap.default_img).fitCenter().into(image);
                text.setVisibility(View.GONE);
                image.setVisibility(View.VISIBLE);
                break;
        }
    }


    @OnClick(R.id.action)
    public void onViewClicked() {
        // A new pop-up is built on every click, with a listener that captures this activity
        // through MenuClickAdapter.
        CollectionMenuPopWindow menuPopWindow = new CollectionMenuPopWindow(this);
        menuPopWindow.setOnMenuClickListener(new MenuClickAdapter(this) {
            @Override
            public void onShareClick() {
                message = new MessageInfo();
                // Type 0 parses context as GoodsDetailsEntity JSON and opens ShareGoodsActivity.
                // Type 1 wraps context in a text message and forwards it with type extra 1. Type 2
                // loads the image first and forwards it with type extra 0. Other types do nothing.
                switch (collection.type) {
                    case 0:
                        Gson gson = new Gson();
                        GoodsDetailsEntity goods = gson.fromJson(collection.context, GoodsDetailsEntity.class);
                        Intent intent = new Intent(CollectionDetailsActivity.this, ShareGoodsActivity.class);
                        // The key is used exactly as spelled, so any reader of this extra must use
                        // the same spelling.
                        intent.putExtra("goodsDeatils", goods);
                        startActivity(intent);
                        break;
                    case 1:
                        message.messageType = MessageInfo.MessageType.TEXT;
                        MessageInfo.TextBean textBean = new MessageInfo.TextBean();
                        textBean.content = collection.context;
                        message.text = textBean;
                        Intent intentText = new Intent(CollectionDetailsActivity.this, ForwardActivity.class);
                        intentText.putExtra("messageinfo", message);
                        intentText.putExtra("type", 1);
                        startActivity(intentText);
                        break;
                    case 2:
                        message.messageType = MessageInfo.MessageType.IMAGE;
                        MessageInfo.ImageBean imageBean = new MessageInfo.ImageBean();
                        // The progress dialog stays up until the bitmap arrives and is dismissed
                        // in onResourceReady before navigating, or in onLoadFailed.
                        showProgress("正在获取图片");
                        // The image is fetched as a Bitmap because its size and QR content are
                        // needed before forwarding.
                        RequestBuilder<Bitmap> requestBuilder = Glide.with(CollectionDetailsActivity.this)
                                .asBitmap();
                        requestBuilder.load(collection.context);
                        requestBuilder.into(new SimpleTarget() {
                            @Override
                            public void onResourceReady(@NonNull Object o, @Nullable Transition transition) {
                                // asBitmap makes the resource a Bitmap, so this cast on the raw
                                // SimpleTarget holds.
                                Bitmap result = (Bitmap) o;
                                // The bitmap goes through QrImageUtils.saveBitmapToFile and
                                // BGAQRCodeUtil.getDecodeAbleBitmap before AppUtils.decodeQrCode.
                                // A non-empty decode result marks the image as a QR code.
                                String qrResult = AppUtils.decodeQrCode(BGAQRCodeUtil.getDecodeAbleBitmap(QrImageUtils.saveBitmapToFile(result)));
                                imageBean.imageUrl = collection.context;
                                // Size comes from the loaded bitmap; for example, a 1080×720 image
                                // gives width 1080 and height 720.
                                imageBean.width = result.getWidth();
                                imageBean.height = result.getHeight();
                                imageBean.isQr = !TextUtils.isEmpty(qrResult);
                                message.image = imageBean;
                                dismissProgress();
                                Intent intentImage = new Intent(CollectionDetailsActivity.this, ForwardActivity.class);
                                intentImage.putExtra("messageinfo", message);
                                intentImage.putExtra("type", 0);
                                startActivity(intentImage);
                            }

                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                dismissProgress();
                            }
                        });
                        break;
                }
            }

            @Override
            public void onDeleteClick() {
                // A delete sends a one-element id list containing this item's id.
                ArrayList<String> ids = new ArrayList<>();
                ids.add(collection.id);
                getPresenter().deleteItems(ids);
            }

            @Override
            public void onSaveClick() {
                // The save steps run only inside the callback given to PermissionHelper for
                // "STORAGE".
                PermissionHelper.getInstance().requestPermission("STORAGE", null, "存储空间", () -> {
                    showProgress("正在保存图片");
                    RequestBuilder<Bitmap> requestBuilder = Glide.with(CollectionDetailsActivity.this).asBitmap();
                    requestBuilder.load(collection.context);
                    // Inside the lambda, this is the anonymous listener, not the activity, because
                    // a lambda keeps the enclosing this.
                    requestBuilder.into(new CollectionDetailsImageTarget(this));
                });
            }
        });
        // The pop-up is anchored to sourceName and dims the window. The last argument is true only
        // for image items (type 2).
        menuPopWindow.showWithDim(sourceName, getWindow(), collection.type == 2);
    }

    @Override
    public int getResId() {
        return R.layout.activity_collection_details;
    }

    @Override
    public void onComplete() {
        toast("删除成功");
        finish();
    }

    /**
     * Menu listener of the collection menu; it keeps the activity for the save target.
     */
    abstract static class MenuClickAdapter implements CollectionMenuPopWindow.MenuClickListener {
        final CollectionDetailsActivity activity;

        MenuClickAdapter(CollectionDetailsActivity activity) {
            this.activity = activity;
        }
    }
}
