/*
 * Shows the avatar, nickname and account held by HuoQuDiZhi, plus a code image drawn by
 * ShengChengErWeiMa.createQRCodeBitmap into imageErweima, and lets the user refresh, save or share
 * that image. intView draws a first image from message and then sends uid and token through
 * presenter.setcode. The presenter answers through setcodeSuccess, which redraws the image from
 * the returned string, or through setcodeFail, which shows a toast. Clicks reach onViewClicked
 * through the ButterKnife binding. Save and share both read the bitmap back out of imageErweima,
 * so they always use the image drawn last.
 */
package com.syrivel.im.personalcenter.activity;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.syrivel.im.R;
import com.syrivel.im.base.RxAppActivity;
import com.syrivel.im.callback.WoDeErWeiMaCallBack;
import com.syrivel.im.net.MapProcessingUtils;
import com.syrivel.im.prsenter.WoDeErWeiMaPrsenter;
import com.syrivel.im.utils.HuoQuDiZhi;
import com.syrivel.im.utils.RequestOptionsUtils;
import com.syrivel.im.utils.ShengChengErWeiMa;
import com.syrivel.im.utils.WxShareUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;
import java.util.TreeMap;

public class WoDeErWeiMaActivity extends RxAppActivity<WoDeErWeiMaCallBack, WoDeErWeiMaPrsenter> implements WoDeErWeiMaCallBack {
    /**
     * These fields are package-private so WoDeErWeiMaActivity_ViewBinding, in the same package,
     * can assign them; they stay null until ButterKnife.bind runs in onCreate and are set back to
     * null by unbind.
     */
    ImageView imageFanhui;
    ImageView imageShuaxin;
    RelativeLayout rltitle;
    ImageView imageTouxiang;
    TextView tvName;
    TextView tvDuoduohao;
    ImageView imageErweima;
    LinearLayout llbaocun;
    LinearLayout llFenxiang;

    /**
     * 二维码内容
     */
    private String message;
    /**
     * Created on the first share tap and reused afterwards; headPortraitDialog() replaces its
     * content view on every call.
     */
    private Dialog headPortraitDialog;
    /**
     * Written by saveSignImage and read by saveBitmap straight after that call returns, so the
     * read must always follow the call.
     */
    private boolean signImageSaved;

    @Override
    protected int getResLayout() {
        return R.layout.activiy_wodeerweima;
    }

    @Override
    public WoDeErWeiMaPrsenter initPresenter() {
        return new WoDeErWeiMaPrsenter();
    }

    @Override
    protected void intView() {
        immersionBar
                .statusBarColor(R.color.huang)
                .fitsSystemWindows(true)  //使用该属性,必须指定状态栏的颜色
                .statusBarDarkFont(true)  //状态栏字体是深色，不写默认为亮色
                .flymeOSStatusBarFontColor(R.color.black)  //修改flyme OS状态栏字体颜色
                //此属性解决的是键盘弹出把布局顶上去的问题。如果指定了statusBarColor(View),就不用指定此属性
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
                .init();
        Glide.with(this).load(HuoQuDiZhi.getInstance().getUserInfoBean().getHead_img()).apply(RequestOptionsUtils.geyYuanRequestOptions(context)).into(imageTouxiang);
        tvName.setText(HuoQuDiZhi.getInstance().getUserInfoBean().getNick());
        tvDuoduohao.setText(HuoQuDiZhi.getInstance().getUserInfoBean().getAccount());
        // The bitmap size comes from the ImageView's layout params, so the layout must give
        // imageErweima a fixed width and height; for 200 x 200 px the bitmap is requested at 210 x
        // 210.
        ViewGroup.LayoutParams layoutParams = imageErweima.getLayoutParams();
        imageErweima.setImageBitmap(ShengChengErWeiMa.createQRCodeBitmap(message, layoutParams.width + 10, layoutParams.height + 10, "utf-8", "L", "1", Color.BLACK, Color.WHITE));


        // A TreeMap keeps its keys sorted, so this map iterates token before uid whatever order
        // they are put in.
        Map<String, String> map = new TreeMap<>();
        map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
        map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
        // The presenter reports back through setcodeSuccess or setcodeFail, the callbacks this
        // activity implements.
        presenter.setcode(MapProcessingUtils.getInstance().getMap(map));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding after super.onCreate fills the view fields and routes clicks on the four
        // clickable views to onViewClicked.
        ButterKnife.bind(this);
    }


