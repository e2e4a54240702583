/*
 * Scans a QR code either live through the camera preview of the ZXingView or from a picture chosen
 * in the gallery. The camera is started in onStart and stopped in onStop, and the view calls back
 * into this activity through the QRCodeView.Delegate methods. A live scan returns its text to the
 * caller as the "code" extra of a RESULT_OK intent. A gallery image is decoded in
 * onActivityResult, and its text is posted on the default EventBus as a SaoMiaoXiangCeerWeiMaBean.
 * The flashlight button toggles isLightOn and is hidden when the device reports no camera flash.
 */
package com.syrivel.im.message.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.QRCodeDecoder;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.syrivel.im.R;
import com.syrivel.im.base.RxAppActivity;
import com.syrivel.im.base.BasePresenter;
import com.syrivel.im.message.bean.SaoMiaoXiangCeerWeiMaBean;
import com.syrivel.im.net.L;

import java.io.IOException;

import org.greenrobot.eventbus.EventBus;

public class ScanActivity extends RxAppActivity implements QRCodeView.Delegate {

    @BindView(R.id.zxingview)
    ZXingView zxingview;
    @BindView(R.id.image_fanhui)
    RelativeLayout imageFanhui;
    @BindView(R.id.rltitle)
    RelativeLayout rltitle;
    @BindView(R.id.light)
    ImageView light;
    @BindView(R.id.lay_code)
    LinearLayout layCode;


    /**
     * Request code for the gallery chooser started in opentuku.
     */
    private static final int REQUEST_PICK = 101;
    /**
     * Tracks the flashlight state as this activity last set it; it starts false, so the first tap
     * opens the light.
     */
    private boolean isLightOn = false;


    @Override
    public BasePresenter initPresenter() {
        // Returns a BasePresenter with no added behaviour, since this screen makes no presenter
        // calls.
        return new BasePresenter() {
        };
    }

    @Override
    public void doNext(long time) {
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_scan;
    }

    @Override
    protected void intView() {
        // Routes scan results, brightness changes and camera errors from the view to the Delegate
        // methods below.
        zxingview.setDelegate(this);
        // Devices without FEATURE_CAMERA_FLASH lose the flashlight button, so the toggle cannot be
        // tapped on them.
        if (!hasFlash()) {
            light.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The camera is opened on every start and released in onStop, so returning to the screen
        // resumes scanning; startSpotAndShowRect begins recognition and draws the scan box.
        zxingview.startCamera();
        zxingview.startSpotAndShowRect();
    }

    private boolean hasFlash() {
        PackageManager packageManager = this.getApplicationContext().getPackageManager();
        boolean hasFlash = packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
        return hasFlash;
    }

    @Override
    protected void onStop() {
        // Stops the camera opened in onStart so it is not held while the activity is hidden.
        zxingview.stopCamera();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Releases the scanning view's resources before the activity itself is destroyed.
        zxingview.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.image_fanhui, R.id.light, R.id.lay_code, R.id.zxingview})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_fanhui:
                finish();
                break;
            case R.id.light:
                // The state flips after the call, so with isLightOn false the tap opens the light
                // and sets the flag to true.
                if (isLightOn) {//关闭
                    zxingview.closeFlashlight();
                } else {//打开
                    zxingview.openFlashlight();
                }
                isLightOn = !isLightOn;
                break;
            case R.id.lay_code:
                opentuku();
                break;
            // A tap on the preview area closes the screen the same way the back button does.
            case R.id.zxingview:
                finish();
                break;
        }
    }

    private void opentuku() {
        // READ_EXTERNAL_STORAGE must be granted before the gallery opens; a denial only shows a
        // long toast, and no picker starts.
        PermissionsUtil.requestPermission(this, new PermissionListener() {
                    @Override
                    public void permissionGranted(@NonNull String[] permissions) {
                        Intent innerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        String title = "请选择图片";
                        Intent wrapperIntent = Intent.createChooser(innerIntent, title);
                        // The picked image comes back through onActivityResult under REQUEST_PICK.
                        startActivityForResult(wrapperIntent, REQUEST_PICK);
                    }

                    @Override
                    public void permissionDenied(@NonNull String[] permissions) {
                        Toast.makeText(ScanActivity.this, "拒绝权限将无法打开相册", Toast.LENGTH_LONG).show();
                    }
                }, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, false, null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled; a cancelled pick does nothing and the scanner stays open.
        if (resultCode == RESULT_OK) {
            Uri uri = data.getData();
            try {
                // Loads the full-size image from the returned content URI; an IOException here
                // skips both decodes and the EventBus post.
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                String result = QRCodeDecoder.syncDecodeQRCode(bitmap);
                L.i("相册二维码扫描结果======="+result);
                // The text is posted even when decoding found nothing, so subscribers may receive
                // an empty or null result.
                EventBus.getDefault().post(new SaoMiaoXiangCeerWeiMaBean(result));
                // finish only schedules the close, so the second decode and the toast below still
                // run during this call.
                finish();
                //通过照相扫描
                HmsScanAnalyzerOptions options = new HmsScanAnalyzerOptions.Creator().setHmsScanTypes(HmsScan.QRCODE_SCAN_TYPE, HmsScan.DATAMATRIX_SCAN_TYPE).setPhotoMode(true).create();
                HmsScan[] hmsScans = ScanUtil.decodeWithBitmap(this, bitmap, options);
                if (hmsScans != null && hmsScans.length > 0) {
                    for (int i = 0; i < hmsScans.length; i++) {
                        L.i("相册二维码扫描结果======="+i+"========"+hmsScans[i].showResult);
                    }
                    return;
                }else if (TextUtils.isEmpty(result)){
                    showToast("无效的二维码");
                }


            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        // An empty result closes the screen without calling setResult, so the caller receives
        // RESULT_CANCELED.
        if (TextUtils.isEmpty(result)) {
            Toast.makeText(this, "无效的二维码", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            L.i("扫描内容====="+result);
            Intent intent = new Intent();
            // The caller reads the scanned text from the "code" extra.
            intent.putExtra("code", result);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
        // Appends the darkness hint to the existing tip once and strips it when light returns. For
        // a tip "A", a dark frame gives "A" plus the hint, and a bright frame cuts it back to "A".
        // The contains checks stop the hint from being added twice, and an empty tip is left as it
        // is.
        String tipText = zxingview.getScanBoxView().getTipText();
        String ambientBrightnessTip = "\n环境过暗，请打开闪光灯";
        if (isDark) {
            if (!TextUtils.isEmpty(tipText) && !tipText.contains(ambientBrightnessTip)) {
                tipText = tipText + ambientBrightnessTip;
                zxingview.getScanBoxView().setTipText(tipText);
            }
        } else {
            if (!TextUtils.isEmpty(tipText) && tipText.contains(ambientBrightnessTip)) {
                tipText = tipText.substring(0, tipText.indexOf(ambientBrightnessTip));
                zxingview.getScanBoxView().setTipText(tipText);
            }
        }
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        Toast.makeText(this, "打开相机出错", Toast.LENGTH_SHORT).show();
        finish();
    }


}
