/*
 * Shows the current user's avatar and nickname together with a QR code built from a string the
 * presenter supplies, and offers buttons to save or share that code. initWidget fills the profile
 * views and calls load. The result comes back in showResult, which wraps it in a CodeInfo,
 * serializes it with Gson and draws it as an 800 by 800 bitmap, passing in the avatar image.
 * Saving and sharing each start with a STORAGE permission request, handing the work to QrCodeTask
 * or ShareQrCodeListener.
 */
package com.syrivel.im.ui.activity.center;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belletor.im.R;
import com.google.gson.Gson;
import com.syrivel.im.base.BaseActivity;
import com.syrivel.im.entity.CodeInfo;
import com.syrivel.im.entity.UserEntity;
import com.syrivel.im.presenter.BasePresenter;
import com.syrivel.im.presenter.SingleStringPresenter;
import com.syrivel.im.ui.widget.SharePopWindow;
import com.syrivel.im.util.AppContext;
import com.syrivel.im.util.ImageLoader;
import com.syrivel.im.util.PermissionHelper;
import com.syrivel.im.util.QrImageUtils;
import com.syrivel.im.view.StringResultView;

public class MyCodeActivity extends BaseActivity<SingleStringPresenter> implements StringResultView {

    @BindView
    ImageView header;
    @BindView
    TextView name;
    @BindView
    ImageView imgCode;
    @BindView
    LinearLayout layCode;
    @BindView
    TextView save;
    @BindView
    TextView share;

    /**
     * Last QR bitmap produced by showResult; it stays null until the presenter has answered.
     */
    private Bitmap qrBitmap;

    @Override
    public BasePresenter.Attachable initPresenter() {
        return new SingleStringPresenter(this);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        UserEntity user = AppContext.ConfigManager.currentInstance().getUserInfo();
        ImageLoader.loadImage(this, user.headImg, header);
        name.setText(user.nickName);
        // The gender icon is shown only when sex is set. "M" picks the man image, and any other
        // value picks the woman image.
        if (!TextUtils.isEmpty(user.sex)) {
            Drawable nan = getResources().getDrawable(TextUtils.isEmpty(user.sex) || user.sex.equals("M") ? R.mipmap.man : R.mipmap.woman);
            name.setCompoundDrawablesWithIntrinsicBounds(null, null, nan, null);
        }
        getPresenter().load();
    }

    @OnClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.save://保存
                PermissionHelper.getInstance().requestPermission("STORAGE", null, "存储空间", new QrCodeTask(this));
                break;
            case R.id.share://分享
                SharePopWindow sharePopWindow = new SharePopWindow(this);
                sharePopWindow.setOnMenuClickListener(new MyCodeShareTask(this) {
                    @Override
                    public void onFirstAction() {
                        showProgress("正在生成二维码图片");
                        // The capture task is posted on layCode to run about 500 ms later on the
                        // UI thread, after the progress dialog has been shown.
                        MyCodeActivity.this.layCode.postDelayed(new QrCodeCaptureTask(MyCodeActivity.this, layCode, SaveBitmapCallback.INSTANCE), 500);
                    }

                    @Override
                    public void onSecondAction() {
                        // Here this refers to the anonymous MyCodeShareTask, not the activity. The
                        // listener therefore gets the menu object and reaches the activity through
                        // its field.
                        PermissionHelper.getInstance().requestPermission("STORAGE", null, "存储空间", new ShareQrCodeListener(this));
                    }
                });
                sharePopWindow.showAt(view, getWindow());
                break;
        }
    }

    @Override
    public void showResult(String result) {
        CodeInfo info = new CodeInfo();
        info.type = 1;
        info.code = result;
        Bitmap head;
        // The drawing cache exists only while it is enabled, so the avatar bitmap is made between
        // enabling the cache and turning it off again.
        header.setDrawingCacheEnabled(true);
        head = Bitmap.createBitmap(header.getDrawingCache());
        header.setDrawingCacheEnabled(false);
        qrBitmap = QrImageUtils.createQrCode(new Gson().toJson(info), 800, 800, head);
        imgCode.setImageBitmap(qrBitmap);
    }

    @Override
    public int getResId() {
        return R.layout.activity_mycode;
    }

    /**
     * Menu listener of the share menu; it keeps the activity for the capture and upload steps.
     */
    abstract static class MyCodeShareTask implements SharePopWindow.OnMenuClickListener {
        final MyCodeActivity activity;

        MyCodeShareTask(MyCodeActivity activity) {
            this.activity = activity;
        }
    }
}
