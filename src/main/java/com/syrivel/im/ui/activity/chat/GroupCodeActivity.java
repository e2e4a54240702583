/*
 * Shows a group's QR code and lets the user save or share it as an image. initWidget reads the
 * sessionInfo extra, shows the avatar and name, and asks CodePresenter for the code of
 * sessionInfo.toId. showCode wraps that code in a CodeInfo, serialises it as JSON and draws it as
 * an 800×800 QR bitmap with the avatar. Save and share run GroupCodeCapture on layCode after 500
 * ms, and the listener they pass decides what happens to the captured image.
 */
package com.syrivel.im.ui.activity.chat;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.syrivel.im.R;
import com.syrivel.im.base.BaseActivity;
import com.syrivel.im.entity.CodeInfo;
import com.syrivel.im.entity.SessionInfo;
import com.syrivel.im.presenter.CodePresenter;
import com.syrivel.im.presenter.base.Attachable;
import com.syrivel.im.ui.widget.SharePopWindow;
import com.syrivel.im.util.ImageLoader;
import com.syrivel.im.util.QrImageUtils;
import com.syrivel.im.view.GroupCodeView;

/**
 * 群二维码
 */
public class GroupCodeActivity extends BaseActivity<CodePresenter> implements GroupCodeView {
    @BindView(R.id.header)
    ImageView header;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.img_code)
    ImageView imgCode;
    @BindView(R.id.lay_code)
    LinearLayout layCode;
    @BindView(R.id.save)
    TextView save;
    @BindView(R.id.share)
    TextView share;

    private SessionInfo sessionInfo;

    /**
     * Holds the QR bitmap from the last showCode call.
     */
    private Bitmap codeBitmap;

    @Override
    public int getResId() {
        return R.layout.activity_group_code;
    }

    @Override
    public Attachable initPresenter() {
        return new CodePresenter(this);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        sessionInfo = (SessionInfo) getIntent().getSerializableExtra("sessionInfo");
        // Without a session, setup stops here: nothing is fetched and the views stay empty.
        if (sessionInfo == null) {
            toast("数据异常");
            return;
        }
        ImageLoader.load(this, sessionInfo.header, header);
        name.setText(sessionInfo.name);
        getPresenter().fetchCode(sessionInfo.toId);
    }

    @OnClick({R.id.save, R.id.share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.save:
                // A progress dialog is shown first; the capture then runs on the UI thread 500 ms
                // later and passes its result to GroupCodeSaveListener.
                GroupCodeCapture save = new GroupCodeCapture(this, layCode, new GroupCodeSaveListener(this));
                showProgress("正在生成二维码图片");
                layCode.postDelayed(save, 500);
                break;
            case R.id.share:
                SharePopWindow window = new SharePopWindow(this);
                // The share menu's first action saves the image through BitmapSaver.INSTANCE; the
                // second shares it through ShareBitmapListener.
                window.setOnMenuClickListener(new ShareMenuListener(this) {
                    @Override
                    public void onFirstAction() {
                        GroupCodeCapture save = new GroupCodeCapture(GroupCodeActivity.this, layCode, BitmapSaver.INSTANCE);
                        showProgress("正在生成二维码图片");
                        layCode.postDelayed(save, 500);
                    }

                    @Override
                    public void onSecondAction() {
                        // Here this is the anonymous menu listener, which holds the activity in
                        // its field, not GroupCodeActivity itself.
                        GroupCodeCapture share = new GroupCodeCapture(GroupCodeActivity.this, layCode, new ShareBitmapListener(this));
                        showProgress("正在生成二维码图片");
                        layCode.postDelayed(share, 500);
                    }
                });
                window.showAt(view, getWindow());
                break;
        }
    }

    @Override
    public void showCode(String msg) {
        CodeInfo codeInfo = new CodeInfo();
        codeInfo.type = 0;
        codeInfo.code = msg;
        // The avatar is copied from the drawing cache before the cache is turned off, because
        // turning it off releases the cached bitmap.
        header.setDrawingCacheEnabled(true);
        Bitmap bitmap = Bitmap.createBitmap(header.getDrawingCache());
        header.setDrawingCacheEnabled(false);
        codeBitmap = QrImageUtils.createQrCode(new Gson().toJson(codeInfo), 800, 800, bitmap);
        imgCode.setImageBitmap(codeBitmap);
    }

    @Override
    public void onFailure(String msg, int code) {
        // Any failure closes the screen before the base class handles the message.
        finish();
        super.onFailure(msg, code);
    }

    /**
     * Menu listener of the share menu; it keeps the activity for the upload callback.
     */
    abstract static class ShareMenuListener implements SharePopWindow.OnMenuClickListener {
        final GroupCodeActivity activity;

        ShareMenuListener(GroupCodeActivity activity) {
            this.activity = activity;
        }
    }
}
