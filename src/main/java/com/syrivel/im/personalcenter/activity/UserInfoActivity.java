/*
 * Shows the signed-in user's profile from the cached HuoQuDiZhi beans and lets the user edit it.
 * Taps go through onViewClicked, which opens a nickname dialog, a sex picker or a head-image
 * chooser, or starts another screen. Each edit builds a TreeMap of uid, token and the changed
 * value, passes it through MapProcessingUtils and sends it to the presenter. The presenter answers
 * through the UserInfoCallBack Success/Fail methods, which update the views and the cached bean. A
 * new head image goes from camera or gallery to ClipImageActivity for cropping, then is
 * base64-encoded and uploaded.
 */
package com.syrivel.im.personalcenter.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.syrivel.im.R;
import com.syrivel.im.base.RxAppActivity;
import com.syrivel.im.base.ClipImageActivity;
import com.syrivel.im.callback.UserInfoCallBack;
import com.syrivel.im.net.L;
import com.syrivel.im.net.MapProcessingUtils;
import com.syrivel.im.progressdialog.xingbie.MyDialog;
import com.syrivel.im.progressdialog.xingbie.PickView;
import com.syrivel.im.prsenter.UserInfoPrsenter;
import com.syrivel.im.utils.FileUtil;
import com.syrivel.im.utils.HuoQuDiZhi;
import com.syrivel.im.utils.ReadImgToBinary2;
import com.syrivel.im.utils.RequestOptionsUtils;
import com.syrivel.im.utils.ShengChengErWeiMa;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.TreeMap;

/**
 * Serves as both the view and the callback for its presenter, so every request started here is
 * answered by one of the Success/Fail pairs further down.
 */
public class UserInfoActivity extends RxAppActivity<UserInfoCallBack, UserInfoPrsenter> implements UserInfoCallBack {

