/*
 * Shows one group's head image and name, and draws a QR code bitmap from the group's code into
 * imageErweima, using the GroupBean passed in the launching intent. Clicks arrive through
 * onViewClicked from the generated binding. Back closes the screen. Refresh sends the group id and
 * user credentials to the presenter, whose success callback replaces groupBean and redraws
 * everything. Save writes the current QR bitmap to shared storage, and share opens a bottom
 * dialog. Saving and sharing both read the bitmap back from imageErweima, so they always use the
 * code last drawn there.
 */
package com.syrivel.im.message.activity;

import android.app.Dialog;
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
import com.syrivel.im.callback.QunErWeiMaCallBack;
import com.syrivel.im.message.bean.GroupBean;
import com.syrivel.im.net.MapProcessingUtils;
import com.syrivel.im.prsenter.QunErWeiMaPrsenter;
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

public class QunErWeiMaActivity  extends RxAppActivity<QunErWeiMaCallBack,QunErWeiMaPrsenter> implements QunErWeiMaCallBack {

    // bound by QunErWeiMaActivity_ViewBinding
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
     * Created on the first share and kept for later ones; each showing inflates a fresh content
     * view into it and wires new listeners to that view.
     */
    private Dialog headPortraitDialog;
    /**
     * Set from the intent in intView and replaced by each successful refresh; the refresh request
     * and the QR drawing read the group from it.
     */
    private GroupBean groupBean;
    /**
     * Result slot of saveSignImage: reset to false at the start of each call and set to true only
     * when the JPEG was written into the MediaStore stream; saveBitmap returns it on Android Q and
     * above.
     */
    private boolean signImageSaved;
    @Override
    public QunErWeiMaPrsenter initPresenter() {
        return new QunErWeiMaPrsenter();
    }
    @Override
    protected int getResLayout() {
        return R.layout.activity_qunerweima;
    }
    @Override
    protected void intView() {

        // The launching intent must carry extras holding a GroupBean under "groupBean"; if
        // getExtras() returns null, this line throws a NullPointerException.
        groupBean=(GroupBean) getIntent().getExtras().get("groupBean");
        immersionBar.statusBarColor(R.color.huang).fitsSystemWindows(true).statusBarDarkFont(true).flymeOSStatusBarFontColor(R.color.black).keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN).init();

        Glide.with(this)
                .load(groupBean.getGroup().getHead_img())
                .apply(RequestOptionsUtils.geyYuanRequestOptions(context))
                .into(imageTouxiang);

        tvName.setText(groupBean.getGroup().getName());

        // The name is put into tvName but that view is hidden; the visible copy is tvDuoduohao
        // below.
        tvName.setVisibility(View.GONE);

        tvDuoduohao.setText(groupBean.getGroup().getName());

