/*
 * Bottom popup with actions for one chat image: forward it, collect it, save it to storage, or
 * follow a QR code found in it. showSaveImage stores the message, dims the host window and shows
 * the popup, while Glide loads the full image in the background. When the bitmap arrives and the
 * popup is still up, it is written to a file and decoded as a QR code, and the result fills
 * imageCode and shows or hides the code entry. dismiss reads the window stored by showSaveImage,
 * so it must come after a show. The send and storage actions need the listener set through
 * setOnMenuClickListener.
 */
package com.syrivel.im.ui.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;

import com.google.gson.Gson;
import com.syrivel.im.R;
import com.syrivel.im.api.SocialApi;
import com.syrivel.im.api.SearchFriendApi;
import com.syrivel.im.base.MApplication;
import com.syrivel.im.entity.CodeInfo;
import com.syrivel.im.entity.MessageInfo;
import com.syrivel.im.network.RetrofitClient;
import com.syrivel.im.ui.activity.chat.AddGroupActivity;
import com.syrivel.im.ui.activity.chat.ForwardActivity;
import com.syrivel.im.ui.activity.market.GoodsDetailsActivity;
import com.syrivel.im.util.AppUtils;
import com.syrivel.im.util.PermissionHelper;
import com.syrivel.im.util.QrImageUtils;
import com.syrivel.im.util.user.ConfigManager;

import rx.schedulers.Schedulers;

