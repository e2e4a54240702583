/*
 * A seller-facing Android screen for building and publishing a goods listing. The seller adds
 * cover and detail images, fills in text, prices and stock, and picks a delivery mode, a ship-from
 * area and a category, then submits everything as one request through the presenter. Each image
 * goes through the same path: a bottom dialog, a runtime permission request, the gallery or camera
 * launched with a request code, onActivityResult, Luban compression, presenter.uploadimg, and
 * finally uploadimgSuccess, which appends the returned URL to both a list and its grid adapter.
 * The category, and optionally a stored address, arrive as sticky EventBus events, so the activity
 * registers in intView and unregisters in onDestroy.
 */
package com.syrivel.im.home.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.syrivel.im.R;
import com.syrivel.im.base.RxAppActivity;
import com.syrivel.im.callback.ChuRangXianWUCallBack;
import com.syrivel.im.home.adapter.FengMiamGunDongAdapter;
import com.syrivel.im.home.adapter.ShangPingJieShaoTuAdapter;
import com.syrivel.im.home.bean.ZiFenLeiBean;
import com.syrivel.im.message.bean.AreasEntity;
import com.syrivel.im.net.L;
import com.syrivel.im.net.MapProcessingUtils;
import com.syrivel.im.personalcenter.bean.ShouHuoDiZhiBean;
import com.syrivel.im.personalcenter.dialog.AreasPickerDialog;
import com.syrivel.im.prsenter.ChuRangXianWUPrsenter;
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

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Implements the callback interface so that upload and publish results come back from the
 * presenter into uploadimgSuccess, uploadimgFail, addgoodsSuccesss and addgoodsFail.
 */