    /**
     * Dispatches by view id: back closes the screen, refresh repeats the request from intView,
     * share opens the bottom dialog, and save writes the current image to shared storage. Ids
     * without a case are ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_fanhui:
                finish();
                break;
            case R.id.image_shuaxin:
                Map<String, String> map = new TreeMap<>();
                map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
                map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
                presenter.setcode(MapProcessingUtils.getInstance().getMap(map));
                break;
            case R.id.ll_fenxiang:
                headPortraitDialog();
                break;

            case R.id.llbaocun:
                // The cast relies on imageErweima holding a BitmapDrawable, which setImageBitmap
                // in intView and setcodeSuccess provides. The file name is the nickname followed
                // by a fixed suffix.
                if ( saveBitmap(((BitmapDrawable) imageErweima.getDrawable()).getBitmap(), HuoQuDiZhi.getInstance().getUserInfoBean().getNick() + "的小闲二维码")) {
                    showToast("保存成功");
                } else {
                    showToast("保存失败");
                }

                break;
        }
    }


    //生成文件到本地
    public boolean saveBitmap(Bitmap bitmap, String filename) {
        // On Q and later the result comes from saveSignImage. Below Q the image goes to the file
        // path built next.
        String localFile = Environment.getExternalStorageDirectory().getPath();
        String brand = android.os.Build.BRAND;

        // An exact match on the first brand string, or a case-insensitive match on the second,
        // gives DCIM/Camera/<filename>; any other brand gives DCIM/<filename>. An all-caps form of
        // the second string still picks Camera, while a lower-case form of the first does not.
        localFile = brand.equals("Xiaomi") ? localFile + "/DCIM/Camera/" + filename : (brand.equalsIgnoreCase("Huawei") ? localFile + "/DCIM/Camera/" + filename : localFile + "/DCIM/" + filename);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            saveSignImage(filename, bitmap);
            return signImageSaved;
        }

        Log.v("saveBitmap brand", "" + brand);

        File file = new File(localFile);
        // An existing file with the same name is deleted first, so saving again under the same
        // nickname replaces the earlier image.
        if (file.exists()) {
            file.delete();
        }
        try {
            FileOutputStream out = new FileOutputStream(file);
            boolean compressed = false;
            // The finally also closes the stream when compress throws; on success the stream is
            // flushed and closed below instead.
            try {
                compressed = bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } finally {
                if (!compressed) {
                    out.close();
                }
            }
            // Flush and media registration run only when compress reports success; otherwise the
            // stream is closed and the save fails.
            if (compressed) {
                out.flush();
                out.close();

                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                    ContentValues contentValues = new ContentValues();
                    contentValues.put(MediaStore.Images.ImageColumns.DATA, file.getAbsolutePath());
                    contentValues.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/jpeg");
                    getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                } else {
                    MediaStore.Images.Media.insertImage(getContentResolver(), file.getAbsolutePath(), filename, null);
                }
            } else {
                return false;
            }

        } catch (FileNotFoundException e) {
            Log.e("FileNotFoundException", "FileNotFoundException:" + e.getMessage().toString());
            e.printStackTrace();
            return false;
        } catch (IOException e) {
            Log.e("IOException", "IOException:" + e.getMessage().toString());
            e.printStackTrace();
            return false;
        } catch (Exception e) {
            Log.e("IOException", "IOException:" + e.getMessage().toString());
            e.printStackTrace();
            return false;
        }

        // Reached only after a successful write; the broadcast asks the media scanner to index the
        // new file.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + localFile));
        sendBroadcast(intent);
        return true;
    }

    /**
     * Q(androidQ/10)及以上适配
     * 保存签名图片到公共目录
     *
     * @param displayName
     * @param bitmap
     */
    public void saveSignImage(String displayName, Bitmap bitmap) {
        // Cleared first so a result left over from an earlier save cannot be reported for this
        // one. It stays false if insert returns no Uri, if no stream opens, or if any step throws.
        signImageSaved = false;
        try {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, displayName);//设置文件名称
            // In this activity it is called only from saveBitmap on Q and later, so RELATIVE_PATH
            // places the entry in the public DCIM folder.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/");
            } else {
                values.put(MediaStore.Images.Media.DATA, Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath());
            }
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/JPEG");
            ContentResolver resolver = getContentResolver();
            Uri insertUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (insertUri != null) {
                OutputStream os = getContentResolver().openOutputStream(insertUri);
                if (os != null) {
                    // The flag takes the compress result. The bytes go to the row inserted above,
                    // as JPEG at quality 90, matching the file path in saveBitmap.
                    signImageSaved = bitmap.compress(Bitmap.CompressFormat.JPEG, 90, os);
                    os.flush();
                    os.close();

                }
            }
        } catch (Exception e) {
            signImageSaved = false;
        }
    }

    /**
     * 分享二维码
     */
    private void headPortraitDialog() {
        if (headPortraitDialog == null) {
            headPortraitDialog = new Dialog(WoDeErWeiMaActivity.this, R.style.time_dialog);
        }
        // A fresh view is inflated and set as content on every call, so the listeners below are
        // attached to new views each time.
        View view = LayoutInflater.from(WoDeErWeiMaActivity.this).inflate(R.layout.fenxiangerweima_dialog, null);

        headPortraitDialog.setContentView(view);

        Window window = headPortraitDialog.getWindow();

        WindowManager.LayoutParams params = window.getAttributes();

        // 设置宽度
        params.alpha = 1.0f;
        // With BOTTOM gravity the window sits full-width at the screen bottom, and y = -200 is a
        // pixel offset measured from that bottom edge.
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        params.y = -200;//距底部距离
        params.x = 0;

        window.setAttributes(params);
        // 选择器
        TextView tvEsc = view.findViewById(R.id.tv_esc);
        RelativeLayout rlPhotograph = view.findViewById(R.id.rl_photograph);
        RelativeLayout rlCamera = view.findViewById(R.id.rl_camera);
        ImageView cameraImage = view.findViewById(R.id.camera_image);
        ImageView photographImage = view.findViewById(R.id.photograph_image);
        Glide.with(this).load(R.mipmap.weixin).apply(RequestOptionsUtils.geyYuanRequestOptions(context)).into(cameraImage);
        Glide.with(this).load(R.mipmap.ic_launcher).apply(RequestOptionsUtils.geyYuanRequestOptions(context)).into(photographImage);
        // Cancel and the rl_photograph row only close the dialog; only the rl_camera row shares.
        tvEsc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                headPortraitDialog.dismiss();
            }
        });


        rlPhotograph.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                headPortraitDialog.dismiss();
            }
        });

        rlCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the image currently shown, so a share after a refresh sends the newer
                // image. A null bitmap skips the share but still closes the dialog.
                Bitmap finalBitmap = ((BitmapDrawable) imageErweima.getDrawable()).getBitmap();
                if (finalBitmap != null) {
                    WxShareUtils.imageShare(finalBitmap, 0);
                }
                headPortraitDialog.dismiss();

            }
        });
        headPortraitDialog.show();

    }

    /**
     * Redraws imageErweima from the presenter's string, using the same size rule and parameters as
     * intView.
     */
    @Override
    public void setcodeSuccess(String data) {
        ViewGroup.LayoutParams layoutParams = imageErweima.getLayoutParams();
        imageErweima.setImageBitmap(ShengChengErWeiMa.createQRCodeBitmap(data, layoutParams.width + 10, layoutParams.height + 10, "utf-8", "L", "1", Color.BLACK, Color.WHITE));

    }

    @Override
    public void setcodeFail(String message) {
        showToast(message);
    }

    @Override
    public void doNext(long num) {

    }
}