        // The QR bitmap is sized from the view's layout params plus 10 px each way, so a 200 by
        // 200 layout gives a 210 by 210 bitmap. The same call is repeated in
        // GroupInformationSuccess, so a change here belongs in both places.
        ViewGroup.LayoutParams layoutParams = imageErweima.getLayoutParams();
        imageErweima.setImageBitmap(ShengChengErWeiMa.createQRCodeBitmap(groupBean.getGroup().getCode(), layoutParams.width+10,layoutParams.height+10, "utf-8", "L", "1", Color.BLACK, Color.WHITE));

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields and click listeners through the generated binding classes; until
        // this call those fields are null.
        ButterKnife.bind(this);

    }

    @Override
    public void doNext(long l) {

    }



    /**
     * Receives every click wired by QunErWeiMaActivity_ViewBinding; the four view ids decide the
     * action.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_fanhui:
                finish();
                break;
            case R.id.image_shuaxin:
                // A TreeMap keeps the parameter keys sorted before MapProcessingUtils processes
                // them; the answer comes back through GroupInformationSuccess or
                // GroupInformationFali.
                Map<String, String> parmas = new TreeMap<>();
                parmas.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
                parmas.put("id", groupBean.getGroup().getId()+"");
                parmas.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
                presenter.GroupInformation(MapProcessingUtils.getInstance().getMap(parmas));
                break;
            case R.id.ll_fenxiang:
                headPortraitDialog();
                break;
            case R.id.llbaocun:
                // The drawable was set with setImageBitmap, so it is a BitmapDrawable holding the
                // last drawn QR code.
                Bitmap bitmap = ((BitmapDrawable) (imageErweima.getDrawable())).getBitmap();
                // The file name is the user's nick plus a fixed suffix, with no extension added;
                // one toast follows for success and another for failure.
                boolean falg = saveBitmap(bitmap, HuoQuDiZhi.getInstance().getUserInfoBean().getNick()+"的小闲二维码");
                if(falg){
                    showToast("保存成功");
                }else {
                    showToast("保存失败");
                }
                break;
        }
    }
    /**
     * Writes the bitmap as a JPEG at quality 90 and registers it with the gallery. Returns false
     * when an exception is caught on the pre-Q path or the image is not written on Q and above.
     */
    public boolean saveBitmap(Bitmap bitmap, String fileName) {
        String brand = android.os.Build.BRAND;
        String pathName ="";
        // An exact lowercase "xiaomi" brand and an any-case "Huawei" brand both write into
        // DCIM/Camera, and every other brand writes straight into DCIM. The path is used only
        // below Android Q.
        if(brand.equals("xiaomi")){
            pathName = Environment.getExternalStorageDirectory().getPath()+"/DCIM/Camera/"+ fileName;
        } else if (brand.equalsIgnoreCase("Huawei")) {
            pathName = Environment.getExternalStorageDirectory().getPath()+"/DCIM/Camera/"+ fileName;
        } else  {
            pathName = Environment.getExternalStorageDirectory().getPath()+"/DCIM/"+ fileName;
        }
        // On Android Q and above, the file goes through MediaStore and pathName is not used. The
        // result is whatever saveSignImage records in signImageSaved.
        if(android.os.Build.VERSION.SDK_INT >=android.os.Build.VERSION_CODES.Q){
            saveSignImage(fileName,bitmap);
            return signImageSaved;
        }

        Log.v("saveBitmap brand", brand+"");
        File file = new File(pathName);
        //文件是否存在的判断
        if (file.exists()) {
            file.delete();
        }
        FileOutputStream out = null;
        try {
            //创建FileOutputStream
            out = new FileOutputStream(file);
            //将bitmap以JPEG格式压缩写入out
            if (bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                out.flush();
                out.close();
                //Android Q 之后调用新的媒体插入方法
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    ContentValues values = new ContentValues();
                    values.put(MediaStore.Images.ImageColumns.DATA, file.getAbsolutePath());
                    values.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/jpeg");
                    getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                } else {
                    //利用系统自带的方法插入文件
                    MediaStore.Images.Media.insertImage(getContentResolver(), file.getAbsolutePath(), fileName, null);
                }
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
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
        // After the write, a media scanner broadcast for the file URI lets the gallery pick up the
        // new image.
        Intent scannerIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + pathName));
        sendBroadcast(scannerIntent);
        return true;
    }


    /**
     * 保存图像
     */
    public void saveSignImage(String fileName, Bitmap bitmap){
        // Creates a MediaStore entry and then streams the JPEG into it. Whether the image was
        // written is kept in signImageSaved, and any exception is logged.
        signImageSaved = false;
        OutputStream os = null;
        try {
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DISPLAY_NAME,fileName);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, "DCIM/");
            }else {
                values.put(MediaStore.MediaColumns.DATA, Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath());
            }
            values.put(MediaStore.MediaColumns.MIME_TYPE, "image/JPEG");
            // insert can return null; then nothing is written and signImageSaved stays false.
            Uri uri = this.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,values);
            if (uri != null) {
                os = this.getContentResolver().openOutputStream(uri);
                if (os != null) {
                    //将图片写入DCIM目录
                    boolean written = bitmap.compress(Bitmap.CompressFormat.JPEG, 90, os);
                    os.flush();
                    os.close();
                    // Set only after flush and close, so a failure in either leaves it false even
                    // when compress succeeded.
                    signImageSaved = written;
                }
            }
        }catch (Exception exception){
            Log.e("saveSignImage", "saveSignImage:" + exception.getMessage());
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
    /**
     * Builds the share sheet: a full-width dialog pinned to the bottom and shifted by y = -200,
     * with two icons loaded through Glide.
     */
    private void headPortraitDialog() {
        if (headPortraitDialog == null) {
            headPortraitDialog=new Dialog(this, R.style.time_dialog);
        }
        View view = LayoutInflater.from(this).inflate(R.layout.fenxiangerweima_dialog, null);
        headPortraitDialog.setContentView(view);
        Window window = headPortraitDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = 1.0f;
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.y = -200;
        params.x = 0;

        window.setAttributes(params);
        TextView tvEsc=view.findViewById(R.id.tv_esc);
        RelativeLayout rlPhotograph=view.findViewById(R.id.rl_photograph);
        RelativeLayout rlCamera=view.findViewById(R.id.rl_camera);
        ImageView cameraImage=view.findViewById(R.id.camera_image);
        ImageView photographImage=view.findViewById(R.id.photograph_image);
        Glide.with(this)
                .load(R.mipmap.weixin)
                .apply(RequestOptionsUtils.geyYuanRequestOptions(context))
                .into(cameraImage);
        Glide.with(this)
                .load(R.mipmap.ic_launcher)
                .apply(RequestOptionsUtils.geyYuanRequestOptions(context))
                .into(photographImage);
        // Cancel and rl_photograph both only close the dialog; rl_camera is the one that shares.
        tvEsc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                headPortraitDialog.dismiss();
            }
        });
        rlPhotograph.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                headPortraitDialog.dismiss();
            }
        });
        rlCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The QR bitmap is read from imageErweima at click time and passed to
                // WxShareUtils.imageShare only when present; the dialog closes in either case.
                Bitmap bitmap = ((BitmapDrawable) (imageErweima.getDrawable())).getBitmap();
                if(null!=bitmap){
                    WxShareUtils.imageShare(bitmap,0);
                }
                headPortraitDialog.dismiss();
            }
        });

        headPortraitDialog.show();
    }
    @Override
    public void GroupInformationSuccess(GroupBean groupBean) {

        // Replacing groupBean makes the next refresh use this group's data; the steps below mirror
        // intView and redraw the head image, name and QR code.
        this.groupBean=groupBean;
        Glide.with(this)
                .load(groupBean.getGroup().getHead_img())
                .apply(RequestOptionsUtils.geyYuanRequestOptions(context))
                .into(imageTouxiang);

        tvName.setText(groupBean.getGroup().getName());

        tvName.setVisibility(View.GONE);

        tvDuoduohao.setText(groupBean.getGroup().getName());
        ViewGroup.LayoutParams layoutParams = imageErweima.getLayoutParams();
        imageErweima.setImageBitmap(ShengChengErWeiMa.createQRCodeBitmap(groupBean.getGroup().getCode(), layoutParams.width+10,layoutParams.height+10, "utf-8", "L", "1", Color.BLACK, Color.WHITE));
    }

    @Override
    public void GroupInformationFali(String msg) {
        // Failure only shows the message; the old group data and QR code stay on screen.
        showToast(msg);
    }

}
