/*
 * Creates a new shipping address or edits an existing one, depending on the type extra. In edit
 * mode intView copies the passed ShouHuoDiZhiBean into the form, the region ids and names, and the
 * default flag; in new mode the form starts empty. The region picker dialog and the default toggle
 * update the activity's fields. The save button validates the form, builds a sorted request map
 * from those fields and calls presenter.updateaddress or presenter.addaddress. Success callbacks
 * show the message and close the screen, while failures only show it.
 */
package com.syrivel.im.personalcenter.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.syrivel.im.R;
import com.syrivel.im.base.RxAppActivity;
import com.syrivel.im.callback.AddShouHuoDiZhiCallBack;
import com.syrivel.im.message.bean.AreasEntity;
import com.syrivel.im.net.MapProcessingUtils;
import com.syrivel.im.personalcenter.bean.ShouHuoDiZhiBean;
import com.syrivel.im.personalcenter.dialog.AreasPickerDialog;
import com.syrivel.im.prsenter.AddShouHuoDiZhiPrsenter;
import com.syrivel.im.utils.CacheUtil;
import com.syrivel.im.utils.HuoQuDiZhi;
import com.syrivel.im.utils.RequestOptionsUtils;

import java.util.Map;
import java.util.TreeMap;

public class AddShouHuoDiZhiActivity extends RxAppActivity<AddShouHuoDiZhiCallBack, AddShouHuoDiZhiPrsenter> implements AddShouHuoDiZhiCallBack {

    RelativeLayout rlFanhui;
    ImageView imageFanhui;
    TextView tvTitle;
    RelativeLayout rltitle;
    EditText etShouhuoren;
    EditText etShoujihao;
    TextView tvSuozaidi;
    ImageView imageSheweimorendizhi;
    TextView tvBaocun;
    EditText etXiangxidizhi;
    LinearLayout llXunzediqu;

    /**
     * Sent as is_default; the toggle image follows it, on for 1 and off for 0.
     */
    private int is_default=0;//是否为默认收货地址 1是 0否
    /**
     * Region codes sent with the save request; they are set from the edited address or from the
     * picker, and are null in new mode until a region is picked.
     */
    private String provinceId;
    private String cityId;
    private String areaId;
    /**
     * Hold the region names sent on save; in edit mode only their names are filled from the bean.
     */
    private AreasEntity provinceSelect = new AreasEntity();
    private AreasEntity citySelect = new AreasEntity();
    private AreasEntity areaSelect = new AreasEntity();
    /**
     * Only 1 means edit; any other value, including this default 2, means a new address.
     */
    private int type=2;
    private ShouHuoDiZhiBean shouHuoDiZhiBean;

    @Override
    public AddShouHuoDiZhiPrsenter initPresenter() {
        return new AddShouHuoDiZhiPrsenter();
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_addshouhuodizhi;
    }

