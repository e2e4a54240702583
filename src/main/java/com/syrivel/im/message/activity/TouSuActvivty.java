/*
 * Lets the user file a complaint against a target passed in the launching Intent, made of a phone
 * number, up to 200 characters of text and optional pictures. Pictures come from the gallery or
 * the camera after a runtime permission request. Each one is compressed with Luban and uploaded
 * through the presenter, and each path the upload returns is kept in shangpingjieshao and shown in
 * a four-column grid ahead of the trailing "add" tile. On submit, onViewClicked checks the inputs,
 * builds a sorted map of user credentials, the complaint type from the passed bean, the target and
 * the comma-joined image paths, and hands it to the presenter. A successful submit closes the
 * screen.
 */
package com.syrivel.im.message.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.syrivel.im.R;
import com.syrivel.im.base.RxAppActivity;
import com.syrivel.im.callback.TouSuCallBack;
import com.syrivel.im.message.adapter.TouSuTuPianAdapter;
import com.syrivel.im.message.bean.TouSuJuBaoBan;
import com.syrivel.im.net.L;
import com.syrivel.im.net.MapProcessingUtils;
import com.syrivel.im.prsenter.TouSuPrsenter;
import com.syrivel.im.utils.FileUtil;
import com.syrivel.im.utils.HuoQuDiZhi;
import com.syrivel.im.utils.WrapContentLinearLayoutManagerS;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 投诉举报
 */
public class TouSuActvivty extends RxAppActivity<TouSuCallBack,TouSuPrsenter> implements TouSuCallBack {


    /**
     * These view fields are package-visible because TouSuActvivty_ViewBinding assigns them
     * directly, and they are null again after unbind.
     */
    ImageView imageFanhui;
    TextView tvTitle;
    RelativeLayout rltitle;
    EditText etPhone;
    EditText etContext;
    TextView tvZishu;
    RecyclerView recyclerview;
    TextView tvTijiao;
    private TouSuTuPianAdapter touSuTuPianAdapter;

    private Dialog headPortraitDialog;
    /**
     * These two request codes let onActivityResult tell a camera result from a gallery result.
     */
    private static final int REQUEST_CAPTURE = 100;
    private static final int REQUEST_PICK = 101;
    /**
     * This is the file the camera app writes into. It is saved and restored across recreation so a
     * capture result can still find the file.
     */
    private File tempFile;
    private TouSuJuBaoBan touSuJuBaoBan;
    /**
     * The target kind and id come from the Intent extras. In onViewClicked, 0 is sent as "friend"
     * and 1 as "group".
     */
    private int targer_type;
    private int targer_id;
    /**
     * Server paths of uploaded images. They sit in the same order and at the same indices as the
     * adapter items that come before the "add" tile.
     */
    private ArrayList<String> shangpingjieshao;


    @Override
    public TouSuPrsenter initPresenter() {
        return new TouSuPrsenter();
    }


    @Override
    protected int getResLayout() {
        return R.layout.activity_tousu;
    }