    @BindView(R.id.image_fanhui)
    ImageView imageFanhui;
    @BindView(R.id.image_touxaing)
    ImageView imageTouxaing;
    @BindView(R.id.tv_duoduohao)
    TextView tvDuoduohao;
    @BindView(R.id.tv_fuzhi)
    TextView tvFuzhi;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_nickname)
    TextView etNickname;
    @BindView(R.id.image_more)
    ImageView imageMore;
    @BindView(R.id.rl_wodeerweima)
    RelativeLayout rlWodeerweima;
    @BindView(R.id.rltitle)
    RelativeLayout rltitle;
    @BindView(R.id.image_erweima)
    ImageView imageErweima;
    @BindView(R.id.rl_shouhuodizhi)
    RelativeLayout rlShouhuodizhi;
    @BindView(R.id.ll_wodefankui)
    LinearLayout llWodefankui;

    @BindView(R.id.et_sex)
    TextView etSex;

    @BindView(R.id.ll_xinbei)
    LinearLayout llXinbei;

    /**
     * Each dialog is created once and then reused, but its content view is inflated again and its
     * listeners attached again every time it opens.
     */
    private Dialog headPortraitDialog;
    private Dialog modifynicknameDialog;

    PickView pickView;
    /**
     * These request codes let onActivityResult tell the steps apart: capture and pick both lead
     * into the crop step, and the crop result starts the upload.
     */
    private static final int REQUEST_CAPTURE = 100;
    private static final int REQUEST_PICK = 101;
    private static final int REQUEST_CROP_PHOTO = 102;
    /**
     * gotoCamera sets this before it launches the camera, and it is read back when REQUEST_CAPTURE
     * returns, so it must keep its value between those two calls.
     */
    private File tempFile;
    private TextView tv_quxiao;
    private TextView tv_queding;
    private EditText et_nick;
    private ImageView image_shanchu;
    /**
     * Holds the code string from setcodeSuccess, which is passed on to the QR screen; it stays
     * null until that request has succeeded.
     */
    private String message;
    private TextView tv_sexdialog_sure;
    private TextView tv_sexdialog_cancel;
    private MyDialog mDialog;
    /**
     * Holds the label picked in the sex dialog; changesexSuccess displays it and maps it back to
     * an index, so it must still hold the submitted label when the reply arrives.
     */
    String currentSex;
    /**
     * Sex index 0, 1 or 2, matching the three picker labels in list order; it starts from the
     * cached bean and changes only after a successful update.
     */
    private int posions;

    @Override
    public UserInfoPrsenter initPresenter() {
        return new UserInfoPrsenter();
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_userinfo;
    }

    @Override
    protected void intView() {
        // These fields are filled from the cached user info bean, so no request is needed to show
        // them.
        tvPhone.setText(HuoQuDiZhi.getInstance().getUserInfoBean().getMobile());
        etNickname.setText(HuoQuDiZhi.getInstance().getUserInfoBean().getNick());
        // A null or empty account shows a placeholder label instead of a blank field.
        if (TextUtils.isEmpty(HuoQuDiZhi.getInstance().getUserInfoBean().getAccount())) {
            tvDuoduohao.setText("无");
        } else {
            tvDuoduohao.setText(HuoQuDiZhi.getInstance().getUserInfoBean().getAccount());
        }

        // A value outside 0..2 leaves the sex view showing its layout text.
        posions = HuoQuDiZhi.getInstance().getUserInfoBean().getSex();
        if (posions == 0) {
            etSex.setText("保密");
        } else if (posions == 1) {
            etSex.setText("男");
        } else if (posions == 2) {
            etSex.setText("女");
        }


        Glide.with(this).load(HuoQuDiZhi.getInstance().getUserInfoBean().getHead_img()).apply(RequestOptionsUtils.geyYuanRequestOptions(context)).into(imageTouxaing);
        // The TreeMap keeps keys sorted (token before uid), so MapProcessingUtils always gets them
        // in a fixed order; every request in this class follows the same pattern.
        Map<String, String> map = new TreeMap<>();
        map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
        map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());

        // The result arrives in setcodeSuccess or setcodeFail.
        presenter.setcode(MapProcessingUtils.getInstance().getMap(map));


    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick handler through the ViewBinding class.
        ButterKnife.bind(this);

    }

    private void showSexChooseDialog() {
        // The layout is inflated anew on every call, but mDialog is built only on the first; the
        // picker and buttons below are looked up in this newly inflated view.
        View view = View.inflate(this, R.layout.sexpick_layout, null);
        if (mDialog == null) {
            mDialog = new MyDialog(this, view);
        }
        pickView = (PickView) view.findViewById(R.id.pvPickView);
        tv_sexdialog_sure = (TextView) view.findViewById(R.id.tv_sexdialog_sure);
        tv_sexdialog_cancel = (TextView) view.findViewById(R.id.tv_sexdialog_cancel);
        // The list order must match the sex codes 0, 1 and 2 used in the request map and in
        // posions.
        ArrayList<String> strings = new ArrayList<>();
        strings.add("保密");
        strings.add("男");
        strings.add("女");

        pickView.setData(strings);
        pickView.setSelected(posions);
        // Seeds the choice with the current selection, so confirming without scrolling sends the
        // existing value again; an index out of range gives an empty label.
        currentSex = posions >= 0 && posions < strings.size() ? strings.get(posions) : "";
        pickView.setOnSelectListener(new PickView.onSelectListener() {

            @Override
            public void onSelect(String text, int position) {
                // Only the label is kept; the sure button turns it back into a code.
                currentSex = text;
            }
        });
        tv_sexdialog_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, String> map = new TreeMap<>();
                map.put("uid", HuoQuDiZhi.getInstance().getUserInfoBean().getUid() + "");
                // Maps label to code: the first label gives 0, the second 1 and the third 2. Any
                // other text, such as the empty string left by cancel, adds no sex entry.
                if (currentSex.equals("保密")) {
                    map.put("sex", "0");
                } else if (currentSex.equals("男")) {
                    map.put("sex", "1");
                } else if (currentSex.equals("女")) {
                    map.put("sex", "2");
                }

                map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
                presenter.changesex(MapProcessingUtils.getInstance().getMap(map));
                // The dialog closes at once; the sex view changes only when changesexSuccess runs.
                mDialog.dismiss();
            }
        });
        tv_sexdialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The next opening seeds this again from posions.
                currentSex = "";
                mDialog.dismiss();
            }
        });
        mDialog.show();

    }

    /**
     * One handler for every clickable view bound in the ViewBinding. Cases that navigate only set
     * intent, which is started once after the switch; the other cases act directly and leave
     * intent null.
     */
    @OnClick({R.id.image_fanhui, R.id.image_touxaing, R.id.tv_fuzhi, R.id.et_nickname, R.id.rl_shouhuodizhi, R.id.rl_wodeerweima, R.id.ll_wodefankui, R.id.ll_xinbei})
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {

            case R.id.image_fanhui:
                finish();
                break;
            case R.id.image_touxaing:
                headPortraitDialog();
                break;
            case R.id.tv_fuzhi:
                ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // Copies the raw account value, even when the view shows the placeholder.
                ClipData mClipData = ClipData.newPlainText(null, HuoQuDiZhi.getInstance().getUserInfoBean().getAccount());
                cm.setPrimaryClip(mClipData);
                showToast("复制成功");
                break;
            case R.id.et_nickname:
                ModifynicknameDialog();
                break;


            case R.id.rl_wodeerweima:
                intent = new Intent(UserInfoActivity.this, WoDeErWeiMaActivity.class);
                // message is still null here if setcodeSuccess has not run yet.
                intent.putExtra("message", message);

                break;
            case R.id.rl_shouhuodizhi:
                intent = new Intent(UserInfoActivity.this, ShouHuoDiZhiActivity.class);
                break;
            case R.id.ll_wodefankui:
                intent = new Intent(UserInfoActivity.this, WoDeFanKuiActivity.class);
                break;
            case R.id.ll_xinbei:
                showSexChooseDialog();

                break;
        }
        if (intent != null) {
            startActivity(intent);
        }
    }

    private void headPortraitDialog() {
        if (headPortraitDialog == null) {
            // A new content view is set on every call, so the listeners below always bind to the
            // view that is currently shown.
            headPortraitDialog = new Dialog(this, R.style.time_dialog);
        }
        View cameraView = LayoutInflater.from(this).inflate(R.layout.head_portrait_dialog, null);
        headPortraitDialog.setContentView(cameraView);
        Window window = headPortraitDialog.getWindow();
        // Docks the sheet at the bottom at full width, shifted by a y offset of -200 pixels.
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.alpha = 1.0f;
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.y = -200;
        layoutParams.x = 0;
        window.setAttributes(layoutParams);
        TextView tv_esc = (TextView) cameraView.findViewById(R.id.tv_esc);
        RelativeLayout rl_photograph = (RelativeLayout) cameraView.findViewById(R.id.rl_photograph);
        RelativeLayout rl_camera = (RelativeLayout) cameraView.findViewById(R.id.rl_camera);
        tv_esc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                headPortraitDialog.dismiss();
            }
        });
        rl_photograph.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Gallery access needs read permission on external storage. gotoPhoto runs only
                // from the granted callback, so the pick happens after this click handler has
                // returned.
                PermissionsUtil.requestPermission(UserInfoActivity.this, new PermissionListener() {

                    @Override
                    public void permissionGranted(@NonNull String[] permissions) {
                        gotoPhoto();
                    }

                    @Override
                    public void permissionDenied(@NonNull String[] permissions) {
                        Toast.makeText(UserInfoActivity.this, "拒绝权限将无法打开相册", Toast.LENGTH_LONG).show();
                    }
                }, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, false, null);

                // The dialog is dismissed at once, whatever the permission outcome.
                headPortraitDialog.dismiss();
            }
        });
        rl_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The camera path needs camera and write-storage permissions because the photo is
                // saved to a file on external storage.
                PermissionsUtil.requestPermission(UserInfoActivity.this, new PermissionListener() {

                    @Override
                    public void permissionGranted(@NonNull String[] permissions) {
                        gotoCamera();
                    }

                    @Override
                    public void permissionDenied(@NonNull String[] permissions) {
                        Toast.makeText(UserInfoActivity.this, "拒绝权限将无法打开相机", Toast.LENGTH_LONG).show();
                    }
                }, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, false, null);

                headPortraitDialog.dismiss();
            }
        });
        headPortraitDialog.show();
    }

    private void gotoPhoto() {
        // The result comes back under REQUEST_PICK, with the chosen image's URI in the data
        // intent.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(Intent.createChooser(intent, "请选择图片"), REQUEST_PICK);
    }

    private void gotoCamera() {
        // The file is named after the current time in milliseconds and placed in an image folder
        // under the external storage root, whose path goes through FileUtil.checkDirPath.
        tempFile = new File(FileUtil.checkDirPath(Environment.getExternalStorageDirectory().getPath() + "/image/"), System.currentTimeMillis() + ".png");  //Environment.getExternalStorageDirectory()  获取根目录
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // FileProvider适配
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            Uri uri = FileProvider.getUriForFile(this, "com.syrivel.im.provider", tempFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile)); //指定图片路径
        }
        // The camera writes to tempFile, so onActivityResult reads the photo from that file rather
        // than from the returned data.
        startActivityForResult(intent, REQUEST_CAPTURE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Three stages: capture or pick, then crop, then load, encode and upload. At every stage a
        // result other than RESULT_OK is ignored.
        switch (requestCode) {
            case REQUEST_CAPTURE: //调用相机后返回
                if (resultCode == RESULT_OK) {
                    // Even on newer API levels, the crop step gets a file URI built from tempFile,
                    // not the content URI that was given to the camera.
                    gotoClipActivity(Uri.fromFile(tempFile));
                }
                break;
            case REQUEST_PICK:  //调用相册后返回
                if (resultCode == RESULT_OK) {
                    // If the pick returns no URI, gotoClipActivity receives null and returns
                    // without doing anything.
                    Uri uri = data.getData();
                    gotoClipActivity(uri);
                }
                break;
            case REQUEST_CROP_PHOTO:  //剪切图片返回
                if (resultCode == RESULT_OK) {
                    final Uri uri = data.getData();

                    if (uri == null) {
                        return;
                    }
                    // Resolves the cropped image's URI to a file path, which Glide, BitmapFactory
                    // and lastName then use.
                    String cropImagePath = FileUtil.getRealFilePathFromUri(getApplicationContext(), uri);

                    Glide.with(this).load(cropImagePath).apply(RequestOptionsUtils.geyYuanRequestOptions(context)).into(imageTouxaing);
                    String s = ReadImgToBinary2.bitmaptoString(BitmapFactory.decodeFile(cropImagePath));
                    // Builds a data URI: for a path ending in a.jpg, the prefix is
                    // "data:image/jpg;base64," followed by the encoded bitmap.
                    String s1 = "data:image/" + lastName(new File(cropImagePath)) + ";base64," + s;
                    L.i("图片=====" + s1);
                    File file = new File(cropImagePath);

                    // Uploads the data URI along with the file name; headSuccess or headFail
                    // reports the reply. The avatar has already been shown locally before the
                    // server answers.
                    presenter.head(s1, file.getName());

                }
                break;
        }
    }
    /**
     * Returns the text after the last dot, so a.b.png gives png. A null file or a name without a
     * dot falls back to png, and a trailing dot gives an empty string.
     */
    public String lastName(File file) {
        if (file == null) {
            return "png";
        }
        String name = file.getName();
        if (name.lastIndexOf(".") == -1) {
//            默认png
            return "png";
        }
        return name.substring(name.lastIndexOf(".")).replace(".", "");
    }

    /**
     * Sends the source image to ClipImageActivity with a type extra of "1"; its result returns as
     * REQUEST_CROP_PHOTO. A null URI silently ends the flow.
     */
    public void gotoClipActivity(Uri uri) {
        if (uri == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(this, ClipImageActivity.class);
        intent.putExtra("type", "1");
        intent.setData(uri);
        startActivityForResult(intent, REQUEST_CROP_PHOTO);
    }

    //修改昵称对话框
    private void ModifynicknameDialog() {

        // The dialog instance is reused, but the view and its listeners are rebuilt on every
        // opening, so et_nick always points at the field currently shown.
        if (modifynicknameDialog == null) {
            modifynicknameDialog = new Dialog(this, R.style.time_dialog);
        }
        View cameraView = LayoutInflater.from(this).inflate(R.layout.modify_nickname_dialog, null);
        modifynicknameDialog.setContentView(cameraView);

        tv_quxiao = (TextView) cameraView.findViewById(R.id.tv_quxiao);
        tv_queding = (TextView) cameraView.findViewById(R.id.tv_queding);
        et_nick = (EditText) cameraView.findViewById(R.id.et_nick);
        image_shanchu = (ImageView) cameraView.findViewById(R.id.image_shanchu);
        image_shanchu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                et_nick.setText("");
            }
        });
        tv_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                modifynicknameDialog.dismiss();
            }
        });

        tv_queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Input is trimmed, so text made only of whitespace counts as empty and shows a
                // prompt instead of sending a request. The dialog stays open until nicknameSuccess
                // closes it.
                String nickname_msg = et_nick.getText().toString().trim();
                if (!TextUtils.isEmpty(nickname_msg)) {
                    Map<String, String> map = new TreeMap<>();
                    map.put("uid", HuoQuDiZhi.getInstance().getUserInfoBean().getUid() + "");
                    map.put("nick", nickname_msg);
                    map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
                    presenter.nickname(MapProcessingUtils.getInstance().getMap(map));
                } else {
                    showToast("请输入要修改的昵称");
                }

            }
        });
        modifynicknameDialog.show();
    }

    @Override
    public void nicknameSuccess(String msg) {
        modifynicknameDialog.dismiss();
        HuoQuDiZhi.getInstance().getUserInfoBean().setNick(et_nick.getText().toString().trim());
        etNickname.setText(et_nick.getText().toString().trim());
        showToast(msg);
    }

    @Override
    public void nicknameFail(String msg) {
        showToast(msg);
    }


    @Override
    public void changesexSuccess(String msg) {

        etSex.setText(currentSex);
        // Maps the label back to 0..2. An empty or unknown label gives -1, which leaves posions
        // and the bean unchanged, although the view text has already been set above.
        int index = Arrays.asList("保密", "男", "女").indexOf(currentSex);
        if (index >= 0) {
            posions = index;
            HuoQuDiZhi.getInstance().getUserInfoBean().setSex(index);
        }
        showToast(msg);

    }

    @Override
    public void changesexFail(String msg) {
        showToast(msg);
    }


    @Override
    public void setcodeSuccess(String message) {
        // Stores the code for the QR screen, then draws a black-on-white QR bitmap sized 10 pixels
        // beyond the image view's layout width and height.
        this.message = message;
        ViewGroup.LayoutParams layoutParams = imageErweima.getLayoutParams();
        imageErweima.setImageBitmap(ShengChengErWeiMa.createQRCodeBitmap(message, layoutParams.width + 10, layoutParams.height + 10, "utf-8", "L", "1", Color.BLACK, Color.WHITE));
    }

    @Override
    public void setcodeFail(String msg) {
        showToast(msg);
    }

    @Override
    public void headSuccess(String msg) {
        showToast(msg);
    }

    @Override
    public void headFail(String msg) {
        showToast(msg);
    }

    /**
     * The body is empty, so calls to this method have no effect here.
     */
    @Override
    public void doNext(long t) {

    }
}