public class ChuRangXianWUActivity extends RxAppActivity<ChuRangXianWUCallBack, ChuRangXianWUPrsenter>
        implements ChuRangXianWUCallBack {
    @BindView(R.id.image_fanhui)
    RelativeLayout imageFanhui;
    @BindView(R.id.rltitle)
    RelativeLayout rltitle;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.image_fengmian_jia)
    ImageView imageFengmianJia;
    @BindView(R.id.et_shop_name)
    MaxLengthEditText etShopName;
    @BindView(R.id.et_shop_miaoshu)
    MaxLengthEditText etShopMiaoshu;
    @BindView(R.id.jieshaotu_recyclerview)
    RecyclerView jieshaotuRecyclerview;
    @BindView(R.id.image_jieshao_fengmian_jia)
    ImageView imageJieshaoFengmianJia;
    @BindView(R.id.et_shoujia)
    EditText etShoujia;
    @BindView(R.id.et_shichangshoujia)
    EditText etShichangshoujia;
    @BindView(R.id.et_danjia)
    EditText etDanjia;
    @BindView(R.id.image_shouyetuijian)
    ImageView imageShouyetuijian;
    @BindView(R.id.image_zi_ti)
    ImageView imageZiti;
    @BindView(R.id.ll_xuanzefenlei)
    LinearLayout llXuanzefenlei;
    @BindView(R.id.tv_fenlei)
    TextView tvFenlei;
    @BindView(R.id.ll_ziti)
    LinearLayout llZiti;
    @BindView(R.id.image_baoyou)
    ImageView imageBaoyou;
    @BindView(R.id.ll_baoyou)
    LinearLayout llBaoyou;
    @BindView(R.id.image_bubaoyou)
    ImageView imageBubaoyou;
    @BindView(R.id.ll_bubaoyou)
    LinearLayout llBubaoyou;
    @BindView(R.id.ll_xuanzefahuodi)
    LinearLayout llXuanzefahuodi;
    @BindView(R.id.tv_dizhi)
    TextView tvDizhi;
    @BindView(R.id.image_quanxin)
    ImageView imageQuanxin;
    @BindView(R.id.image_shidoujiatushousuo)
    ImageView imageShidoujiatushousuo;
    @BindView(R.id.ll_quanxian)
    LinearLayout llQuanxian;
    @BindView(R.id.image_shouyemiaosha)
    ImageView imageShouyemiaosha;
    @BindView(R.id.et_wuliujine)
    EditText etWuliujine;
    @BindView(R.id.ll_wuliujine)
    LinearLayout llWuliujine;
    @BindView(R.id.tv_fabu)
    TextView tvFabu;
    @BindView(R.id.tv_wuliujine)
    TextView tvWuliujine;
    @BindView(R.id.image_shifoutongyifuwu)
    ImageView imageShifoutongyifuwu;
    @BindView(R.id.ll_xieyi)
    LinearLayout llXieyi;
    @BindView(R.id.tv_xieyi)
    TextView tvXieyi;
    @BindView(R.id.tv_shuoming)
    TextView tvShuoming;
    @BindView(R.id.tv_shouyemiaosha_vip)
    TextView tvShouyemiaoshaVip;
    @BindView(R.id.tv_shidoukaitongfuwu)
    TextView tvShidoukaitongfuwu;
    @BindView(R.id.et_zuidirangli)
    EditText etZuidirangli;
    @BindView(R.id.et_kucun)
    EditText etKucun;
    TextView tvName;
    /**
     * Uploaded cover URLs, kept in step with the cover adapter's data, which holds the same URLs
     * followed by an "add" placeholder. Position i in the grid therefore matches index i here, and
     * the delete handler depends on that. The list is capped at 4 in uploadimgSuccess.
     */
    private ArrayList<String> fengmian;
    /**
     * Uploaded detail-image URLs, kept in step with shaoTuAdapter in the same way as the cover
     * list, but with no cap.
     */
    private ArrayList<String> shangpingjieshao;
    private FengMiamGunDongAdapter fengMiamGunDongAdapter;
    private ShangPingJieShaoTuAdapter shaoTuAdapter;
    /**
     * Created once and reused; headPortraitDialog inflates and sets a fresh content view on every
     * call.
     */
    private Dialog headPortraitDialog;
    /**
     * Assigned in gotoCamera just before the camera is launched and read back in onActivityResult,
     * because the camera writes the photo to this file instead of returning data.
     */
    private File tempFile;
    /****
     * 请求相机
     */
    private static final int REQUEST_CAPTURE = 100;
    /***
     * 请求相册
     */
    private static final int REQUEST_PICK = 101;
    /****
     * 请求相机
     */
    private static final int REQUEST_CAPTURES = 102;
    /***
     * 请求相册
     */
    private static final int REQUEST_PICKS = 103;

    /**
     * Set only by the sticky ZiFenLeiBean event; while it is null, publishing stops with a toast.
     */
    private ZiFenLeiBean ziFenLeiBean;

    /**
     * A 0/1 flag toggled by ll_quanxian and sent as "is_new".
     */
    private int is_new = 0;
    /**
     * Takes the value 1 from ll_ziti, 2 from ll_baoyou (the starting value) and 3 from
     * ll_bubaoyou. Only 3 shows the logistics amount row and requires it on submit.
     */
    private int delivery_type = 2;
    /**
     * A 0/1 flag toggled by image_shidoujiatushousuo and sent as "is_query".
     */
    private int is_query = 0;
    /**
     * A 0/1 flag toggled by image_shouyemiaosha and sent as "is_spike".
     */
    private int is_spike = 0;
    /**
     * A 0/1 flag toggled by ll_xieyi; publishing is refused while it is 0.
     */
    private int istongixie = 0;

    @Override
    public ChuRangXianWUPrsenter initPresenter() {
        return new ChuRangXianWUPrsenter();
    }

    @Override
    protected void intView() {
        // Registering here makes EventBus deliver the latest sticky ZiFenLeiBean or
        // ShouHuoDiZhiBean at once, if one has already been posted.
        EventBus.getDefault().register(this);
        // Both lists are created before any upload callback can run, because uploadimgSuccess
        // appends to them.
        fengmian = new ArrayList<>();
        shangpingjieshao = new ArrayList<>();
        LinearLayoutManager layoutManager0 = new WrapContentLinearLayoutManagerS(this);
        layoutManager0.setOrientation(LinearLayoutManager.HORIZONTAL);
        // The covers are shown as a 4-column grid.
        recyclerview.setLayoutManager(new GridLayoutManager(this, 4));
        fengMiamGunDongAdapter = new FengMiamGunDongAdapter(this);
        // The grid starts with one "add" placeholder tile. Uploaded URLs are inserted in front of
        // it, so it stays last until the cover limit is reached.
        fengMiamGunDongAdapter.addData("add");
        recyclerview.setAdapter(fengMiamGunDongAdapter);
        fengMiamGunDongAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.image:
                        // Only the last tile opens the picker, and only while it is still the
                        // "add" placeholder; tapping an uploaded image does nothing.
                        if (position == fengMiamGunDongAdapter.getItemCount() - 1) {
                            if (TextUtils.equals(fengMiamGunDongAdapter.getData().get(position).toString(), "add")) {
                                headPortraitDialog(1);
                            }
                        }
                        break;
                    case R.id.image_shanchu:
                        // The URL list and the adapter are trimmed at the same position, which is
                        // only correct while the placeholder is the sole extra item and sits at
                        // the end.
                        fengmian.remove(position);
                        fengMiamGunDongAdapter.remove(position);
                        // Keeps the placeholder in line with the 4-cover limit. Example: a full
                        // grid [a,b,c,d] loses b and becomes [a,c,d]; its size is 3 and the last
                        // item is not "add", so "add" is appended. Starting from [a,b,c,add],
                        // deleting a gives [b,c,add], and nothing is added.
                        if (fengMiamGunDongAdapter.getData().size() >= 5) {
                            fengMiamGunDongAdapter.remove(fengMiamGunDongAdapter.getData().size() - 1);
                        } else if (fengMiamGunDongAdapter.getData().size() == 3) {
                            if (!TextUtils.equals(fengMiamGunDongAdapter.getData().get(fengMiamGunDongAdapter.getData().size() - 1).toString(), "add")) {
                                fengMiamGunDongAdapter.addData(fengMiamGunDongAdapter.getData().size(), "add");
                            }
                        }
                        break;
                }
            }
        });


        LinearLayoutManager layoutManager = new WrapContentLinearLayoutManagerS(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Detail images also use a 4-column grid with a trailing "add" placeholder.
        jieshaotuRecyclerview.setLayoutManager(new GridLayoutManager(this, 4));
        shaoTuAdapter = new ShangPingJieShaoTuAdapter(this);
        shaoTuAdapter.addData("add");
        shaoTuAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.image:
                        // As with covers, only the trailing placeholder opens the picker, here
                        // with type 2.
                        if (position == shaoTuAdapter.getItemCount() - 1) {
                            if (TextUtils.equals(shaoTuAdapter.getData().get(position).toString(), "add")) {
                                headPortraitDialog(2);
                            }
                        }
                        break;
                    case R.id.image_shanchu:
                        // Deleting a detail image needs no placeholder fix-up, because the detail
                        // grid never drops its placeholder.
                        shangpingjieshao.remove(position);
                        adapter.remove(position);
                        break;
                }
            }
        });
        jieshaotuRecyclerview.setAdapter(shaoTuAdapter);

        // Brings the UI in line with the starting delivery_type of 2: imageBaoyou shows the
        // selected icon, and the logistics amount row and label are hidden.
        if (delivery_type == 2) {
            Glide.with(context).load(R.mipmap.kaitongqianbaoxuanzhong)
                    .apply(RequestOptionsUtils.getchuoyichuo(context)).into(imageBaoyou);
            llWuliujine.setVisibility(View.GONE);
            tvWuliujine.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_churangxianwu;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields; views must not be accessed before this call.
        ButterKnife.bind(this);

    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy so that no further events are delivered to this
        // finished activity, which also keeps EventBus from holding on to it.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void doNext(long number) {

    }

    @OnClick({R.id.image_fanhui, R.id.image_fengmian_jia, R.id.image_jieshao_fengmian_jia, R.id.ll_xuanzefenlei,
            R.id.ll_ziti, R.id.ll_baoyou, R.id.ll_bubaoyou, R.id.ll_xuanzefahuodi, R.id.ll_quanxian, R.id.image_shidoujiatushousuo,
            R.id.image_shouyemiaosha, R.id.tv_fabu, R.id.ll_xieyi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_fanhui:
                finish();
                break;
            case R.id.image_fengmian_jia:
                headPortraitDialog(1);
                break;
            case R.id.image_jieshao_fengmian_jia:
                headPortraitDialog(2);
                break;
            case R.id.ll_xuanzefenlei:
                // Starts the category picker with type 2. The chosen category does not come back
                // as an activity result; it arrives as a sticky ZiFenLeiBean handled by
                // WeChatLoginEvent.
                Intent tengyloa = new Intent(this, XuanZheShangPIngFenLeiActivity.class);
                tengyloa.putExtra("type", 2);
                startActivity(tengyloa);
                break;
            case R.id.ll_ziti:
                // The three delivery options act as radio buttons. Each case reloads all three
                // icons, marking the chosen one as selected and the other two as unselected.
                Glide.with(context).load(R.mipmap.kaitongqianbaoweixuanzhong)
                        .apply(RequestOptionsUtils.getchuoyichuo(context)).into(imageBaoyou);
                Glide.with(context).load(R.mipmap.kaitongqianbaoweixuanzhong)
                        .apply(RequestOptionsUtils.getchuoyichuo(context)).into(imageBubaoyou);
                Glide.with(context).load(R.mipmap.kaitongqianbaoxuanzhong)
                        .apply(RequestOptionsUtils.getchuoyichuo(context)).into(imageZiti);
                delivery_type = 1;
                llWuliujine.setVisibility(View.GONE);
                tvWuliujine.setVisibility(View.GONE);
                break;
            case R.id.ll_baoyou:
                Glide.with(context).load(R.mipmap.kaitongqianbaoxuanzhong)
                        .apply(RequestOptionsUtils.getchuoyichuo(context)).into(imageBaoyou);
                Glide.with(context).load(R.mipmap.kaitongqianbaoweixuanzhong)
                        .apply(RequestOptionsUtils.getchuoyichuo(context)).into(imageBubaoyou);
                Glide.with(context).load(R.mipmap.kaitongqianbaoweixuanzhong)
                        .apply(RequestOptionsUtils.getchuoyichuo(context)).into(imageZiti);
                delivery_type = 2;
                llWuliujine.setVisibility(View.GONE);
                tvWuliujine.setVisibility(View.GONE);
                break;
            case R.id.ll_bubaoyou:
                Glide.with(context).load(R.mipmap.kaitongqianbaoweixuanzhong)
                        .apply(RequestOptionsUtils.getchuoyichuo(context)).into(imageBaoyou);
                Glide.with(context).load(R.mipmap.kaitongqianbaoxuanzhong)
                        .apply(RequestOptionsUtils.getchuoyichuo(context)).into(imageBubaoyou);
                Glide.with(context).load(R.mipmap.kaitongqianbaoweixuanzhong)
                        .apply(RequestOptionsUtils.getchuoyichuo(context)).into(imageZiti);
                delivery_type = 3;
                // Only this option shows the logistics amount input, matching the delivery_type ==
                // 3 check at submit time.
                llWuliujine.setVisibility(View.VISIBLE);
                tvWuliujine.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_xuanzefahuodi:
                new AreasPickerDialog(ChuRangXianWUActivity.this).
                        show(provinceId, cityId, areaId, (province, city, area) -> {
                            provinceId = province.getCode();
                            cityId = city.getCode();
                            areaId = area.getCode();

                            provinceSelect = province;
                            citySelect = city;
                            areaSelect = area;

                            tvDizhi.setText(province.getName() + " " + city.getName() + " " + area.getName());

                        });
                break;
            case R.id.ll_quanxian:
                // Toggles is_new between 0 and 1 and swaps the checkbox icon to match.
                if (is_new == 0) {
                    is_new = 1;
                    Glide.with(context).load(R.mipmap.kaitongqianbaoxuanzhong)
                            .apply(RequestOptionsUtils.getchuoyichuo(context)).into(imageQuanxin);
                } else {
                    is_new = 0;
                    Glide.with(context).load(R.mipmap.kaitongqianbaoweixuanzhong)
                            .apply(RequestOptionsUtils.getchuoyichuo(context)).into(imageQuanxin);
                }
                break;
            case R.id.image_shidoujiatushousuo:
                // Toggles is_query between 0 and 1 and swaps the switch image between kaiguankai
                // and kaiguanguan.
                if (is_query == 0) {
                    is_query = 1;
                    Glide.with(context).load(R.mipmap.kaiguankai)
                            .apply(RequestOptionsUtils.getchuoyichuo(context)).into(imageShidoujiatushousuo);
                } else {
                    is_query = 0;
                    Glide.with(context).load(R.mipmap.kaiguanguan)
                            .apply(RequestOptionsUtils.getchuoyichuo(context)).into(imageShidoujiatushousuo);
                }
                break;
            case R.id.image_shouyemiaosha:
                // Toggles is_spike the same way, using the same switch images.
                if (is_spike == 0) {
                    is_spike = 1;
                    Glide.with(context).load(R.mipmap.kaiguankai)
                            .apply(RequestOptionsUtils.getchuoyichuo(context)).into(imageShouyemiaosha);
                } else {
                    is_spike = 0;
                    Glide.with(context).load(R.mipmap.kaiguanguan)
                            .apply(RequestOptionsUtils.getchuoyichuo(context)).into(imageShouyemiaosha);
                }
                break;
            case R.id.tv_fabu://上传数据
                // The checks run in a fixed order, and the first failure shows its toast and
                // returns, so the user sees one problem at a time.
                if (fengmian.size() == 0) {
                    showToast("请添加封面滚动图");
                    return;
                }
                String shopname = etShopName.getText().toString().trim();
                if (TextUtils.isEmpty(shopname)) {
                    showToast("请填写商品名称");
                    return;
                }
                String shopmiaoshu = etShopMiaoshu.getText().toString().trim();
                if (TextUtils.isEmpty(shopmiaoshu)) {
                    showToast("请填写商品描述");
                    return;
                }
                if (shangpingjieshao.size() == 0) {
                    showToast("请添加商品详情图");
                    return;
                }
                String etShoujiass = etShoujia.getText().toString().trim();
                if (TextUtils.isEmpty(etShoujiass)) {
                    showToast("请填写原价");
                    return;
                }
                String etDanjiass = etDanjia.getText().toString().trim();
                if (TextUtils.isEmpty(etDanjiass)) {
                    showToast("请填写现价");
                    return;
                }
                BigDecimal etDanjiassbb;
                // The price must parse as a BigDecimal: input such as "." or "1.2.3" throws
                // NumberFormatException. A value that parses to zero, such as "0.00", is rejected
                // just below.
                try {
                    etDanjiassbb = new BigDecimal(etDanjiass);
                } catch (NumberFormatException e) {
                    showToast("请填写正确的现价");
                    return;
                }
                if (etDanjiassbb.doubleValue() == 0) {
                    showToast("请填写正确的现价");
                    return;
                }
                String kucun = etKucun.getText().toString().trim();
                if (TextUtils.isEmpty(kucun)) {
                    showToast("请输入库存数量");
                    return;
                }
                BigDecimal kucunfff;
                try {
                    // Stock uses the same two checks: it must parse, and "0" or "0.0" is refused
                    // because its doubleValue is 0.
                    kucunfff = new BigDecimal(kucun);
                } catch (NumberFormatException e) {
                    showToast("请输入库存数量");
                    return;
                }
                if (kucunfff.doubleValue() == 0) {
                    showToast("请输入库存数量");
                    return;
                }
                // Delivery types 1 and 2 send "0" as the logistics price. Type 3 reads the field
                // and requires only that it is not empty.
                String wuliujine = "0";
                if (delivery_type == 3) {
                    wuliujine = etWuliujine.getText().toString().trim();
                    if (TextUtils.isEmpty(wuliujine)) {
                        showToast("请填写物流金额");
                        return;
                    }
                }
                // The address is taken from the displayed text, which is filled either by the area
                // picker or by the ShouHuoDiZhiBean event.
                String tvDizhis = tvDizhi.getText().toString().trim();
                if (TextUtils.isEmpty(tvDizhis)) {
                    showToast("请选择发货地址");
                    return;
                }
                if (ziFenLeiBean == null) {
                    showToast("请选择商品分类");
                    return;
                }
                if (istongixie == 0) {
                    showToast("请同意服务协议");
                    return;
                }

                // Because this is a TreeMap, iterating over it yields the keys in sorted order.
                Map<String, String> map = new TreeMap<>();
                map.put("uid", "" + HuoQuDiZhi.getInstance().getUserBean().getUid());
                map.put("token", "" + HuoQuDiZhi.getInstance().getUserBean().getToken());
                map.put("type_id", "" + ziFenLeiBean.getId());
                map.put("name", shopname);
                map.put("content", shopmiaoshu);
                // Joins the URLs with a comma after each one, for example [u1,u2] gives "u1,u2,".
                // trim() removes only whitespace, so the trailing comma is sent.
                StringBuffer fengmianbuffer = new StringBuffer();
                for (int i = 0; i < fengmian.size(); i++) {
                    fengmianbuffer.append(fengmian.get(i));
                    fengmianbuffer.append(",");
                }
                map.put("first_img", fengmianbuffer.toString().trim());
                map.put("is_new", "" + is_new);
                map.put("original_price", etShoujiass);
                map.put("goods_price", etDanjiass);
                map.put("delivery_type", "" + delivery_type);
                map.put("is_query", "" + is_query);
                map.put("logistics_price", wuliujine);
                map.put("stock", kucun);
                map.put("ship_address", tvDizhis);
                StringBuffer shangpingjieshaobuffer = new StringBuffer();
                for (int i = 0; i < shangpingjieshao.size(); i++) {
                    shangpingjieshaobuffer.append(shangpingjieshao.get(i));
                    shangpingjieshaobuffer.append(",");
                }
                map.put("detail_img", shangpingjieshaobuffer.toString().trim());
                map.put("is_spike", is_spike + "");
                // The outcome comes back through addgoodsSuccesss or addgoodsFail.
                presenter.addgoods(MapProcessingUtils.getInstance().getMap(map));
                break;
            case R.id.ll_xieyi:
                if (istongixie == 0) {
                    istongixie = 1;
                    Glide.with(context).load(R.mipmap.kaitongqianbaoxuanzhong)
                            .apply(RequestOptionsUtils.getchuoyichuo(context)).into(imageShifoutongyifuwu);
                } else {
                    istongixie = 0;
                    Glide.with(context).load(R.mipmap.kaitongqianbaoweixuanzhong)
                            .apply(RequestOptionsUtils.getchuoyichuo(context)).into(imageShifoutongyifuwu);
                }
                break;
        }
    }

    private ShouHuoDiZhiBean shouHuoDiZhiBean;

    private String provinceId;
    private String cityId;
    private String areaId;
    private AreasEntity provinceSelect = new AreasEntity();
    private AreasEntity citySelect = new AreasEntity();
    private AreasEntity areaSelect = new AreasEntity();

    /**
     * type 1 means cover and 2 means detail. It picks which request-code pair the gallery and
     * camera use, so that the result is routed back to the right grid. A new view is inflated on
     * each call so the click listeners capture the current type.
     */
    private void headPortraitDialog(int type) {
        if (headPortraitDialog == null) {
            headPortraitDialog = new Dialog(this, R.style.time_dialog);
        }
        View view = LayoutInflater.from(this).inflate(R.layout.head_portrait_dialog, null);
        headPortraitDialog.setContentView(view);
        Window dialogWindow = headPortraitDialog.getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.alpha = 1.0f;
        // Anchors the dialog to the bottom at full width, with its height fitting the content.
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.y = -200;
        params.x = 0;
        dialogWindow.setAttributes(params);
        TextView tvquxiao = view.findViewById(R.id.tv_esc);
        RelativeLayout initiateGroup = view.findViewById(R.id.rl_photograph);
        RelativeLayout rl_callphone = view.findViewById(R.id.rl_camera);
        tvquxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                headPortraitDialog.dismiss();
            }
        });

        initiateGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the gallery needs storage read and write permission. On grant, the
                // request code depends on type: REQUEST_PICK for covers and REQUEST_PICKS for
                // details.
                PermissionsUtil.requestPermission(ChuRangXianWUActivity.this, new PermissionListener() {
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
                                Toast.makeText(ChuRangXianWUActivity.this, "拒绝权限将无法打开相册", Toast.LENGTH_LONG).show();
                            }
                        }, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        false, null);
                // The dialog is dismissed right after the permission request is made, without
                // waiting for the answer.
                headPortraitDialog.dismiss();
            }
        });

        rl_callphone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the camera also needs CAMERA permission. On grant, it launches with
                // REQUEST_CAPTURE for covers or REQUEST_CAPTURES for details.
                PermissionsUtil.requestPermission(ChuRangXianWUActivity.this, new PermissionListener() {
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
                                Toast.makeText(ChuRangXianWUActivity.this, "拒绝权限将无法打开相机", Toast.LENGTH_LONG).show();
                            }
                        }, new String[]{Manifest.permission.CAMERA,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE},
                        false, null);
                headPortraitDialog.dismiss();
            }
        });
        headPortraitDialog.show();
    }

    /****
     * 打开相册
     */
    private void gotoPhoto(int requestPick) {
        // Lets the user choose from external image media through a chooser; the selected item
        // comes back as a URI in onActivityResult.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        Intent pickWrapIntent = Intent.createChooser(intent, "请选择图片");
        startActivityForResult(pickWrapIntent, requestPick);
    }

    /***
     * 打开相机
     */
    private void gotoCamera(int requestCapture) {
        // Each capture gets a new file named after the current time in milliseconds, ending in
        // ".png", in the "image" directory on external storage as returned by
        // FileUtil.checkDirPath.
        tempFile = new File(FileUtil.checkDirPath(Environment.getExternalStorageDirectory().getPath() + "/image/"),
                System.currentTimeMillis() + ".png");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            Uri contentUri = FileProvider.getUriForFile(this, "com.syrivel.im.provider", tempFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
        } else {
            Uri uri = Uri.fromFile(tempFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        }
        startActivityForResult(intent, requestCapture);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes 100 and 101 feed type 1 (covers), and 102 and 103 feed type 2 (details).
        // Camera results use tempFile's path, while gallery results turn the returned URI into a
        // file path.
        switch (requestCode) {
            case REQUEST_CAPTURE:
                if (resultCode == RESULT_OK) {
                    yansuotupian(tempFile.getPath(), 1);
                }
                break;
            case REQUEST_PICK:
                if (resultCode == RESULT_OK) {
                    Uri uri = data.getData();
                    String path = FileUtil.getRealFilePathFromUri(getApplicationContext(), uri);
                    yansuotupian(path, 1);
                }
                break;
            case REQUEST_CAPTURES:
                if (resultCode == RESULT_OK) {
                    yansuotupian(tempFile.getPath(), 2);
                }
                break;
            case REQUEST_PICKS:
                if (resultCode == RESULT_OK) {
                    Uri uris = data.getData();
                    String paths = FileUtil.getRealFilePathFromUri(getApplicationContext(), uris);
                    yansuotupian(paths, 2);
                }
                break;
        }
    }

    /**
     * Compresses the image and then uploads it. ignoreBy(100) tells Luban to leave images of 100
     * KB or less uncompressed. The output goes to a directory on external storage, and a
     * successful result is passed with its type to presenter.uploadimg.
     */
    public void yansuotupian(String path, int type) {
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
                        presenter.uploadimg(file, type);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A compression failure is only logged; no upload happens and the user is
                        // not notified.
                        L.i("压缩失败=====" + e.toString());
                    }
                }).launch();
    }

    @Override
    public void uploadimgSuccess(String url, int type) {
        // A 5th cover is refused with a toast, and its uploaded URL is dropped.
        if (type == 1) {
            if (fengmian.size() >= 4) {
                showToast("最多添加4张封面图");
                return;
            }
            fengmian.add(url);
            // Inserts the URL just before the placeholder; with no header or footer added,
            // getItemCount equals the data size. Example: [u1,u2,add] becomes [u1,u2,u3,add]. When
            // the 4th URL makes the size 5, the placeholder is removed, so no tile remains for
            // adding more.
            fengMiamGunDongAdapter.addData(fengMiamGunDongAdapter.getItemCount() - 1, url);
            if (fengMiamGunDongAdapter.getData().size() >= 5) {
                fengMiamGunDongAdapter.remove(fengMiamGunDongAdapter.getData().size() - 1);
            }
        } else {
            shangpingjieshao.add(url);
            // Detail images have no limit, so the placeholder always stays last.
            shaoTuAdapter.addData(shaoTuAdapter.getItemCount() - 1, url);
        }

    }

    @Override
    public void uploadimgFail(String msg) {
        showToast(msg);
    }

    @Override
    public void addgoodsSuccesss(String msg) {
        // Shows the server message and closes the screen.
        showToast(msg);
        finish();

    }

    @Override
    public void addgoodsFail(String msg) {
        showToast(msg);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void WeChatLoginEvent(ZiFenLeiBean loginBean) {
        ziFenLeiBean = loginBean;
        tvFenlei.setText(loginBean.getName());
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void WeChatLoginEvent(ShouHuoDiZhiBean loginBean) {
        shouHuoDiZhiBean = loginBean;
        tvDizhi.setText(loginBean.getProvince_name() + " " + loginBean.getCity_name() + " " + loginBean.getArea_name());
    }

}
