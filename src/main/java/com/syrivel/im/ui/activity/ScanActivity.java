/*
 * Scans QR codes with the camera, or decodes one from a picked image, and opens the screen that
 * matches the code. onScanQRCodeSuccess parses the scan text as CodeInfo JSON. Group codes go to
 * AddGroupActivity and goods codes to GoodsDetailsActivity, while user codes go to the presenter,
 * whose answer arrives in onAddFriendResult. The camera runs between onStart and onStop, and the
 * flash button switches the torch through flashOn.
 */
package com.syrivel.im.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.syrivel.im.R;
import com.syrivel.im.view.QrAddView;
import com.syrivel.im.base.BaseActivity;
import com.syrivel.im.entity.AddFriendEntity;
import com.syrivel.im.entity.CodeInfo;
import com.syrivel.im.presenter.QrAddFriendPresenter;
import com.syrivel.im.presenter.base.Attachable;
import com.syrivel.im.util.PermissionHelper;
import com.syrivel.im.ui.activity.center.MyCodeActivity;
import com.syrivel.im.ui.activity.chat.AddGroupActivity;
import com.syrivel.im.ui.activity.chat.DetailedInfoActivity;
import com.syrivel.im.ui.activity.chat.SearchDetailsActivity;
import com.syrivel.im.ui.activity.market.GoodsDetailsActivity;

import java.util.List;
import com.luck.picture.lib.tools.PictureFileUtils;

public class ScanActivity extends BaseActivity<QrAddFriendPresenter> implements QRCodeView.Delegate, QrAddView {

    @BindView(R.id.mZXingView)
    ZXingView mZXingView;
    @BindView(R.id.light)
    ImageView light;
    /**
     * Mirrors the last flash command from the light button; false means the next tap turns it on.
     */
    private boolean flashOn = false;

    @Override
    public void onAddFriendResult(AddFriendEntity data) {
        if (data == null) {
            toast("未查询到用户信息或用户无法通过扫码添加");
            return;
        }
        if (!TextUtils.isEmpty(data.friendId)) {
            Intent intent = new Intent(ScanActivity.this, DetailedInfoActivity.class);
            // The ID passed is data.id parsed as a long, not friendId.
            intent.putExtra("firendId", Long.parseLong(data.id));
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, SearchDetailsActivity.class);
            intent.putExtra("addType", "qr");
            intent.putExtra("userInfo", data);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public Attachable initPresenter() {
        return new QrAddFriendPresenter(this);
    }

    @Override
    public void initWidget() {

        super.initWidget();
        // Status bar tinting runs only from Lollipop up; any exception there is printed and
        // ignored so setup continues.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(getResources().getColor(R.color.textColor));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Registers this activity to receive scan results and brightness changes from the scanner
        // view.
        mZXingView.setDelegate(this);
        PackageManager pm = this.getApplicationContext().getPackageManager();
        // The flash button is hidden on devices without a camera flash, so the light case in
        // onViewClicked cannot be reached there.
        boolean flag = pm.hasSystemFeature("android.hardware.camera.flash");
        if (!flag) {
            light.setVisibility(View.GONE);
        }
    }

    // Appends the low-light hint to the scan box tip while it is dark and removes it again afterwards
    @Override
    public void onCameraAmbientBrightnessChanged(boolean light) {
        // Inside this method the parameter light shadows the ImageView field. The tip is only
        // changed when it is non-empty, and the contains check keeps the hint from being appended
        // twice.
        String tipText = mZXingView.getScanBoxView().getTipText();
        if (light) {
            if (!TextUtils.isEmpty(tipText)) {
                if (!tipText.contains("\n环境过暗，请打开闪光灯")) {
                    mZXingView.getScanBoxView().setTipText(tipText + "\n" + "环境过暗，请打开闪光灯");
                }
            }
        } else {
            if (!TextUtils.isEmpty(tipText)) {
                if (tipText.contains("\n环境过暗，请打开闪光灯")) {
                    // Cuts at the first hint, so any text after it is dropped too: "Scan" plus a
                    // newline plus the hint becomes "Scan".
                    String newTipText = tipText.substring(0, tipText.indexOf("\n环境过暗，请打开闪光灯"));
                    mZXingView.getScanBoxView().setTipText(newTipText);
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            if (resultCode == Activity.RESULT_OK) {
                List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
                String path;
                // Same preference as elsewhere: cropped, then compressed, then the original path
                // of the first item.
                if (images.get(0).isCut()) {
                    path = images.get(0).getCutPath();
                } else {
                    if (images.get(0).isCompressed()) {
                        path = images.get(0).getCompressPath();
                    } else {
                        path = images.get(0).getPath();
                    }
                }
                mZXingView.decodeQRCode(path);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The scanner view is destroyed and the picker cache cleared before the base class
        // teardown.
        mZXingView.onDestroy();
        PictureFileUtils.deleteAllCacheDirFile(this);

        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Starting here and stopping in onStop keeps the camera open only while the screen is
        // visible.
        mZXingView.startCamera();
        mZXingView.startSpotAndShowRect();
    }

    @Override
    protected void onStop() {
        mZXingView.stopCamera();
        flashOn = false;
        super.onStop();
    }


    @OnClick({R.id.album, R.id.my_code, R.id.back, R.id.light})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.album:
                // Requests storage permission and passes a PictureSelectorCallback for this
                // activity to handle the outcome.
                PermissionHelper.getInstance().requestPermission("STORAGE", null, "存储空间", new PictureSelectorCallback(this));
                break;
            case R.id.my_code:
                startActivity(new Intent(this, MyCodeActivity.class));
                break;
            case R.id.back:
                finish();
                break;
            case R.id.light:
                // flashOn tracks taps on this button and is reset when the camera stops.
                if (flashOn) {
                    mZXingView.closeFlashlight();
                } else {
                    mZXingView.openFlashlight();
                }
                flashOn = !flashOn;

                break;
        }
    }

    @Override
    public void onScanQRCodeSuccess(String s) {

        // Malformed JSON is swallowed and leaves codeInfo null. That case and unknown types both
        // show a toast and close the scanner.
        CodeInfo codeInfo = null;
        try {
            codeInfo = new Gson().fromJson(s, CodeInfo.class);
        } catch (Exception e) {

        }
        if (codeInfo == null) {
            toast("无效的二维码内容");
            finish();
        } else {
            // 0: group code, 1: user code, 2: goods code
            switch (codeInfo.type) {
                case 0:
                    Intent intent = new Intent(this, AddGroupActivity.class);
                    intent.putExtra("code", codeInfo.code);
                    startActivity(intent);
                    finish();
                    break;
                case 1:
                    // The scanner stays open; the presenter's answer comes back through
                    // onAddFriendResult.
                    getPresenter().addFriendByQr(codeInfo.code);
                    break;
                case 2:
                    int goodsId;
                    // A non-numeric code such as "abc" throws NumberFormatException, and the break
                    // inside the catch leaves the switch after closing the screen. On success the
                    // goods page opens and the scanner stays in the stack.
                    try {
                        goodsId = Integer.parseInt(codeInfo.code);
                    } catch (NumberFormatException e) {
                        toast("无效的二维码内容");
                        finish();
                        break;
                    }
                    Intent intent1 = new Intent(this, GoodsDetailsActivity.class);
                    intent1.putExtra("goodsId", goodsId);
                    startActivity(intent1);
                    break;
                default:
                    toast("无效的二维码内容");
                    finish();
                    break;


            }
        }
    }


    @Override
    public int getResId() {
        return R.layout.activity_scan;
    }
}
