/*
 * Shows and edits one chat group's details. Each time the screen resumes it asks the presenter for
 * the group's information, and GroupInformationSuccess fills the header, QR image, role-dependent
 * rows and member grid from the returned GroupBean, which later clicks rely on. Clicks on the
 * bound rows open follow-up screens, confirm dialogs or edit dialogs. Each server request goes to
 * the presenter as a TreeMap of uid, token and ids passed through MapProcessingUtils, and answers
 * come back through the QunZiLiaoCallBack methods. The mute switch is kept in the "music" map
 * stored by Utils, and the pin switch through AppContent.cardServicel. Changing the group image
 * chains camera or gallery, then ClipImageActivity, then a base64 upload, linked by request codes
 * in onActivityResult.
 */
package com.syrivel.im.message.activity;

import android.Manifest;
import android.app.Dialog;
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
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.syrivel.im.AppContent;
import com.syrivel.im.R;
import com.syrivel.im.base.RxAppActivity;
import com.syrivel.im.base.ClipImageActivity;
import com.syrivel.im.callback.QunZiLiaoCallBack;
import com.syrivel.im.message.adapter.QunZiLiaoAdapter;
import com.syrivel.im.message.bean.GroupBean;
import com.syrivel.im.message.bean.MessageListBean;
import com.syrivel.im.message.bean.QiongKOngLiaoTianJiLuBean;
import com.syrivel.im.message.bean.QunZiLiaoBean;
import com.syrivel.im.message.bean.TuiQunBean;
import com.syrivel.im.message.bean.VerifFriendBean;
import com.syrivel.im.net.L;
import com.syrivel.im.net.MapProcessingUtils;
import com.syrivel.im.progressdialog.AlertDialog;
import com.syrivel.im.prsenter.QunZiLiaoPrsenter;
import com.syrivel.im.utils.FileUtil;
import com.syrivel.im.utils.HuoQuDiZhi;
import com.syrivel.im.utils.ReadImgToBinary2;
import com.syrivel.im.utils.RequestOptionsUtils;
import com.syrivel.im.utils.ShengChengErWeiMa;
import com.syrivel.im.utils.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;

/**
 * 群资料
 */
