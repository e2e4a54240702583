/*
 * Edits a goods item the user has already listed. intView reads the item from the "bean" extra,
 * registers with EventBus and asks the presenter for the full details by id; goodsinfoSuccesss
 * then fills the form, the flag fields and two image grids. Cover and detail images take one path:
 * a bottom dialog opens the gallery or camera, onActivityResult passes the file to yansuotupian
 * for compression, the presenter uploads it, and uploadimgSuccess adds the returned path to both a
 * URL list and its grid. The publish button checks the form and sends it, with the loaded item id,
 * through updategoods, so the details must have loaded first; success closes the screen.
 */
package com.syrivel.im.personalcenter.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.syrivel.im.R;
import com.syrivel.im.base.RxAppActivity;
import com.syrivel.im.callback.BianJiWoFaBuDeShangPingCallBack;
import com.syrivel.im.home.activity.XuanZheShangPIngFenLeiActivity;
import com.syrivel.im.home.adapter.FengMiamGunDongAdapter;
import com.syrivel.im.home.adapter.ShangPingJieShaoTuAdapter;
import com.syrivel.im.home.bean.ShangPingXiangQingBean;
import com.syrivel.im.home.bean.ZiFenLeiBean;
import com.syrivel.im.net.L;
import com.syrivel.im.net.MapProcessingUtils;
import com.syrivel.im.personalcenter.bean.ChuShouZhongBean;
import com.syrivel.im.prsenter.BianJiWoFaBuDeShangPingPrsenter;
import com.syrivel.im.utils.FileUtil;
import com.syrivel.im.utils.HuoQuDiZhi;
import com.syrivel.im.utils.RequestOptionsUtils;
import com.syrivel.im.utils.WrapContentLinearLayoutManagerS;
import com.syrivel.im.view.MaxLengthEditText;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.BindView;
import butterknife.OnClick;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Acts as the view callback for its own presenter, which answers the three requests sent from here
 * through goodsinfoSuccesss, uploadimgSuccess, updategoodsSuccess and their Fail counterparts.
 */
public class BianJiWoFaBuDeShangPingActivity extends RxAppActivity<BianJiWoFaBuDeShangPingCallBack, BianJiWoFaBuDeShangPingPrsenter> implements BianJiWoFaBuDeShangPingCallBack {
    /**
     * One dialog instance is reused for every image pick; headPortraitDialog(int) creates it only
     * on first use and gives it new content on each call.
     */
    private Dialog headPortraitDialog;
    //拍照
    private static final int REQUEST_CAPTURE = 100;
    //相册选取
    private static final int REQUEST_PICK = 101;
    //拍照
    private static final int REQUEST_CAPTURES = 102;
    //相册选取
    private static final int REQUEST_PICKS = 103;

    /**
     * Target file for the camera. gotoCamera sets it before the capture starts and
     * onActivityResult reads it back, so a second capture started before the first returns would
     * replace it.
     */
    private File tempFile;
    /**
     * Uploaded cover image paths in display order. New entries go in before the adapter's last
     * item, so while the "add" tile is last, list index i matches adapter position i. On publish
     * the paths are joined with commas into first_img.
     */
    private ArrayList<String> fengmian;
    private ShangPingJieShaoTuAdapter shaoTuAdapter;
    /**
     * Uploaded detail image paths, kept beside shaoTuAdapter in the same way and joined into
     * detail_img on publish.
     */
    private ArrayList<String> shangpingjieshao;
    private FengMiamGunDongAdapter fengMiamGunDongAdapter;
    //是否全新
    private int is_new = 0;
    /**
     * Shipping choice sent as delivery_type: ll_ziti sets 1, ll_baoyou sets 2 and ll_bubaoyou sets
     * 3. Only 3 shows the logistics amount and requires it. The field starts at 3 and is replaced
     * by the loaded value.
     */
    private int delivery_type = 3;
    /**
     * 0/1 switch flipped by image_shidoujiatushousuo and sent as is_query; its on and off icons
     * follow the value.
     */
    private int is_query = 0;
    /**
     * Category sent as type_id. It is set either by the sticky EventBus event or by
     * goodsinfoSuccesss, and publishing is refused while it is null.
     */
    private ZiFenLeiBean ziFenLeiBean;
    /**
     * Item passed in by the caller; only its id is used, to request the full details.
     */
    private ChuShouZhongBean chuShouZhongBean;
    /**
     * 0/1 switch flipped by image_shouyemiaosha and sent as is_spike.
     */
    private int is_spike = 0;
    /**
     * Loaded details. Publish reads the item id from here, so goodsinfoSuccesss must have run
     * before the button can send anything.
     */
    private ShangPingXiangQingBean shangPingXiangQingBean;