    @Override
    protected void intView() {
        if (getIntent().getExtras()!=null){
            // getInt returns 0 when the key is absent, so extras without type also lead to a new
            // address.
            type = getIntent().getExtras().getInt("type");
            // A caller passing type 1 must also pass the address bean under this key, because edit
            // mode reads it right away.
            shouHuoDiZhiBean= (ShouHuoDiZhiBean) getIntent().getExtras().get("bena");
        }
        if (type==1){//如果是修改
            tvTitle.setText("修改收货地址");
            etShouhuoren.setText(shouHuoDiZhiBean.getName());
            etShoujihao.setText(shouHuoDiZhiBean.getMobile());
            etXiangxidizhi.setText(shouHuoDiZhiBean.getAddress());
            // The label is the three names joined with no separator, and it also satisfies the
            // region check on save without reopening the picker.
            tvSuozaidi.setText(shouHuoDiZhiBean.getProvince_name()+shouHuoDiZhiBean.getCity_name()+shouHuoDiZhiBean.getArea_name());
            tvBaocun.setText("确认修改");
            provinceId=shouHuoDiZhiBean.getProvince_id();
            cityId=shouHuoDiZhiBean.getCity_id();
            areaId=shouHuoDiZhiBean.getArea_id();

            provinceSelect.setName(shouHuoDiZhiBean.getProvince_name());
            citySelect.setName(shouHuoDiZhiBean.getCity_name());
            areaSelect.setName(shouHuoDiZhiBean.getArea_name());


            is_default=shouHuoDiZhiBean.getIs_default();
            // The toggle image is loaded to match the saved default flag.
            if (is_default==1){
                Glide.with(AddShouHuoDiZhiActivity.this).load(R.mipmap.kaiguankai).apply(RequestOptionsUtils.getchuoyichuo(context)).into(imageSheweimorendizhi);
            }else {
                Glide.with(AddShouHuoDiZhiActivity.this).load(R.mipmap.kaiguanguan).apply(RequestOptionsUtils.getchuoyichuo(context)).into(imageSheweimorendizhi);
            }
        }else {//如果时新增
            tvTitle.setText("新增收货地址");
            tvBaocun.setText("保存");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void doNext(long number) {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_fanhui://返回
                finish();
                break;
            case R.id.image_sheweimorendizhi://设置默认地址
                // Flips between 0 and 1 and swaps the switch image, so the image always matches
                // the value that will be sent.
                if (is_default==0){
                    is_default=1;
                    Glide.with(AddShouHuoDiZhiActivity.this).load(R.mipmap.kaiguankai).apply(RequestOptionsUtils.getchuoyichuo(context)).into(imageSheweimorendizhi);
                }else {
                    is_default=0;
                    Glide.with(AddShouHuoDiZhiActivity.this).load(R.mipmap.kaiguanguan).apply(RequestOptionsUtils.getchuoyichuo(context)).into(imageSheweimorendizhi);
                }
                break;
            case R.id.tv_baocun:
                String name = etShouhuoren.getText().toString().trim();
                String sjhao = etShoujihao.getText().toString().trim();
                String xxdz = etXiangxidizhi.getText().toString().trim();
                // Checks run in form order and stop at the first failure, e.g. an empty name
                // reports only the name even if every other field is empty.
                if (TextUtils.isEmpty(name)){
                    showToast("请输入收货人姓名");
                    return;
                }  if (TextUtils.isEmpty(sjhao)){
                    showToast("请输入收货人手机号");
                    return;
                }
                // Phone format is judged by CacheUtil.isMobileNO.
                if (CacheUtil.isMobileNO(sjhao)==false){
                    showToast("请输入正确的手机号");
                    return;
                }
                // The region check looks at the label text rather than the ids.
                if (TextUtils.isEmpty(tvSuozaidi.getText().toString().trim())){
                    showToast("请选择地区");
                    return;
                }
                if (TextUtils.isEmpty(xxdz)){
                    showToast("请输入详细地址");
                    return;
                }
                // TreeMap keeps the keys sorted before MapProcessingUtils processes the map; add
                // and update send the same fields, and update also sends id.
                Map<String, String> map =new TreeMap<>();
                map.put("uid", "" + HuoQuDiZhi.getInstance().getUserBean().getUid());
                map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
                map.put("province_id", provinceId);
                map.put("province_name", provinceSelect.getName());
                map.put("city_id", cityId);
                map.put("city_name", citySelect.getName());
                map.put("area_id", areaId);
                map.put("area_name", areaSelect.getName());
                map.put("address", xxdz);
                map.put("name", name);
                map.put("mobile", sjhao);
                map.put("is_default", ""+is_default);
                if (type==1){//如果是修改
                    // The id tells the update which stored address to change.
                    map.put("id", ""+shouHuoDiZhiBean.getId());
                    presenter.updateaddress(MapProcessingUtils.getInstance().getMap(map));
                }else {//如果时新增
                    presenter.addaddress(MapProcessingUtils.getInstance().getMap(map));
                }
                break;
            case R.id.ll_xunzediqu://选择地区
                AreasPickerDialog dia;
                // A new picker is made on each click and given the current codes; its callback
                // replaces both the codes and the selected entities.
                dia = new AreasPickerDialog(this);
                dia.show(provinceId, cityId, areaId, (provinceSelect, citySelect, areaSelect) -> {
                        provinceId = provinceSelect.getCode();
                        cityId=citySelect.getCode();
                        areaId=areaSelect.getCode();

                        // The lambda parameters share the field names, so the fields are reached
                        // through AddShouHuoDiZhiActivity.this.
                        AddShouHuoDiZhiActivity.this.provinceSelect = provinceSelect;
                        AddShouHuoDiZhiActivity.this.citySelect = citySelect;
                        AddShouHuoDiZhiActivity.this.areaSelect = areaSelect;
                        tvSuozaidi.setText(provinceSelect.getName()+ citySelect
                                .getName()+areaSelect.getName());
                });
                break;
        }
    }

    @Override
    public void addaddressSuccess(String message) {
        showToast(message);
        // Saving succeeded, so the screen closes; the fail callbacks leave the form filled so the
        // user can retry.
        finish();
    }

    @Override
    public void addaddressFail(String message) {
        showToast(message);
    }

    @Override
    public void updateaddressSuccess(String message) {
        showToast(message);
        finish();
    }

    @Override
    public void updateaddressFail(String message) {
        showToast(message);
    }
}