public class QunZiLiaoActivity extends RxAppActivity<QunZiLiaoCallBack, QunZiLiaoPrsenter> implements QunZiLiaoCallBack, QunZiLiaoAdapter.QunZiLiaoInterface {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.image_quntouiang)
    ImageView imageQuntouiang;
    @BindView(R.id.rl_quntouxiang)
    RelativeLayout rlQuntouxiang;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.rl_qun_user_name)
    RelativeLayout rlQunUserName;
    @BindView(R.id.rl_qunname)
    RelativeLayout rlQunname;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Grid of member cells followed by the placeholder action cells that GroupInformationSuccess
     * appends; intView gives it six columns.
     */
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.rl_qunguanli)
    RelativeLayout rlQunguanli;
    @BindView(R.id.tv_qun_number)
    TextView tvQunNumber;
    @BindView(R.id.image_qunerwrma)
    ImageView imageQunerwrma;
    @BindView(R.id.rl_qunerweima)
    RelativeLayout rlQunerweima;
    @BindView(R.id.rl_qunfanbugonggao)
    RelativeLayout rlQunfanbugonggao;
    @BindView(R.id.tv_jiesanbenqun)
    TextView tvJiesanbenqun;

    @BindView(R.id.image_fanhui)
    ImageView imageFanhui;
    @BindView(R.id.rl_qunnchazhaoliaotiannneirong)
    RelativeLayout rlQunnchazhaoliaotiannneirong;
    @BindView(R.id.rl_qun_jubaotousu)
    RelativeLayout rlQunJubaotousu;
    @BindView(R.id.rl_qun_qiongkongliaotianjilu)
    RelativeLayout rlQunQiongkongliaotianjilu;
    @BindView(R.id.rl_qunxiaoximiandarao)
    RelativeLayout rlQunxiaoximiandarao;
    @BindView(R.id.rl_liaotianzhiding)
    RelativeLayout rlLiaotianzhiding;
    @BindView(R.id.rl_qun_changshijianweilingquhongbao)
    RelativeLayout rlQunChangshijianweilingquhongbao;
    @BindView(R.id.image_xiaoximiandarao)
    ImageView imageXiaoximiandarao;
    @BindView(R.id.image_liaotianzhiding)
    ImageView imageLiaotianzhiding;

    @BindView(R.id.rltishi)
    RelativeLayout rltitle;

    /**
     * Built over arrayList in intView; every later change to arrayList in this class is followed
     * by notifyDataSetChanged on it.
     */
    private QunZiLiaoAdapter adapter;
    /**
     * Null until the first GroupInformationSuccess. The click guard in onViewClicked, the dialogs'
     * callbacks and QunZiLiao all read it, so anything that dereferences it must run after a
     * successful load.
     */
    private GroupBean groupBean;
    /**
     * Group id taken from the launching intent's "id" extra. It is used as the string key into map
     * and sent as "id" or "group_id" in requests; a missing extra reads as 0 from getInt.
     */
    private int id;
    /**
     * Server members in server order, followed by one or two empty ListBean placeholders whose
     * positions QunZiLiao maps to the invite and remove screens.
     */
    private ArrayList<GroupBean.ListBean> arrayList;
    /**
     * Mute switch state for this group, mirrored from map; true shows the kaiguankai image, false
     * shows kaiguanguan.
     */
    private boolean xiaoxitishiying = false;
    private int is_placed_top = 0;//聊天置顶是否开启 0不 1开
    /**
     * Passed from the intent and forwarded unchanged to the cardServicel calls for pinning,
     * clearing and deleting local data.
     */
    private String ctype;
    /**
     * Per-group boolean flags keyed by the group id as a string, loaded from and saved back to the
     * "music" store through Utils; this screen only changes the entry for its own id.
     */
    private Map<String, Boolean> map;

    @Override
    public QunZiLiaoPrsenter initPresenter() {
        return new QunZiLiaoPrsenter();
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_qunziliao;
    }


    @Override
    protected void intView() {
        // getExtras() must not be null, so the launcher has to pass at least "id"; a missing
        // "ctype" leaves ctype null, which later calls turn into "null" when concatenated.
        map = Utils.getHashMapData(this, "music");
        id = getIntent().getExtras().getInt("id");
        ctype = getIntent().getExtras().getString("ctype");

        recyclerview.setNestedScrollingEnabled(false);
        arrayList = new ArrayList<>();
        adapter = new QunZiLiaoAdapter(this, arrayList);
        // Six member cells per row.
        recyclerview.setLayoutManager(new GridLayoutManager(this, 6));
        recyclerview.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        adapter.setQunZiLiaoInterface(this);

        // An unknown id is given false in the in-memory map only; it reaches storage only when the
        // switch is toggled in onViewClicked, which saves the whole map.
        if (map.containsKey(id + "")) {
            xiaoxitishiying = map.get(id + "");
            if (xiaoxitishiying) {
                Glide.with(context)
                        .load(R.mipmap.kaiguankai)
                        .apply(RequestOptionsUtils.geyYuanjiaoRequestOptions(context))
                        .into(imageXiaoximiandarao);
            } else {
                Glide.with(context)
                        .load(R.mipmap.kaiguanguan)
                        .apply(RequestOptionsUtils.geyYuanjiaoRequestOptions(context))
                        .into(imageXiaoximiandarao);

            }
        } else {
            map.put(id + "", false);
            Glide.with(context)
                    .load(R.mipmap.kaiguanguan)
                    .apply(RequestOptionsUtils.geyYuanjiaoRequestOptions(context))
                    .into(imageXiaoximiandarao);

        }


    }

    @Override
    protected void onResume() {
        super.onResume();

        // The pin state is read again on every resume so a change made on another screen shows
        // here. uid, id and ctype are turned into strings by concatenation before the lookup.
        is_placed_top = AppContent.cardServicel.getLiaotoanshifouzhiding(HuoQuDiZhi.getInstance().getUserBean().getUid() + "", id + "", ctype + "");
        // 0 shows the off image and any other value shows the on image, matching the 0/1 toggle in
        // onViewClicked.
        if(is_placed_top==0){
            imageLiaotianzhiding.setImageResource(R.mipmap.kaiguanguan);
        }else{
            imageLiaotianzhiding.setImageResource(R.mipmap.kaiguankai);
        }


        // This local map shadows the field map. Group information is requested on every resume, so
        // returning from the management, QR, notice or invite screens redraws with the server's
        // current data.
        Map<String, String> map = new TreeMap<>();
        map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
        map.put("id", id + "");
        map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
        presenter.GroupInformation(MapProcessingUtils.getInstance().getMap(map));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's inflated layout.
        ButterKnife.bind(this);
    }

    private Dialog qunheadPortraitDialog;

    @OnClick({R.id.rl_quntouxiang, R.id.rl_qunname, R.id.rl_qunguanli, R.id.rl_qunerweima, R.id.rl_qunfanbugonggao, R.id.tv_jiesanbenqun, R.id.image_fanhui, R.id.rl_qunnchazhaoliaotiannneirong,
            R.id.rl_qun_jubaotousu, R.id.rl_qun_qiongkongliaotianjilu, R.id.image_xiaoximiandarao, R.id.rl_qun_user_name
            , R.id.rl_qun_changshijianweilingquhongbao, R.id.image_liaotianzhiding})
    public void onViewClicked(View view) {
        // Stays null for cases that act in place, such as toggles and dialogs; only cases that
        // assign it start an activity after the switch.
        Intent intent = null;
        int viewId = view.getId();
        // These five cases read groupBean's fields directly, so their clicks are ignored until the
        // first group load has succeeded.
        if (groupBean == null && (viewId == R.id.rl_quntouxiang || viewId == R.id.rl_qunname || viewId == R.id.tv_jiesanbenqun
                || viewId == R.id.rl_qun_qiongkongliaotianjilu || viewId == R.id.rl_qun_jubaotousu)) {
            return;
        }
        switch (view.getId()) {
            case R.id.image_liaotianzhiding:
                // Flips between 0 and 1, updates the icon, then saves the new value through
                // liaotianzhiding so onResume reads it back later.
                if (is_placed_top == 0) {
                    is_placed_top = 1;
                    imageLiaotianzhiding.setImageResource(R.mipmap.kaiguankai);
                } else {
                    is_placed_top = 0;
                    imageLiaotianzhiding.setImageResource(R.mipmap.kaiguanguan);

                }
                AppContent.cardServicel.liaotianzhiding(HuoQuDiZhi.getInstance().getUserBean().getUid() + "", id + "", ctype, is_placed_top);
                break;
            case R.id.rl_quntouxiang://更换群头像
                // Only user_type "3" opens the group image picker; for other users the click does
                // nothing.
                if (groupBean.getUser().getUser_type().equals("3")) {
                    qunheadPortraitDialog();
                }
                break;
            case R.id.rl_qun_user_name://更换群用户昵称
                headPortraitDialog();
                break;

            case R.id.rl_qunname://更换群昵称
                // Same user_type "3" rule as the group image: other users cannot open the rename
                // dialog.
                if (groupBean.getUser().getUser_type().equals("3")) {
                    xiugaiqunmingchengDialog();
                }
                break;

            case R.id.rl_qunguanli://群管理
                intent = new Intent(this, QunGuanLiActivity.class);
                intent.putExtra("groupBean", groupBean);
                break;

            case R.id.rl_qunerweima://群二维码
                intent = new Intent(this, QunErWeiMaActivity.class);
                intent.putExtra("groupBean", groupBean);
                break;

            case R.id.rl_qunfanbugonggao://群反布公告
                intent = new Intent(this, FaBuQunGongGaoActivity.class);
                intent.putExtra("groupBean", groupBean);
                break;

            case R.id.tv_jiesanbenqun://解散此群
                Map<String, String> map = new TreeMap<>();
                // Dissolve or leave is chosen by comparing the current uid with the group's
                // group_user_id, not by user_type. The map is filled only inside the positive
                // button's listener, so cancelling sends nothing.
                if (HuoQuDiZhi.getInstance().getUserBean().getUid().equals(groupBean.getGroup().getGroup_user_id())) {//群主解散此群

                    new AlertDialog(this).builder().setTitle("确定解散该群?").setPositiveButton("确定", new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
                            map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
                            map.put("group_id", groupBean.getGroup().getId() + "");
                            presenter.disband(MapProcessingUtils.getInstance().getMap(map));
                        }
                    }).setNegativeButton("取消", new OnClickListener() {
                        @Override
                        public void onClick(View view) {

                        }
                    }).show();

                } else {//退出群组
                    new AlertDialog(this).builder().setTitle("确定退出该群?").setPositiveButton("确定", new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
                            map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
                            map.put("group_id", groupBean.getGroup().getId() + "");
                            presenter.group_out(MapProcessingUtils.getInstance().getMap(map));
                        }
                    }).setNegativeButton("取消", new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                        }
                    }).show();

                }
                break;


            case R.id.image_fanhui: //返回
                finish();
                break;

            case R.id.rl_qunnchazhaoliaotiannneirong://查找聊天内容
                intent = new Intent(this, ChaZhaoLiaoTianJiLuActivity.class);
                intent.putExtra("groupBean", groupBean);
                intent.putExtra("ctype", "1");
                break;
            case R.id.rl_qun_jubaotousu://群举报投诉
                intent = new Intent(this, TouSuJuBaoActivity.class);
                // The report screen receives target type 1 and the group's id.
                intent.putExtra("targer_type", 1);
                intent.putExtra("targer_id", groupBean.getGroup().getId());
                break;
            case R.id.rl_qun_qiongkongliaotianjilu://清空群聊天记录
                // The listener that clears deletes local records for this user, group and ctype
                // through cardServicel, posts QiongKOngLiaoTianJiLuBean on the default EventBus
                // for subscribers, and shows a toast. The other button only closes the dialog.
                new AlertDialog(this).builder().setTitle("确定清空聊天记录?").setNegativeButton("确定", new OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        AppContent.cardServicel.qingkongliaotianjilu(HuoQuDiZhi.getInstance().getUserBean().getUid() + "", groupBean.getGroup().getId() + "", ctype);
                        EventBus.getDefault().post(new QiongKOngLiaoTianJiLuBean());
                        showToast("清理成功");
                    }
                }).setPositiveButton("取消", new OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                }).show();

                break;

            case R.id.image_xiaoximiandarao:
                // Toggles the flag and swaps the switch image; the whole map is then written back
                // to the "music" store on every toggle.
                if (xiaoxitishiying) {
                    xiaoxitishiying = false;
                    Glide.with(context)
                            .load(R.mipmap.kaiguanguan)
                            .apply(RequestOptionsUtils.geyYuanjiaoRequestOptions(context))
                            .into(imageXiaoximiandarao);
                } else {
                    xiaoxitishiying = true;
                    Glide.with(context)
                            .load(R.mipmap.kaiguankai)
                            .apply(RequestOptionsUtils.geyYuanjiaoRequestOptions(context))
                            .into(imageXiaoximiandarao);

                }
                this.map.put(id + "", xiaoxitishiying);
                Utils.putHashMapData(this, "music", this.map);

                break;

            case R.id.rl_qun_changshijianweilingquhongbao://长时间未领取的红包
                intent = new Intent(this, ChangShiJianWeiLinQuDeHongBao.class);
                intent.putExtra("groupBean", groupBean);
                break;
        }
        // One startActivity call for every case that built an intent.
        if (intent != null) {
            startActivity(intent);
        }
    }

    @Override
    public void doNext(long next) {

    }

    /*
     * 头像修改弹出框
     * */

    private static final int REQUEST_CAPTURE = 100;
    /**
     * Request codes that tie each startActivityForResult call to its branch in onActivityResult:
     * capture 100, pick 101, crop 102.
     */
    private static final int REQUEST_PICK = 101;
    private static final int REQUEST_CROP_PHOTO = 102;
    /**
     * Set by gotoCamera just before the camera starts. The REQUEST_CAPTURE branch builds its URI
     * from it, so it must still be set when that result arrives.
     */
    private File tempFile;

    /**
     * The Dialog object is reused, but its content view is inflated again and listeners are
     * attached again on each call. The window is bottom-aligned and full width with a y offset of
     * -200. Both options request permissions first and run the real action only in
     * permissionGranted; the dialog is dismissed right after the request, without waiting for the
     * answer.
     */
    private void qunheadPortraitDialog() {
        if (qunheadPortraitDialog == null) {
            qunheadPortraitDialog = new Dialog(this, R.style.time_dialog);
        }
        View view = LayoutInflater.from(this).inflate(R.layout.head_portrait_dialog, null);
        qunheadPortraitDialog.setContentView(view);
        Window window = qunheadPortraitDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = 1.0f;
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.y = -200;
        params.x = 0;
        window.setAttributes(params);
        TextView tv_esc = view.findViewById(R.id.tv_esc);
        RelativeLayout rl_photograph = view.findViewById(R.id.rl_photograph);
        RelativeLayout rl_camera = view.findViewById(R.id.rl_camera);

        tv_esc.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                qunheadPortraitDialog.dismiss();
            }
        });

        rl_photograph.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // gotoPhoto runs only after read-storage permission is granted; a denial shows a
                // long toast instead.
                PermissionListener listener = new PermissionListener() {
                    @Override
                    public void permissionGranted(@NonNull String[] permission) {
                        gotoPhoto();
                    }

                    @Override
                    public void permissionDenied(@NonNull String[] permission) {
                        Toast.makeText(QunZiLiaoActivity.this, "拒绝权限将无法打开相册", Toast.LENGTH_LONG).show();
                    }
                };
                PermissionsUtil.requestPermission(QunZiLiaoActivity.this, listener, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, false, null);
                qunheadPortraitDialog.dismiss();
            }
        });
        rl_camera.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                PermissionListener listener = new PermissionListener() {
                    @Override
                    public void permissionGranted(@NonNull String[] permission) {
                        gotoCamera();
                    }

                    @Override
                    public void permissionDenied(@NonNull String[] permission) {
                        Toast.makeText(QunZiLiaoActivity.this, "拒绝权限将无法打开相机", Toast.LENGTH_LONG).show();
                    }
                };
                // The camera needs write-storage permission as well because the photo is written
                // to a file under external storage by gotoCamera.
                PermissionsUtil.requestPermission(QunZiLiaoActivity.this, listener, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, false, null);
                qunheadPortraitDialog.dismiss();
            }
        });
        qunheadPortraitDialog.show();
    }

    /*
     * 打开相册
     * */
    private void gotoPhoto() {
        // Gallery picker over external images wrapped in a chooser; the selected image comes back
        // as REQUEST_PICK with its URI in the result data.
        Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(Intent.createChooser(photoPickerIntent, "请选择图片"), REQUEST_PICK);
    }

    /*
     * 打开相机
     * */
    private void gotoCamera() {
        // The file is placed in an "image" folder under external storage and named by the current
        // millisecond time plus ".png", so separate shots get separate names.
        String SDPath = Environment.getExternalStorageDirectory().getPath() + "/image/";
        File file = new File(FileUtil.checkDirPath(SDPath));
        String fileName = System.currentTimeMillis() + ".png";
        tempFile = new File(file, fileName);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            Uri uri = FileProvider.getUriForFile(this, "com.syrivel.im.provider", tempFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        }
        startActivityForResult(intent, REQUEST_CAPTURE);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The chain runs capture or pick, then gotoClipActivity, then REQUEST_CROP_PHOTO, then the
        // upload. Any result other than RESULT_OK stops the chain at that step.
        switch (requestCode) {
            //拍照
            case REQUEST_CAPTURE:
                if (resultCode == RESULT_OK) {
                    // The camera wrote to tempFile through EXTRA_OUTPUT, so the returned data
                    // intent is not read; the crop screen gets a file URI built from tempFile.
                    Uri uri = Uri.fromFile(tempFile);
                    gotoClipActivity(uri);
                }
                break;
            //图库
            case REQUEST_PICK:
                if (resultCode == RESULT_OK) {
                    // The gallery returns the chosen image's URI as the result data; a null URI is
                    // dropped by gotoClipActivity.
                    Uri newUri = data.getData();
                    gotoClipActivity(newUri);
                }
                break;

            //裁剪
            case REQUEST_CROP_PHOTO:
                if (resultCode == RESULT_OK) {
                    // URI of the cropped image from ClipImageActivity; null ends the branch with
                    // no upload.
                    final Uri uri = data.getData();
                    if (uri == null) {
                        return;
                    }
                    // The URI is turned into a file path, which is used both for display and for
                    // decoding the bitmap to upload.
                    String cropImagePath = FileUtil.getRealFilePathFromUri(getApplicationContext(), uri);
                    // The new image is shown before the upload result is known; headSuccess later
                    // reloads the group, which draws head_img from the server.
                    Glide.with(this)
                            .load(cropImagePath)
                            .apply(RequestOptionsUtils.geyYuanRequestOptions(context))
                            .into(imageQuntouiang);

                    // 图片转为base64后上传
                    String photo = ReadImgToBinary2.bitmaptoString(BitmapFactory.decodeFile(cropImagePath));
                    // The extension from lastName becomes the MIME subtype: a crop path ending in
                    // "123.jpg" gives "data:image/jpg;base64," followed by the encoded bitmap.
                    String photos = "data:image/" + lastName(new File(cropImagePath)) + ";base64," + photo;

                    L.i("图片=====" + photos);
                    File file = new File(cropImagePath);
                    // Sends the data URI, the file's name and the group id; headSuccess or
                    // headFail reports the outcome.
                    presenter.head(photos, file.getName(), groupBean.getGroup().getId());

                }
                break;
        }
    }

    /**
     * 获取文件后缀名
     *
     * @param file file
     * @return String
     */
    public String lastName(File file) {
        // Returns "png" for null or for a name without a dot. Otherwise it keeps what follows the
        // last dot: "a.b.jpeg" gives substring ".jpeg", then "jpeg" after the dot is removed;
        // "photo." gives an empty string.
        if (null == file) {
            return "png";
        }
        String fileName = file.getName();
        if (fileName.lastIndexOf(".") == -1) {
            return "png";
        }
        return fileName.substring(fileName.lastIndexOf(".")).replace(".", "");
    }

    /**
     * 跳转到裁剪页面
     */
    public void gotoClipActivity(Uri uri) {
        // A null URI is ignored, so nothing opens. ClipImageActivity gets "type" "1" and the
        // source URI as its data, and its answer arrives as REQUEST_CROP_PHOTO.
        if (uri == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(this, ClipImageActivity.class);
        intent.putExtra("type", "1");
        intent.setData(uri);
        startActivityForResult(intent, REQUEST_CROP_PHOTO);
    }


    /**
     * The edit dialogs' views are kept as fields because the success callbacks read the EditTexts
     * later: group_nickSuccess reads tv_nick_name and group_nameSuccess reads qun_tv_nick_name.
     */
    private ImageView image_qingkong_nick_name, qun_image_qingkong_nick_name;//清空
    private TextView tv_quxiao, tv_wancheng, qun_tv_quxiao, qun_tv_wancheng;
    private EditText tv_nick_name, qun_tv_nick_name;
    private Dialog headPortraitDialog;
    private Dialog xiugaiqunmingchengDialog;

    /**
     * The Dialog object is reused while its view is inflated again each time and prefilled with
     * the current group name from tvName. Done trims the text: empty shows a toast and leaves the
     * dialog open; otherwise it sends group_name with "name" and closes before the server answers.
     * The clear icon empties the field.
     */
    private void xiugaiqunmingchengDialog() {
        if (xiugaiqunmingchengDialog == null) {
            xiugaiqunmingchengDialog = new Dialog(this, R.style.time_dialog);
        }
        View view = LayoutInflater.from(this).inflate(R.layout.xiugaiqunnicheng_dialog, null);
        xiugaiqunmingchengDialog.setContentView(view);

        qun_tv_quxiao = view.findViewById(R.id.tv_quxiao);
        qun_tv_wancheng = view.findViewById(R.id.tv_wancheng);
        qun_tv_nick_name = view.findViewById(R.id.tv_nick_name);
        qun_image_qingkong_nick_name = view.findViewById(R.id.image_qingkong_nick_name);
        qun_tv_nick_name.setText(tvName.getText().toString().trim());
        qun_tv_quxiao.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                xiugaiqunmingchengDialog.dismiss();
            }
        });

        qun_tv_wancheng.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                String nick_name = qun_tv_nick_name.getText().toString().trim();
                if (!TextUtils.isEmpty(nick_name)) {
                    Map<String, String> map = new TreeMap<>();
                    map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
                    map.put("group_id", id + "");
                    map.put("name", nick_name);
                    map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
                    presenter.group_name(MapProcessingUtils.getInstance().getMap(map));

                    xiugaiqunmingchengDialog.dismiss();
                } else {
                    showToast("请输入昵称");
                }
            }
        });
        qun_image_qingkong_nick_name.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                qun_tv_nick_name.setText("");
            }
        });
        xiugaiqunmingchengDialog.show();
    }

    /**
     * 修改用户昵称的Dialog
     */
    private void headPortraitDialog() {
        // Uses the same layout as the group-name dialog but is prefilled from tvUserName and sends
        // the trimmed text as "nick" through group_nick; empty input only shows a toast.
        if (headPortraitDialog == null) {
            headPortraitDialog = new Dialog(this, R.style.time_dialog);
        }
        View view = LayoutInflater.from(this).inflate(R.layout.xiugaiqunnicheng_dialog, null);
        headPortraitDialog.setContentView(view);
        tv_quxiao = view.findViewById(R.id.tv_quxiao);
        tv_wancheng = view.findViewById(R.id.tv_wancheng);
        tv_nick_name = view.findViewById(R.id.tv_nick_name);
        image_qingkong_nick_name = view.findViewById(R.id.image_qingkong_nick_name);
        tv_nick_name.setText(tvUserName.getText().toString().trim());
        tv_quxiao.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                headPortraitDialog.dismiss();
            }
        });

        tv_wancheng.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                String nick_name = tv_nick_name.getText().toString().trim();
                if (!TextUtils.isEmpty(nick_name)) {
                    Map<String, String> map = new TreeMap<>();
                    map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
                    map.put("group_id", id + "");
                    map.put("nick", nick_name);
                    map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
                    presenter.group_nick(MapProcessingUtils.getInstance().getMap(map));
                    headPortraitDialog.dismiss();
                } else {
                    showToast("请输入昵称");
                }
            }
        });
        image_qingkong_nick_name.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_nick_name.setText("");
            }
        });
        headPortraitDialog.show();
    }


    @Override
    public void GroupInformationSuccess(GroupBean groupBean1) {
        // Stored before any view work because click handlers, dialogs and the other callbacks all
        // read groupBean.
        groupBean = groupBean1;
        tvName.setText(groupBean.getGroup().getName());

        Glide.with(context)
                .load(groupBean.getGroup().getHead_img())
                .apply(RequestOptionsUtils.geyYuanRequestOptions(context))
                .into(imageQuntouiang);
        tvUserName.setText(groupBean.getUser().getNick_name());

        // The title puts the member count in parentheses, so member_num 12 shows as "聊天信息(12)".
        tvTitle.setText("聊天信息(" + groupBean.getGroup().getMember_num() + ")");

        tvQunNumber.setText(groupBean.getGroup().getGroup_code());

        // The QR bitmap is built from the group's code field, not from the group_code text shown
        // just above it.
        imageQunerwrma.setImageBitmap(ShengChengErWeiMa.createQRCodeBitmap(groupBean.getGroup().getCode(), 22, 22, "utf-8", "L", "1", Color.BLACK, Color.WHITE));


        // user_type "3" shows the management row, the dissolve label and the red-packet row; "2"
        // shows the management row and the leave label; any other value shows only the leave
        // label. The notice row is hidden in every branch. The label comes from user_type, but the
        // action on click comes from the uid check in onViewClicked.
        if (groupBean.getUser().getUser_type().equals("3")) {//群主
            rlQunguanli.setVisibility(View.VISIBLE);
            rlQunfanbugonggao.setVisibility(View.GONE);
            tvJiesanbenqun.setVisibility(View.VISIBLE);
            tvJiesanbenqun.setText("解散本群");
            rlQunfanbugonggao.setVisibility(View.GONE);
            rlQunChangshijianweilingquhongbao.setVisibility(View.VISIBLE);

        } else if (groupBean.getUser().getUser_type().equals("2")) {
            rlQunguanli.setVisibility(View.VISIBLE);
            rlQunfanbugonggao.setVisibility(View.GONE);
            tvJiesanbenqun.setVisibility(View.VISIBLE);
            tvJiesanbenqun.setText("退出群聊");
            rlQunfanbugonggao.setVisibility(View.GONE);
            rlQunChangshijianweilingquhongbao.setVisibility(View.GONE);
        } else {
            rlQunguanli.setVisibility(View.GONE);
            rlQunfanbugonggao.setVisibility(View.GONE);
            tvJiesanbenqun.setVisibility(View.VISIBLE);
            tvJiesanbenqun.setText("退出群聊");
            rlQunfanbugonggao.setVisibility(View.GONE);
            rlQunChangshijianweilingquhongbao.setVisibility(View.GONE);
        }


        // The shared contact list in AppContent is loaded from cardServicel only when it is null
        // or empty, so later loads reuse it.
        if (AppContent.arrayList == null || AppContent.arrayList.size() == 0) {//初始化通讯录列表
            AppContent.arrayList = AppContent.cardServicel.getMailList();
        }
        // For every member the whole contact list is scanned; when the member's uid equals a
        // contact's fuid and that contact's Fname is not empty, the member's nick_name becomes the
        // Fname. The cost is members times contacts, and groupBean's own list is changed in place.
        for (int i = 0; i < groupBean.getList().size(); i++) {
            for (int j = 0; j < AppContent.arrayList.size(); j++) {
                if (groupBean.getList().get(i).getUid() == AppContent.arrayList.get(j).getFuid()) {//是好友
                    if (!TextUtils.isEmpty(AppContent.arrayList.get(j).getFname())) {
                        groupBean.getList().get(i).setNick_name(AppContent.arrayList.get(j).getFname());
                    }
                }
            }
        }
        // Clear and addAll keep the same list instance that the adapter was built over.
        arrayList.clear();
        arrayList.addAll(groupBean.getList());
        // user_type "1" gets one placeholder, any other type gets two. For example, 4 members and
        // user_type "2" give size 6; positions 4 and 5 are placeholders, which QunZiLiao matches
        // as size minus 2 (invite) and size minus 1 (remove).
        if (groupBean.getUser().getUser_type().equals("1")) {
            GroupBean.ListBean listBean = new GroupBean.ListBean();
            listBean.setUser_type("1");
            arrayList.add(listBean);
        } else {
            GroupBean.ListBean listBean = new GroupBean.ListBean();
            listBean.setUser_type("1");
            arrayList.add(listBean);

            GroupBean.ListBean listBeans = new GroupBean.ListBean();
            listBeans.setUser_type("1");
            arrayList.add(listBeans);
        }


        // The adapter also receives the current groupBean before redrawing.
        adapter.setGroupBean(groupBean);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void GroupInformationFali(String str) {
        showToast(str);
    }

    /*
     * 验证是否是好友
     * */
    @Override
    public void verif_friendSuccess(VerifFriendBean verifFriendBean) {
        // Viewing is blocked only when the group's is_privacy is 1 and is_friend is 0; otherwise
        // the user profile screen opens with the returned bean and add_type "1".
        if (groupBean.getGroup().getIs_privacy() == 1 && verifFriendBean.getIs_friend() == 0) {
            showToast("群主已开启了群成员保护,您与要查看的群成员不是好友,不能查看");
            return;
        }
        Intent intent = new Intent(this, YongHuZiLiaoActivity.class);//进入用户资料页
        intent.putExtra("verifFriendBean", verifFriendBean);
        intent.putExtra("add_type", "1");
        startActivity(intent);
    }

    @Override
    public void verif_friendFail(String str) {
        showToast(str);
    }

    /**
     * 用户更改自己的显示昵称
     *
     * @param msg
     */
    @Override
    public void group_nickSuccess(String msg) {
        // The new nickname is read from the dialog's EditText when the answer arrives, not from
        // the value that was sent. Only list entries whose uid, as a string, equals the current
        // uid are renamed; placeholder cells hold no such uid.
        tvUserName.setText(tv_nick_name.getText().toString().trim());
        for(int i=0;i<arrayList.size();i++){
            if(HuoQuDiZhi.getInstance().getUserBean().getUid().equals(arrayList.get(i).getUid()+"")){
                arrayList.get(i).setNick_name(tv_nick_name.getText().toString().trim());
            }
        }
        adapter.notifyDataSetChanged();
        showToast(msg);
    }

    @Override
    public void group_nickFail(String msg) {
        showToast(msg);
    }

    @Override
    public void group_nameSuccess(String msg) {
        // The name is read from the group-name dialog's field at success time, then saved to local
        // storage through xiugaihaiyounichengs together with the user's uid and the group id.
        groupBean.getGroup().setName(qun_tv_nick_name.getText().toString().trim());
        tvName.setText(groupBean.getGroup().getName());
        AppContent.cardServicel.xiugaihaiyounichengs(groupBean.getGroup().getName(), groupBean.getUser().getUid() + "", groupBean.getGroup().getId() + "");
        showToast(msg);
    }

    @Override
    public void group_nameFail(String msg) {
        showToast(msg);
    }


    /**
     * 群成员退群成功
     *
     * @param msg
     */
    @Override
    public void group_outSuccess(String msg) {
        showToast(msg);
        // After the server confirms the leave, local data for this user, group and ctype is
        // removed, MessageListBean and TuiQunBean are posted on the default EventBus, and the
        // screen closes.
        AppContent.cardServicel.tuiqunzhihoushanchushuju(HuoQuDiZhi.getInstance().getUserBean().getUid() + "", groupBean.getGroup().getId() + "", ctype);
        EventBus.getDefault().post(new MessageListBean());
        EventBus.getDefault().post(new TuiQunBean());
        finish();
    }

    @Override
    public void group_outeFail(String msg) {
        showToast(msg);
    }


    /**
     * 解散群组成功
     *
     * @param msg
     */
    @Override
    public void disbandSuccess(String msg) {
        // The same local cleanup as leaving, but a QunZiLiaoBean is posted instead before the
        // screen closes.
        AppContent.cardServicel.tuiqunzhihoushanchushuju(HuoQuDiZhi.getInstance().getUserBean().getUid() + "", groupBean.getGroup().getId() + "", ctype);
        showToast(msg);
        EventBus.getDefault().post(new QunZiLiaoBean());
        finish();
    }

    @Override
    public void disbandFail(String msg) {
        showToast(msg);
    }

    /**
     * 更换群头像成功
     *
     * @param s
     */
    @Override
    public void headSuccess(String s) {
        showToast(s);
        // Reloads the group so the header and the rest of the screen show the server's data after
        // the image change.
        Map<String, String> map = new TreeMap<>();
        map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
        map.put("id", id + "");
        map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
        presenter.GroupInformation(MapProcessingUtils.getInstance().getMap(map));

    }

    @Override
    public void headFail(String s) {
        showToast(s);
    }

    /*
     * 点击群列表监听
     * */
    @Override
    public void QunZiLiao(View view, int postion) {

        // For user_type "1" the last cell opens the invite screen. For other types the last cell
        // opens the remove-member screen and the second-to-last opens the invite screen. Any other
        // position asks verif_friend about that member's uid as fuid, and verif_friendSuccess
        // decides whether the profile opens.
        if (groupBean.getUser().getUser_type().equals("1")) {
            if (postion == arrayList.size() - 1) {
                Intent intent = new Intent(this, YaoQingHaoYouJinQunActivity.class);
                intent.putExtra("groupBean", groupBean);
                startActivity(intent);
                return;
            }

        } else {
            if (postion == arrayList.size() - 1) {
                Intent intent = new Intent(QunZiLiaoActivity.this, YiChuQunChengYuanActivity.class);//踢群成员
                intent.putExtra("groupBean", groupBean);
                startActivity(intent);
                return;
            }

            if (postion == arrayList.size() - 2) {
                Intent intent = new Intent(QunZiLiaoActivity.this, YaoQingHaoYouJinQunActivity.class);
                intent.putExtra("groupBean", groupBean);
                startActivity(intent);
                return;
            }
        }
        Map<String, String> map = new TreeMap<>();
        map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
        map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
        map.put("fuid", arrayList.get(postion).getUid() + "");
        map.put("group_id", groupBean.getGroup().getId() + "");
        presenter.verif_friend(MapProcessingUtils.getInstance().getMap(map));
    }


}