    @Override
    public BianJiWoFaBuDeShangPingPrsenter initPresenter() {
        return new BianJiWoFaBuDeShangPingPrsenter();
    }

    /**
     * 0/1 state of the agreement checkbox, flipped by ll_xieyi; publishing stops with a toast
     * while it is 0.
     */
    private int istongixie = 0;
    @BindView(R.id.image_fengmian_jia)
    ImageView imageFengmianJia;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    @BindView(R.id.et_shop_name)
    MaxLengthEditText etShopName;
    @BindView(R.id.et_shop_miaoshu)
    MaxLengthEditText etShopMiaoshu;
    @BindView(R.id.image_jieshao_fengmian_jia)
    ImageView imageJieshaoFengmianJia;
    @BindView(R.id.jieshaotu_recyclerview)
    RecyclerView jieshaotuRecyclerview;
    @BindView(R.id.ll_quanxian)
    LinearLayout llQuanxian;
    @BindView(R.id.image_quanxin)
    ImageView imageQuanxin;
    @BindView(R.id.image_baoyou)
    ImageView imageBaoyou;
    @BindView(R.id.image_bubaoyou)
    ImageView imageBubaoyou;
    @BindView(R.id.image_ziti)
    ImageView imageZiti;
    @BindView(R.id.ll_baoyou)
    LinearLayout llBaoyou;
    @BindView(R.id.ll_bubaoyou)
    LinearLayout llBubaoyou;
    @BindView(R.id.ll_ziti)
    LinearLayout llZiti;
    @BindView(R.id.ll_wuliujine)
    LinearLayout llWuliujine;
    @BindView(R.id.image_shidoujiatushousuo)
    ImageView imageShidoujiatushousuo;
    @BindView(R.id.image_shouyemiaosha)
    ImageView imageShouyemiaosha;
    @BindView(R.id.et_kucun)
    EditText etKucun;
    @BindView(R.id.et_wuliujine)
    EditText etWuliujine;
    @BindView(R.id.et_danjia)
    EditText etDanjia;
    @BindView(R.id.et_shoujia)
    EditText etShoujia;
    @BindView(R.id.ll_xuanzefahuodi)
    LinearLayout llXuanzefahuodi;
    @BindView(R.id.ll_xuanzefenlei)
    LinearLayout llXuanzefenlei;
    @BindView(R.id.image_shifoutongyifuwu)
    ImageView imageShifoutongyifuwu;
    @BindView(R.id.ll_xieyi)
    LinearLayout llXieyi;
    @BindView(R.id.tv_shuoming)
    TextView tvShuoming;
    @BindView(R.id.image_fanhui)
    RelativeLayout imageFanhui;
    @BindView(R.id.tv_fabu)
    TextView tvFabu;
    @BindView(R.id.tv_xieyi)
    TextView tvXieyi;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_dizhi)
    TextView tvDizhi;
    @BindView(R.id.tv_wuliujine)
    TextView tvWuliujine;
    @BindView(R.id.tv_shouyemiaosha_vip)
    TextView tvShouyemiaoshaVip;
    @BindView(R.id.tv_fenlei)
    TextView tvFenlei;
    @BindView(R.id.rltitle)
    RelativeLayout rltitle;
    @BindView(R.id.etZuidirangli)
    EditText etZuidirangli;
    @BindView(R.id.etShichangshoujia)
    EditText etShichangshoujia;
    @BindView(R.id.tv_shidoukaitongfuwu)
    TextView tvShidoukaitongfuwu;
    @BindView(R.id.image_shouyetuijian)
    ImageView imageShouyetuijian;

    /**
     * One click handler for all bound views. Each toggle flips a 0/1 field and swaps the icon in
     * the same step, so the value sent on publish matches what the user sees.
     */
    @OnClick({R.id.image_shouyemiaosha, R.id.image_fengmian_jia, R.id.image_jieshao_fengmian_jia, R.id.ll_quanxian, R.id.ll_baoyou, R.id.ll_bubaoyou, R.id.ll_ziti, R.id.image_shidoujiatushousuo, R.id.ll_xuanzefenlei, R.id.ll_xieyi, R.id.tv_fabu, R.id.image_fanhui})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_shidoujiatushousuo: {
                if (is_query == 0) {
                    is_query = 1;
                    // Each icon swap goes through Glide with the options from
                    // RequestOptionsUtils.getchuoyichuo, the same as every other icon change on
                    // this screen.
                    Glide.with(context).load(R.mipmap.kaiguankai).apply(RequestOptionsUtils.getchuoyichuo(context)).into(imageShidoujiatushousuo);
                } else {
                    is_query = 0;
                    Glide.with(context).load(R.mipmap.kaiguanguan).apply(RequestOptionsUtils.getchuoyichuo(context)).into(imageShidoujiatushousuo);
                }
                break;
            }
            case R.id.image_shouyemiaosha: {
                if (is_spike == 0) {
                    is_spike = 1;
                    Glide.with(context).load(R.mipmap.kaiguankai).apply(RequestOptionsUtils.getchuoyichuo(context)).into(imageShouyemiaosha);
                } else {
                    is_spike = 0;
                    Glide.with(context).load(R.mipmap.kaiguanguan).apply(RequestOptionsUtils.getchuoyichuo(context)).into(imageShouyemiaosha);
                }
                break;
            }

            // Back closes the screen without sending anything, so unsaved edits are lost.
            case R.id.image_fanhui: {
                finish();
                break;
            }
            // Type 1 sends the later upload to the cover grid; the detail button below passes 2.
            case R.id.image_fengmian_jia: {
                headPortraitDialog(1);
                break;
            }
            case R.id.image_jieshao_fengmian_jia: {
                headPortraitDialog(2);
                break;
            }
            case R.id.ll_quanxian: {
                if (is_new == 0) {
                    is_new = 1;
                    Glide.with(context).load(R.mipmap.kaitongqianbaoxuanzhong).apply(RequestOptionsUtils.getchuoyichuo(context)).into(imageQuanxin);
                } else {
                    is_new = 0;
                    Glide.with(context).load(R.mipmap.kaitongqianbaoweixuanzhong).apply(RequestOptionsUtils.getchuoyichuo(context)).into(imageQuanxin);
                }
                break;
            }
            // Works like a radio group: each of the three rows sets all three icons, selecting its
            // own and clearing the other two, so only one appears chosen. This choice also hides
            // the logistics amount row.
            case R.id.ll_baoyou: {
                Glide.with(context).load(R.mipmap.kaitongqianbaoxuanzhong).apply(RequestOptionsUtils.getchuoyichuo(context)).into(imageBaoyou);
                Glide.with(context).load(R.mipmap.kaitongqianbaoweixuanzhong).apply(RequestOptionsUtils.getchuoyichuo(context)).into(imageBubaoyou);
                Glide.with(context).load(R.mipmap.kaitongqianbaoweixuanzhong).apply(RequestOptionsUtils.getchuoyichuo(context)).into(imageZiti);
                delivery_type = 2;
                llWuliujine.setVisibility(View.GONE);
                tvWuliujine.setVisibility(View.GONE);
                break;
            }
            // Only this choice (3) shows the logistics amount, which matches the publish check
            // that requires the amount only when delivery_type is 3.
            case R.id.ll_bubaoyou: {
                Glide.with(context).load(R.mipmap.kaitongqianbaoweixuanzhong).apply(RequestOptionsUtils.getchuoyichuo(context)).into(imageBaoyou);
                Glide.with(context).load(R.mipmap.kaitongqianbaoxuanzhong).apply(RequestOptionsUtils.getchuoyichuo(context)).into(imageBubaoyou);
                Glide.with(context).load(R.mipmap.kaitongqianbaoweixuanzhong).apply(RequestOptionsUtils.getchuoyichuo(context)).into(imageZiti);
                delivery_type = 3;
                llWuliujine.setVisibility(View.VISIBLE);
                tvWuliujine.setVisibility(View.VISIBLE);
                break;
            }
            case R.id.ll_ziti: {
                Glide.with(context).load(R.mipmap.kaitongqianbaoweixuanzhong).apply(RequestOptionsUtils.getchuoyichuo(context)).into(imageBaoyou);
                Glide.with(context).load(R.mipmap.kaitongqianbaoweixuanzhong).apply(RequestOptionsUtils.getchuoyichuo(context)).into(imageBubaoyou);
                Glide.with(context).load(R.mipmap.kaitongqianbaoxuanzhong).apply(RequestOptionsUtils.getchuoyichuo(context)).into(imageZiti);
                delivery_type = 1;
                llWuliujine.setVisibility(View.GONE);
                tvWuliujine.setVisibility(View.GONE);

                break;
            }

            // Opens the category picker with type 2. No activity result is read here; the category
            // field changes only through WeChatLoginEvent or goodsinfoSuccesss.
            case R.id.ll_xuanzefenlei: {
                Intent intent = new Intent(this, XuanZheShangPIngFenLeiActivity.class);
                intent.putExtra("type", 2);
                startActivity(intent);
                break;
            }
            case R.id.ll_xieyi: {
                if (istongixie == 0) {
                    istongixie = 1;
                    Glide.with(context).load(R.mipmap.kaitongqianbaoxuanzhong).apply(RequestOptionsUtils.getchuoyichuo(context)).into(imageShifoutongyifuwu);
                } else {
                    istongixie = 0;
                    Glide.with(context).load(R.mipmap.kaitongqianbaoweixuanzhong).apply(RequestOptionsUtils.getchuoyichuo(context)).into(imageShifoutongyifuwu);
                }
                break;
            }
            // Checks run in a fixed order and stop at the first failure with a toast: cover
            // images, name, description, detail images, original price, current price, stock,
            // logistics amount when needed, ship address, category, agreement.
            case R.id.tv_fabu: {
                if (fengmian.size() == 0) {
                    showToast("请添加封面滚动图");
                    return;
                }
                String name = etShopName.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    showToast("请填写商品名称");
                    return;
                }
                String miaoshu = etShopMiaoshu.getText().toString().trim();
                if (TextUtils.isEmpty(miaoshu)) {
                    showToast("请填写商品描述");
                    return;
                }
                if (shangpingjieshao.size() == 0) {
                    showToast("请添加商品详情图");
                    return;
                }
                // The original price is only checked for being non-empty; it is never parsed.
                String yuanjia = etShoujia.getText().toString().trim();
                if (TextUtils.isEmpty(yuanjia)) {
                    showToast("请填写原价");
                    return;
                }
                String xianjia = etDanjia.getText().toString().trim();
                if (TextUtils.isEmpty(xianjia)) {
                    showToast("请填写现价");
                    return;
                }
                // The current price must parse as a decimal and must not be zero. "0.00" gives 0
                // and "12a" throws NumberFormatException, so both are rejected, while "19.9"
                // passes. The trimmed text, not the parsed double, is what gets sent.
                double xianjia1;
                try {
                    xianjia1 = new BigDecimal(xianjia).doubleValue();
                } catch (NumberFormatException e) {
                    showToast("请填写正确的现价");
                    return;
                }
                if (xianjia1 == 0) {
                    showToast("请填写正确的现价");
                    return;
                }

                String kucun = etKucun.getText().toString().trim();
                if (TextUtils.isEmpty(kucun)) {
                    showToast("请输入库存数量");
                    return;
                }
                // Stock follows the same parse-and-non-zero rule as the current price: "0" and "x"
                // are refused, and the trimmed text is sent as stock.
                double kucun1;
                try {
                    kucun1 = new BigDecimal(kucun).doubleValue();
                } catch (NumberFormatException e) {
                    showToast("请输入库存数量");
                    return;
                }
                if (kucun1 == 0) {
                    showToast("请输入库存数量");
                    return;
                }

                // Stays "0" for delivery types 1 and 2, where the amount field is hidden and its
                // content is ignored.
                String wuliu = "0";
                if (delivery_type == 3) {
                    wuliu = etWuliujine.getText().toString().trim();
                    if (TextUtils.isEmpty(wuliu)) {
                        showToast("请填写物流金额");
                        return;
                    }
                }

                String ddizhi = tvDizhi.getText().toString().trim();
                if (TextUtils.isEmpty(ddizhi)) {
                    showToast("请选择发货地址");
                    return;
                }
                if (ziFenLeiBean == null) {
                    showToast("请选择商品分类");
                    return;
                }
                if (istongixie == 0) {
                    showToast("请先同意协议");
                    return;
                }

                // TreeMap keeps the keys in sorted order, and the map goes through
                // MapProcessingUtils before reaching the presenter.
                Map<String, String> map = new TreeMap<>();
                map.put("uid", "" + HuoQuDiZhi.getInstance().getUserBean().getUid());
                map.put("token", "" + HuoQuDiZhi.getInstance().getUserBean().getToken());
                //分类id
                map.put("type_id", "" + ziFenLeiBean.getId());
                map.put("name", name);
                map.put("content", miaoshu);
                // A comma follows every path, so ["a.jpg","b.jpg"] becomes "a.jpg,b.jpg,". trim()
                // removes only whitespace, so the trailing comma is sent too.
                StringBuffer first_img = new StringBuffer();
                for (int i = 0; i < fengmian.size(); i++) {
                    first_img.append(fengmian.get(i));
                    first_img.append(",");
                }
                map.put("first_img", first_img.toString().trim());
                map.put("is_new", "" + is_new);
                map.put("original_price", yuanjia);
                map.put("goods_price", xianjia);
                map.put("delivery_type", "" + delivery_type);
                map.put("is_query", "" + is_query);
                map.put("logistics_price", wuliu);
                map.put("stock", kucun);
                map.put("ship_address", ddizhi);
                StringBuffer detail_img = new StringBuffer();
                for (int i = 0; i < shangpingjieshao.size(); i++) {
                    detail_img.append(shangpingjieshao.get(i));
                    detail_img.append(",");
                }
                map.put("detail_img", detail_img.toString().trim());
                map.put("is_spike", "" + is_spike);
                // The id comes from the details loaded in goodsinfoSuccesss, not from
                // chuShouZhongBean, and marks which item this update is for.
                map.put("id", "" + shangPingXiangQingBean.getId());
                presenter.updategoods(MapProcessingUtils.getInstance().getMap(map));
                break;
            }
        }
    }


    /**
     * Shows the bottom sheet offering gallery or camera. Type 1 maps to REQUEST_PICK or
     * REQUEST_CAPTURE and any other type to REQUEST_PICKS or REQUEST_CAPTURES, so onActivityResult
     * can send the image to the right grid.
     */
    private void headPortraitDialog(int type) {
        if (headPortraitDialog == null) {
            headPortraitDialog = new Dialog(this, R.style.time_dialog);
        }
        // The content is inflated fresh on each call, so the listeners set below capture this
        // call's type and not that of an earlier call.
        View layout = LayoutInflater.from(this).inflate(R.layout.head_portrait_dialog, null);

        headPortraitDialog.setContentView(layout);
        Window window = headPortraitDialog.getWindow();

        WindowManager.LayoutParams params = window.getAttributes();

        params.alpha = 1f;

        //设置显示的位置
        params.gravity = Gravity.BOTTOM;
        // 使用ViewGroup.LayoutParams，以便Dialog 宽度充满整个屏幕
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.y = -200;
        params.x = 0;
        window.setAttributes(params);

        TextView tvEsc = layout.findViewById(R.id.tv_esc);
        RelativeLayout rlPhotograph = layout.findViewById(R.id.rl_photograph);
        RelativeLayout rlCamera = layout.findViewById(R.id.rl_camera);


        tvEsc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                headPortraitDialog.dismiss();
            }
        });
        rlPhotograph.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The gallery asks only for READ_EXTERNAL_STORAGE. The dialog is dismissed right
                // after the request is made, without waiting for the grant result.
                PermissionsUtil.requestPermission(BianJiWoFaBuDeShangPingActivity.this, new PermissionListener() {
                    @Override
                    public void permissionGranted(@NonNull String[] permission) {
                        if (type == 1) {
                            gotoPhoto(REQUEST_PICK);
                        } else {
                            gotoPhoto(REQUEST_PICKS);
                        }
                    }

                    @Override
                    public void permissionDenied(@NonNull String[] permission) {
                        Toast.makeText(BianJiWoFaBuDeShangPingActivity.this, "拒绝权限将无法打开相册", Toast.LENGTH_LONG).show();
                    }

                    //传入要申请的权限
                }, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, false, null);
                headPortraitDialog.dismiss();

            }
        });
        rlCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The camera also asks for WRITE_EXTERNAL_STORAGE, because gotoCamera has the
                // photo written to a file under external storage.
                PermissionsUtil.requestPermission(BianJiWoFaBuDeShangPingActivity.this, new PermissionListener() {
                    @Override
                    public void permissionGranted(@NonNull String[] permission) {
                        if (type == 1) {
                            gotoCamera(REQUEST_CAPTURE);
                        } else {
                            gotoCamera(REQUEST_CAPTURES);
                        }
                    }

                    @Override
                    public void permissionDenied(@NonNull String[] permission) {
                        Toast.makeText(BianJiWoFaBuDeShangPingActivity.this, "拒绝权限将无法打开相机", Toast.LENGTH_LONG).show();
                    }

                    //传入要申请的权限
                }, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, false, null);
                headPortraitDialog.dismiss();
            }
        });
        headPortraitDialog.show();

    }


    //相册选取照片
    private void gotoPhoto(int Request) {
        // The chooser wraps ACTION_PICK on the media store's external images, and the selected Uri
        // arrives in onActivityResult's data.
        Intent intent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(Intent.createChooser(intent, "请选择图片"),
                Request);
    }

    //拍照
    private void gotoCamera(int Request) {

        // The file name is the current time in milliseconds plus ".png", in an image directory on
        // external storage that is passed through FileUtil.checkDirPath.
        tempFile = new File(FileUtil
                .checkDirPath(Environment.getExternalStorageDirectory().getPath() + "/image/"),
                System.currentTimeMillis() + ".png");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //添加这一句表示对目标应用临时授权该Uri所代表的文件
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            Uri uri = FileProvider.getUriForFile(this,
                    "com.syrivel.im.provider", tempFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        }
        startActivityForResult(intent, Request);

    }

    @Override
    protected void intView() {
        // Requires extras holding a ChuShouZhongBean under "bean"; its id drives the details
        // request at the end of this method.
        chuShouZhongBean = (ChuShouZhongBean) getIntent().getExtras().get("bean");

        // Registration is what lets WeChatLoginEvent receive categories, including one posted
        // before this screen opened.
        EventBus.getDefault().register(this);

        fengmian = new ArrayList<>();
        shangpingjieshao = new ArrayList<>();

        new WrapContentLinearLayoutManagerS(this).setOrientation(RecyclerView.HORIZONTAL);
        // Four-column grid. The adapter starts with only the "add" tile, which the click handler
        // below treats as the upload trigger.
        recyclerview.setLayoutManager(new GridLayoutManager(this, 4));
        fengMiamGunDongAdapter = new FengMiamGunDongAdapter(this);
        //增加一条添加图片
        fengMiamGunDongAdapter.addData("add");
        recyclerview.setAdapter(fengMiamGunDongAdapter);
        fengMiamGunDongAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.image: {
                        // The picker opens only for a tap on the last item when that item is the
                        // "add" tile; taps on image items do nothing here.
                        if (position == fengMiamGunDongAdapter.getItemCount() - 1) {
                            String img = fengMiamGunDongAdapter.getData().get(position).toString();
                            if (TextUtils.equals(img, "add")) {
                                headPortraitDialog(1);
                            }
                        }
                        break;
                    }
                    // Removes the list entry and the adapter entry at the same position, which
                    // relies on the two staying index-aligned.
                    case R.id.image_shanchu: {
                        fengmian.remove(position);
                        fengMiamGunDongAdapter.remove(position);
                        // Trace: with four images and no tile, ["a","b","c","d"], deleting "b"
                        // gives ["a","c","d"]. The size is 3 and the last entry is not "add", so
                        // the tile is appended again, giving ["a","c","d","add"]. If five or more
                        // entries remain, the last entry is dropped instead.
                        if (fengMiamGunDongAdapter.getData().size() >= 5) {
                            fengMiamGunDongAdapter.remove(fengMiamGunDongAdapter.getData().size() - 1);

                        } else if (fengMiamGunDongAdapter.getData().size() == 3) {
                            String image = fengMiamGunDongAdapter.getData().get(fengMiamGunDongAdapter.getData().size() - 1).toString();
                            if (!TextUtils.equals(image, "add")) {
                                fengMiamGunDongAdapter.addData(fengMiamGunDongAdapter.getData().size(), "add");

                            }
                        }
                        break;
                    }
                }
            }
        });


        //商品介绍图
        new WrapContentLinearLayoutManagerS(this).setOrientation(RecyclerView.HORIZONTAL);
        // Same four-column grid for detail images. No count limit is applied here, and no code
        // here removes its "add" tile.
        jieshaotuRecyclerview.setLayoutManager(new GridLayoutManager(this, 4));
        shaoTuAdapter = new ShangPingJieShaoTuAdapter(this);
        shaoTuAdapter.addData("add");
        shaoTuAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.image: {
                        if (position == shaoTuAdapter.getItemCount() - 1) {
                            String img = shaoTuAdapter.getData().get(position).toString();
                            if (TextUtils.equals(img, "add")) {
                                headPortraitDialog(2);
                            }
                        }
                        break;
                    }
                    case R.id.image_shanchu: {
                        shangpingjieshao.remove(position);
                        adapter.remove(position);

                        break;
                    }
                }

            }
        });
        jieshaotuRecyclerview.setAdapter(shaoTuAdapter);

        if (delivery_type == 2) {
            Glide.with(context).load(R.mipmap.kaitongqianbaoxuanzhong).apply(RequestOptionsUtils.getchuoyichuo(context)).into(imageBaoyou);
            llWuliujine.setVisibility(View.GONE);
            tvWuliujine.setVisibility(View.GONE);
        }
        
        // Details request; the result arrives in goodsinfoSuccesss or goodsinfoFail.
        Map<String, String> m = new TreeMap<>();
        m.put("id", chuShouZhongBean.getId() + "");
        presenter.goodsinfo(MapProcessingUtils.getInstance().getMap(m));


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Routes by request code: 100 and 101 go to covers (type 1), 102 and 103 to details (type
        // 2). Any result other than RESULT_OK is ignored.
        switch (requestCode) {
            case REQUEST_CAPTURE: {
                //调用相机
                if (resultCode == RESULT_OK) {
                    // The camera returns no data; the photo is in tempFile, written there through
                    // EXTRA_OUTPUT.
                    yansuotupian(tempFile.getPath(), 1);
                }
                break;
            }
            case REQUEST_CAPTURES: {
                //调用相机
                if (resultCode == RESULT_OK) {
                    yansuotupian(tempFile.getPath(), 2);

                }
                break;
            }
            case REQUEST_PICKS: {
                if (resultCode == RESULT_OK) {
                    Uri uri = data.getData();
                    // The gallery gives a content Uri, which FileUtil turns into a file path for
                    // the compressor.
                    String path = FileUtil.getRealFilePathFromUri(getApplicationContext(), uri);
                    yansuotupian(path, 2);

                }
                break;
            }
            case REQUEST_PICK: {
                if (resultCode == RESULT_OK) {
                    Uri uri = data.getData();
                    String path = FileUtil.getRealFilePathFromUri(getApplicationContext(), uri);
                    yansuotupian(path, 1);


                }
                break;
            }

        }
    }

    /**
     * Compresses with Luban before upload. ignoreBy(100) leaves files under 100 KB uncompressed,
     * and the output goes to a directory on external storage. On success the file and the same
     * type go to presenter.uploadimg, and that type comes back in uploadimgSuccess. Errors are
     * only logged: no toast, no upload.
     */
    public void yansuotupian(String path, int type) {
        Luban.with(this)
                .load(
                        path

                )                     //传入要压缩的图片
                .ignoreBy(100)                                  //忽略不压缩图片的大小
                .setTargetDir(FileUtil.checkDirPath(Environment.getExternalStorageDirectory().getPath() + "/小闲闲/"))
                .setCompressListener(new OnCompressListener() {                      //设置回调
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        presenter.uploadimg(file, type);
                    }

                    @Override
                    public void onError(Throwable e) {
                        L.i("压缩失败=====" + e.toString());
                    }
                }).launch();    //启动压缩
    }

    /**
     * Overrides an inherited hook with an empty body; nothing on this screen reacts to it.
     */
    @Override
    public void doNext(long number) {

    }


    /**
     * Type 1 appends to fengmian and inserts before the adapter's last item. Once the cover
     * adapter holds five entries, its last is removed: ["a","b","c","add"] plus "d" becomes
     * ["a","b","c","d","add"] and then ["a","b","c","d"]. Type 2 grows the detail grid with no
     * limit.
     */
    @Override
    public void uploadimgSuccess(String path, int type) {
        if (type == 1) {
            fengmian.add(path);
            fengMiamGunDongAdapter.addData(fengMiamGunDongAdapter.getItemCount() - 1, path);
            if (fengMiamGunDongAdapter.getData().size() >= 5) {
                fengMiamGunDongAdapter.remove(fengMiamGunDongAdapter.getData().size() - 1);
            }
        } else {
            shangpingjieshao.add(path);
            shaoTuAdapter.addData(shaoTuAdapter.getItemCount() - 1, path);
        }
    }

    /**
     * On upload failure only the message is shown; neither list nor grid changes.
     */
    @Override
    public void uploadimgFail(String string) {
        showToast(string);
    }

    /**
     * Shows the server message and closes the edit screen.
     */
    @Override
    public void updategoodsSuccess(String string) {
        showToast(string);
        finish();
    }

    @Override
    public void updategoodsFail(String string) {
        showToast(string);
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_bianjiwodeshangping;
    }

    /**
     * This is a sticky subscription, so a ZiFenLeiBean posted before this screen existed, for
     * example by XuanZheShangPIngFenLeiActivity, is still delivered when register() runs in
     * intView. If that happens, goodsinfoSuccesss later replaces it with a new object holding the
     * loaded id and name.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void WeChatLoginEvent(ZiFenLeiBean ziFenLeiBean) {
        // A category chosen after loading replaces the one built in goodsinfoSuccesss, and its id
        // becomes type_id on publish.
        this.ziFenLeiBean = ziFenLeiBean;
        tvFenlei.setText(ziFenLeiBean.getName());

    }

    /**
     * Copies the loaded flags into their fields first, so the icons set below and a later publish
     * both use them. The image paths are appended to the lists and then inserted as one block
     * before the "add" tile; no cover limit is applied here.
     */
    @Override
    public void goodsinfoSuccesss(ShangPingXiangQingBean shangPingXiangQingBean) {
        this.shangPingXiangQingBean = shangPingXiangQingBean;
        is_new=shangPingXiangQingBean.getIs_new();
        delivery_type=shangPingXiangQingBean.getDelivery_type();
        is_query=shangPingXiangQingBean.getIs_query();
        is_spike=shangPingXiangQingBean.getIs_spike();
        for(int i=0;i<shangPingXiangQingBean.getImg().size();i++){
            fengmian.add(shangPingXiangQingBean.getImg().get(i).getGoods_img());
        }
        // Inserts the whole list before the last adapter entry: ["add"] with two covers becomes
        // ["u1","u2","add"].
        fengMiamGunDongAdapter.addData(fengMiamGunDongAdapter.getData().size()-1,fengmian);
       for(int i=0;i<shangPingXiangQingBean.getDimg().size();i++){
           shangpingjieshao.add(shangPingXiangQingBean.getDimg().get(i).getGoods_img());
       }
        shaoTuAdapter.addData(shaoTuAdapter.getData().size()-1,shangpingjieshao);


        etShopName.setText(shangPingXiangQingBean.getName());
        etShopMiaoshu.setText(shangPingXiangQingBean.getContent());
        tvDizhi.setText(shangPingXiangQingBean.getShip_address());
        etDanjia.setText(shangPingXiangQingBean.getGoods_price());
        etShoujia.setText(shangPingXiangQingBean.getOriginal_price());
        etWuliujine.setText(shangPingXiangQingBean.getLogistics_price());
        // The stock number is turned into text for the EditText.
        etKucun.setText(shangPingXiangQingBean.getStock()+"");

        // A new category built from type_id and category_name passes the null check on publish, so
        // the picker need not be reopened.
        ziFenLeiBean=new ZiFenLeiBean();
        ziFenLeiBean.setId(shangPingXiangQingBean.getType_id());
        ziFenLeiBean.setName(shangPingXiangQingBean.getCategory_name());
        tvFenlei .setText(shangPingXiangQingBean.getCategory_name());


        if(is_new==1){
            Glide.with(context).load(R.mipmap.kaitongqianbaoxuanzhong).apply(RequestOptionsUtils.getchuoyichuo(context)).into(imageQuanxin);
        }else{
            Glide.with(context).load(R.mipmap.kaitongqianbaoweixuanzhong).apply(RequestOptionsUtils.getchuoyichuo(context)).into(imageQuanxin);
        }
        if(is_query==1){
            Glide.with(context).load(R.mipmap.kaiguankai).apply(RequestOptionsUtils.getchuoyichuo(context)).into(imageShidoujiatushousuo);
        }else{
            Glide.with(context).load(R.mipmap.kaiguanguan).apply(RequestOptionsUtils.getchuoyichuo(context)).into(imageShidoujiatushousuo);
        }
        if(is_spike==1){
            Glide.with(context).load(R.mipmap.kaiguankai).apply(RequestOptionsUtils.getchuoyichuo(context)).into(imageShouyemiaosha);
        }else{
            Glide.with(context).load(R.mipmap.kaiguanguan).apply(RequestOptionsUtils.getchuoyichuo(context)).into(imageShouyemiaosha);
        }


        // Selects the radio icon for the loaded delivery type; any other value leaves the icons as
        // they were.
        if(delivery_type==1){
            setpeisongfangshi(imageZiti);
        }else if(delivery_type==3){
            setpeisongfangshi(imageBubaoyou);
        }else if(delivery_type==2){
            setpeisongfangshi(imageBaoyou);
        }
        // Shows the logistics row only for type 3, the same rule the click handlers follow.
        if (delivery_type == 2) {
            Glide.with(context).load(R.mipmap.kaitongqianbaoxuanzhong).apply(RequestOptionsUtils.getchuoyichuo(context)).into(imageBaoyou);
            llWuliujine.setVisibility(View.GONE);
            tvWuliujine.setVisibility(View.GONE);
        }else{
            llWuliujine.setVisibility(delivery_type == 3 ? View.VISIBLE : View.GONE);
            tvWuliujine.setVisibility(delivery_type == 3 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Clears all three delivery icons, then marks the given one, so the result is the same
     * whichever icon was marked before.
     */
    private void setpeisongfangshi(ImageView imageView){
        Glide.with(context).load(R.mipmap.kaitongqianbaoweixuanzhong).apply(RequestOptionsUtils.getchuoyichuo(context)).into(imageBaoyou);
        Glide.with(context).load(R.mipmap.kaitongqianbaoweixuanzhong).apply(RequestOptionsUtils.getchuoyichuo(context)).into(imageBubaoyou);
        Glide.with(context).load(R.mipmap.kaitongqianbaoweixuanzhong).apply(RequestOptionsUtils.getchuoyichuo(context)).into(imageZiti);


        Glide.with(context).load(R.mipmap.kaitongqianbaoxuanzhong).apply(RequestOptionsUtils.getchuoyichuo(context)).into(imageView);
    }

    /**
     * On load failure only the message is shown, and the form keeps its defaults.
     */
    @Override
    public void goodsinfoFail(String string) {
        showToast(string);
    }
}