    @Override
    protected void intView() {
        // The Intent must carry int extras "targer_type" and "targer_id" and a TouSuJuBaoBan
        // "bean". If either int is absent, its unboxing cast throws a NullPointerException.
        shangpingjieshao = new ArrayList<>();
        targer_type = (int) getIntent().getExtras().get("targer_type");
        targer_id = (int) getIntent().getExtras().get("targer_id");
        touSuJuBaoBan = (TouSuJuBaoBan) getIntent().getExtras().get("bean");
        WrapContentLinearLayoutManagerS wrapContentLinearLayoutManagerS = new WrapContentLinearLayoutManagerS(this);
        wrapContentLinearLayoutManagerS.setOrientation(RecyclerView.HORIZONTAL);
        // The grid shows four tiles per row.
        recyclerview.setLayoutManager(new GridLayoutManager(this,4));
        touSuTuPianAdapter = new TouSuTuPianAdapter(this);
        // The literal "add" item is the placeholder tile that the click handler checks for.
        // Uploads are inserted before it, so it stays last.
        touSuTuPianAdapter.addData("add");
        touSuTuPianAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.image:
                        // Only a tap on the last tile, and only while that tile is still "add",
                        // opens the picker. Taps on uploaded images do nothing here.
                        if (position == touSuTuPianAdapter.getItemCount() - 1 && TextUtils.equals(touSuTuPianAdapter.getData().get(position).toString(), "add")) {
                            headPortraitDialog();
                        }
                        break;
                    case R.id.image_shanchu:
                        // Removing at the same position in both lists keeps the paths aligned with
                        // the tiles, which holds while "add" is the only extra item and sits at
                        // the end.
                        shangpingjieshao.remove(position);
                        adapter.remove(position);
                        break;
                }
            }
        });
        recyclerview.setAdapter(touSuTuPianAdapter);

        etContext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String s = editable.toString();
                if(!TextUtils.isEmpty(s)){
                    // The counter shows the current length out of 200, so typing "hello" shows
                    // 5/200. This is only a display, and the limit is enforced on submit.
                    tvZishu.setText(s.length()+"/200");
                }else {
                    tvZishu.setText("0/200");
                }
            }
        });
    }


    /**
     * 拍照和相册弹出框
     */
    private void headPortraitDialog() {
        // The dialog object is reused, but a fresh content view is inflated on every call, so the
        // listeners below attach to new views each time.
        if (headPortraitDialog == null) {
            headPortraitDialog = new Dialog(this, R.style.time_dialog);
        }
        View inflate = LayoutInflater.from(this).inflate(R.layout.head_portrait_dialog, null);
        headPortraitDialog.setContentView(inflate);
        Window win = headPortraitDialog.getWindow();
        WindowManager.LayoutParams lp = win.getAttributes();
        // The window is fully opaque, spans the screen width and is anchored to the bottom with a
        // vertical offset of -200.
        lp.alpha = 1.0f;
        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.y = -200;
        lp.x = 0;
        win.setAttributes(lp);

        TextView tv_esc = inflate.findViewById(R.id.tv_esc);
        RelativeLayout rl_photograph = inflate.findViewById(R.id.rl_photograph);
        RelativeLayout rl_camera = inflate.findViewById(R.id.rl_camera);
        tv_esc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                headPortraitDialog.dismiss();
            }
        });
        rl_photograph.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                PermissionListener mPermissionListener = new PermissionListener() {
                    @Override
                    public void permissionGranted(String[] permission) {
                        // The gallery opens only after the storage permissions are granted. A
                        // denial shows a toast instead.
                        gotoPhoto();
                    }

                    @Override
                    public void permissionDenied(String[] permission) {
                        Toast.makeText(TouSuActvivty.this, "拒绝权限将无法打开相册", Toast.LENGTH_LONG).show();
                    }
                };
                String[] PERMISSIONS_STORAGE = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
                PermissionsUtil.requestPermission(TouSuActvivty.this, mPermissionListener, PERMISSIONS_STORAGE, false, null);
                // The dialog is dismissed right after the permission request is made, whatever the
                // user answers.
                headPortraitDialog.dismiss();
            }
        });
        rl_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                PermissionListener mPermissionListener = new PermissionListener() {
                    @Override
                    public void permissionGranted(String[] permission) {
                        gotoCamera();
                    }

                    @Override
                    public void permissionDenied(String[] permission) {
                        Toast.makeText(TouSuActvivty.this, "拒绝权限将无法打开相机", Toast.LENGTH_LONG).show();
                    }
                };

                // The camera path asks for storage access as well, because the photo is written to
                // a file under external storage.
                String[] PERMISSIONS_STORAGE2 = {"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
                PermissionsUtil.requestPermission(TouSuActvivty.this, mPermissionListener, PERMISSIONS_STORAGE2, false, null);

                headPortraitDialog.dismiss();
            }
        });
        headPortraitDialog.show();
    }



    /**
     * 跳转到相册
     */
    private void gotoPhoto() {
        Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(Intent.createChooser(i, "请选择图片"), REQUEST_PICK);
    }

    /**
     * 跳到相机
     */
    private void gotoCamera() {
        // Each capture gets a timestamped name, such as 1700000000000.png, in the image directory
        // under external storage.
        tempFile = new File(FileUtil.checkDirPath(Environment.getExternalStorageDirectory().getPath() + "/image/"), System.currentTimeMillis() + ".png");
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 判断版本
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {   //如果在Android7.0以上,使用FileProvider获取Uri
            cameraIntent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            Uri contentUri = FileProvider.getUriForFile(this, "com.syrivel.im.provider", tempFile);
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
        } else {    //否则使用Uri.fromFile(file)方法获取Uri
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        }
        startActivityForResult(cameraIntent, REQUEST_CAPTURE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // 拍照
            case REQUEST_CAPTURE:
                if (resultCode == Activity.RESULT_OK) {
                    // The photo path is tempFile, set in gotoCamera or restored in onCreate after
                    // recreation.
                    yansuotupian(tempFile.getPath(), 1);
                }
                break;
            // 相册
            case REQUEST_PICK:
                if (resultCode == Activity.RESULT_OK) {
                    Uri pickUri = data.getData();
                    // The gallery returns a content URI, and it is turned into a file path because
                    // yansuotupian loads by path.
                    yansuotupian(FileUtil.getRealFilePathFromUri(getApplicationContext(), pickUri), 1);
                }
                break;
            default:
                break;
        }
    }


    /**
     * 照片压缩
     */
    public void yansuotupian(String path, int flag) {
        // Luban leaves files under 100 KB uncompressed; on success the file goes straight to
        // upload, and on failure the error is logged and a toast is shown.
        Luban.with(this)
                .load(path)
                .ignoreBy(100)
                .setTargetDir(FileUtil.checkDirPath(Environment.getExternalStorageDirectory().getPath() + "/小闲闲/"))
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        // The upload result comes back through uploadimgSuccess or uploadimgFail.
                        presenter.uploadimg(file);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // 当压缩过程出现问题时调用
                        L.i("压缩失败=====" + e.toString());
                        showToast("图片压缩失败");
                    }
                }).launch();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // This restores the camera target file when the activity was recreated while the camera
        // app was open, so the REQUEST_CAPTURE result can still be read.
        if (savedInstanceState != null && savedInstanceState.getString("tempFile") != null) {
            tempFile = new File(savedInstanceState.getString("tempFile"));
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key is written only when a capture has started, which matches the null check in
        // onCreate.
        if (tempFile != null) {
            outState.putString("tempFile", tempFile.getPath());
        }
    }



    @Override
    public void doNext(long number) {

    }

    /**
     * This is bound to the back image and the submit text by TouSuActvivty_ViewBinding.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_fanhui:
                finish();
                break;
            case R.id.tv_tijiao:
                // Checks run in order: phone, then content, then length. The first failure shows a
                // toast and stops the submit.
                String s = etPhone.getText().toString().trim();
                if(TextUtils.isEmpty(s)){
                    showToast("请输入联系电话");
                    return;
                }
                String s1 = etContext.getText().toString().trim();
                if(TextUtils.isEmpty(s1)){
                    showToast("请输入投诉内容");
                    return;
                }
                // The limit applies to the trimmed text, so 201 characters after trimming is
                // rejected and 200 is accepted.
                if(s1.length()>200){
                    showToast("投诉内容限200字以内");
                    return;
                }
                // A TreeMap keeps the keys in sorted order before the map goes to
                // MapProcessingUtils.
                Map<String,String> tree = new TreeMap<>();
                tree.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
                tree.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
                tree.put("type",touSuJuBaoBan.getId()+"");
                // Only 0 and 1 are mapped. Any other value leaves targer_type out of the request.
                if(targer_type==0){
                    tree.put("targer_type","friend");
                }else if(targer_type==1){
                    tree.put("targer_type","group");
                }
                tree.put("targer_id",targer_id+"");
                tree.put("context",s1);
                StringBuffer stringBuffer = new StringBuffer();
                // Each path is followed by a comma, so two images give "a.png,b.png," with a
                // trailing comma.
                for (int i = 0; i <shangpingjieshao.size() ; i++) {
                    stringBuffer.append(shangpingjieshao.get(i)).append(",");
                }
                // With no images the buffer is empty, so attrs is sent as an empty string.
                if(TextUtils.isEmpty(stringBuffer.toString())){
                    tree.put("attrs","");
                }else {
                    tree.put("attrs", stringBuffer.toString());
                }
                tree.put("mobile",s);
                presenter.complaints(MapProcessingUtils.getInstance().getMap(tree));
                break;
        }
    }

    @Override
    public void uploadimgSuccess(String path) {
        // The path is appended to the list, and its tile is inserted just before the "add" tile.
        // With [a, add] the count is 2, so the new path goes to index 1, giving [a, path, add] and
        // keeping the list and the tiles aligned.
        shangpingjieshao.add(path);
        touSuTuPianAdapter.addData(touSuTuPianAdapter.getItemCount()-1,path);
    }

    @Override
    public void uploadimgFail(String msg) {
        showToast(msg);
    }

    @Override
    public void complaintsSuccess(String msg) {
        // The server message is shown before the screen closes.
        showToast(msg);
        finish();
    }

    @Override
    public void complaintsFail(String msg) {
        showToast(msg);
    }
}