import retrofit2.Retrofit;
import rx.android.schedulers.AndroidSchedulers;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public class SaveImgPopWindow extends PopupWindow {

    /**
     * Entry for following a QR code; it stays hidden unless the decoded image text is non-empty.
     */
    @BindView(R.id.code)
    TextView code;
    /**
     * Only read by the send and storage actions, which cast it to PhotoDialogCallback.SaveAction.
     */
    private OnMenuClickListener menuClickListener;
    private Unbinder unbinder;
    /**
     * Host window dimmed by showSaveImage and restored by dismiss.
     */
    private Window window;
    final Context context;
    /**
     * Decoded QR text of the current image; null or empty when none was found, and parsed as JSON
     * when the code entry is tapped.
     */
    private String imageCode;
    private MessageInfo messageInfo;

    /**
     * Full-width, content-high and focusable popup that slides in from the bottom.
     */
    public SaveImgPopWindow(Context context) {
        super(context);
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.pop_save_img, null);
        setContentView(view);
        unbinder = ButterKnife.bind(this, view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setTouchable(true);
        setFocusable(true);
        setAnimationStyle(R.style.anim_popup_bottom);
    }

    public void showSaveImage(View parent, Window window,MessageInfo messageInfo) {
        this.messageInfo = messageInfo;
        String url = messageInfo.image.imageUrl;
        // Drops everything from "?x-oss-process=image" on, so "a.jpg?x-oss-process=image/resize"
        // becomes "a.jpg". A URL without that text is unchanged, because split then returns the
        // whole string as element 0.
        url=url.split("\\?x-oss-process=image")[0];
        // Both caches are skipped, so every call downloads the image again.
        RequestBuilder builder = Glide.with(context).asBitmap().skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        builder.load(url);
        builder.into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // If the popup was closed before the download finished, dismiss has already
                // unbound the views and code is null, so nothing is decoded or touched.
                if (isShowing()) {
                    // the scan entry is only shown when the image holds a QR code
                    String qrSavePath = QrImageUtils.saveBitmapToFile(resource);
                    imageCode = AppUtils.decodeQrCode(BGAQRCodeUtil.getDecodeAbleBitmap(qrSavePath));
                    // The flag is set on the same MessageInfo that the forward action later passes
                    // on.
                    messageInfo.image.isQr=!TextUtils.isEmpty(imageCode);
                    code.setVisibility(TextUtils.isEmpty(imageCode) ? View.GONE : View.VISIBLE);
                }
            }
        });
        this.window = window;
        // Dims the host window to 0.6 alpha while the popup is open.
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.alpha = 0.6f;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(attributes);
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Undoes the dimming from showSaveImage.
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.alpha = 1f;
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(attributes);
        // The binding clears code and all click listeners, and a second unbind throws, so each
        // instance can be dismissed only once.
        unbinder.unbind();
    }

    /**
     * Any tap other than an invalid QR code also dismisses the popup.
     */
    @OnClick({R.id.close, R.id.forward, R.id.send, R.id.storage, R.id.code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close:
                dismiss();
                break;
            case R.id.forward:
                Intent forward = new Intent(context, ForwardActivity.class);
                // The whole message goes to the forward screen as a "messageinfo" extra.
                forward.putExtra("type", 0);
                forward.putExtra("messageinfo", messageInfo);
                context.startActivity(forward);
                dismiss();
                break;
            case R.id.send:
                if(menuClickListener!=null){
                    // The listener must be a PhotoDialogCallback.SaveAction; any other
                    // implementation fails this cast.
                    PhotoDialogCallback.SaveAction listener = (PhotoDialogCallback.SaveAction) menuClickListener;
                    PhotoDialog dialog = listener.callback.dialog;
                    MessageInfo item = dialog.messages.get(listener.position);
                    String sourceId;
                    int sourceType;
                    // Picks the collection source. For type 0 it is the sender with kind 2.
                    // Otherwise, if the current user did not send the message, it is toId with
                    // kind 1, and if the user did send it, it is fromId with kind 2. Example: type
                    // 1 from user 7 while user 9 is logged in gives toId and kind 1.
                    if (item.type == 0) {
                        sourceId = item.fromId + "";
                        sourceType = 2;
                    } else if (!ConfigManager.getInstance().getUser().id.equals("" + item.fromId)) {
                        sourceId = item.toId + "";
                        sourceType = 1;
                    } else {
                        sourceId = item.fromId + "";
                        sourceType = 2;
                    }
                    String uuid = item.uuid;
                    String imageUrl = item.image.imageUrl.split("\\?x-oss-process=image")[0];
                    SocialApi socialApi = RetrofitClient.getInstance().getRetrofit().create(SocialApi.class);
                    // Collection kind 2 with the cleaned image URL. The result is handled by
                    // CollectSubscriber with the photo dialog.
                    socialApi.saveCollection(uuid, 2, imageUrl, sourceType, sourceId).subscribeOn(Schedulers.io())
                            .unsubscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new CollectSubscriber(dialog));
                }
                // The popup closes even when no listener is set.
                dismiss();
                break;
            case R.id.storage:
                if (menuClickListener != null) {
                    PhotoDialogCallback.SaveAction listener = (PhotoDialogCallback.SaveAction) menuClickListener;
                    PermissionHelper permissionHelper = PermissionHelper.getInstance();
                    int position = listener.position;
                    // Saving runs in ImageSaveCallback only after the storage permission request
                    // returns.
                    permissionHelper.requestPermission("STORAGE", null, "存储空间",
                            new ImageSaveCallback(listener, position));
                }
                dismiss();
                break;
            case R.id.code:
                CodeInfo codeInfo = null;
                try {
                    Gson gson = new Gson();
                    // Gson returns null for a null or empty string, so an image without a code
                    // also reaches the invalid-code toast.
                    codeInfo = gson.fromJson(imageCode, CodeInfo.class);
                } catch (Exception e) {
                    // unparsable content is reported as an invalid code below
                }
                if (codeInfo == null) {
                    Toast.makeText(MApplication.appContext, "无效的二维码内容", Toast.LENGTH_SHORT).show();
                    // Returns without dismissing, so the popup stays open after an invalid code.
                    return;
                }
                // Type 0 opens the group join screen, type 1 searches for a friend by code, type 2
                // opens goods details, and any other type shows the invalid-code toast.
                switch (codeInfo.type) {
                    case 0:
                        Intent groupIntent = new Intent(context, AddGroupActivity.class);
                        groupIntent.putExtra("code", codeInfo.code);
                        context.startActivity(groupIntent);
                        break;
                    case 1:
                        String code = codeInfo.code;
                        Retrofit retrofit = RetrofitClient.getInstance().getRetrofit();
                        SearchFriendApi api = retrofit.create(SearchFriendApi.class);
                        api.searchFriend(code, "qr").subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new AddFriendSubscriber(this));
                        break;
                    case 2:
                        int goodsId;
                        // A code that is not a decimal integer is reported as an invalid code.
                        try {
                            goodsId = Integer.parseInt(codeInfo.code);
                        } catch (NumberFormatException e) {
                            Toast.makeText(MApplication.appContext, "无效的二维码内容", Toast.LENGTH_SHORT).show();
                            // Leaves the inner switch only, so the popup is still dismissed below.
                            break;
                        }
                        Intent shop = new Intent(context, GoodsDetailsActivity.class);
                        shop.putExtra("goodsId", goodsId);
                        context.startActivity(shop);
                        break;
                    default:
                        Toast.makeText(MApplication.appContext, "无效的二维码内容", Toast.LENGTH_SHORT).show();
                        break;

                }
                dismiss();
                break;

        }
    }

    public void setOnMenuClickListener(OnMenuClickListener listener) {
        this.menuClickListener = listener;
    }

    /**
     * Declares no methods; the callers above cast it to PhotoDialogCallback.SaveAction.
     */
    public interface OnMenuClickListener {
    }
}
