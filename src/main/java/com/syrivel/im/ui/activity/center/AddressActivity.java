/*
 * Edits an existing delivery address or creates a new one, depending on whether the intent carries
 * an id. In edit mode the presenter is asked to load the address, and fillAddress is the view
 * callback that fills the form from an entity. In new mode a location permission request is made
 * instead. The province, city and area ids live in fields that fillAddress, showRegion and the
 * region picker all overwrite, and save sends them with the form text to the presenter's create or
 * update call. onSuccess closes the screen and returns RESULT_OK only when the screen was opened
 * to pick an address.
 */
package com.syrivel.im.ui.activity.center;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.belletor.im.R;
import com.syrivel.im.base.BaseActivity;
import com.syrivel.im.entity.AddressEntity;
import com.syrivel.im.presenter.AddressPresenter;
import com.syrivel.im.presenter.base.Attachable;
import com.syrivel.im.ui.widget.AreasPickerDialog;
import com.syrivel.im.ui.widget.TipDialog;
import com.syrivel.im.util.PermissionHelper;
import com.syrivel.im.view.AddressView;
import com.syrivel.im.util.TextHelper;

/**
 * 添加或修改地址
 *
 */
public class AddressActivity extends BaseActivity<AddressPresenter> implements AddressView {

    @BindView(R.id.delete)
    TextView delete;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.clear)
    ImageView clear;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.details)
    EditText details;
    @BindView(R.id.isDefault)
    SwitchCompat isDefault;

    //省市区id
    private String provinceId;
    private String cityId;
    private String areaId;
    private String addressId; //地址id
    /**
     * When true, the screen was opened to pick an address, and onSuccess reports RESULT_OK
     * to the caller before closing.
     */
    private boolean isChoice;

    //定位

    public AMapLocationClient locationClient = null;
    public AMapLocationClientOption locationOption = null;

    /**
     * Created with the activity itself while the activity is being constructed, so it exists
     * before initWidget runs.
     */
    @SuppressLint("SetTextI18n")
    public AMapLocationListener locationListener = new AddressLocationListener(this);


    /**
     * Null or empty province and city names are swapped for empty strings before they reach the
     * builder, because StringBuilder.append would otherwise write the word null.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void fillAddress(AddressEntity info) {
        name.setText(info.name);
        phone.setText(info.mobile);
        provinceId = info.provinceId;
        cityId = info.cityId;
        areaId = info.areaId;

        TextHelper.appendAndSetText(new StringBuilder().append(TextUtils.isEmpty(info.provinceName) ? "" : info.provinceName)
                .append(TextUtils.isEmpty(info.cityName) ? "" : info.cityName), TextUtils.isEmpty(info.areaName) ? "" : info.areaName, address);
        details.setText(info.address);
        isDefault.setChecked(info.isDefault);


    }

    @Override
    public int getResId() {
        return R.layout.activity_add_address;
    }

    @Override
    public Attachable initPresenter() {
        return new AddressPresenter(this);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        // An absent or empty id extra means a new address. The delete button is hidden in that
        // case, which also keeps deleteAddress from being called without an id.
        addressId = getIntent().getStringExtra("id");

        isChoice = getIntent().getBooleanExtra("isChoice", false);

        if (TextUtils.isEmpty(addressId)) {
            delete.setVisibility(View.GONE);
            setTitle("新增地址");
            // Location is requested only for new addresses, and AddressLocationStarter is passed
            // as the callback for the permission outcome.
            PermissionHelper.getInstance().requestPermission("LOCATION", "收货地自动定位", "位置信息", new AddressLocationStarter(this));
        } else {
            delete.setVisibility(View.VISIBLE);
            // Edit mode asks the presenter for the stored address, and the form stays empty until
            // fillAddress is called.
            getPresenter().loadAddress(addressId);
            setTitle("修改地址");
        }

        phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon follows the phone text: it shows for any content and hides when
                // the text is empty, including after the clear button empties it.
                clear.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }
        });
    }



    /**
     * Only pick mode sets RESULT_OK; any other caller sees the default canceled result, although
     * the screen closes either way.
     */
    @Override
    public void onSuccess() {
        if (isChoice) {
            setResult(RESULT_OK);
        }
        finish();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showRegion(AddressEntity address) {
        // The three ids and the region text are replaced together, so the ids sent on save match
        // the region that is displayed.
        provinceId = address.provinceId;
        cityId = address.cityId;
        areaId = address.areaId;
        TextHelper.appendAndSetText(new StringBuilder().append(address.provinceName).append(address.cityName), address.areaName, this.address);
    }



    /**
     * A single handler serves the four bound buttons and branches on the clicked view's id.
     */
    @OnClick({R.id.delete, R.id.clear, R.id.region, R.id.save})
    @SuppressLint("SetTextI18n")
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.delete:

                TipDialog dialog = new TipDialog(this);
                // The presenter's delete call waits in the dialog's click listener, so nothing is
                // removed until the dialog reports a click.
                dialog.setOnDialogClickListener(() -> getPresenter().deleteAddress(addressId));
                dialog.showTip("提示", "是否要删除地址", "取消", "确定");
                break;
            case R.id.clear:
                phone.setText("");
                break;
            case R.id.save:
                // The checks run in form order and stop at the first empty field, so each tap
                // shows at most one toast. The region is checked through the address text, not
                // through the ids.
                if (TextHelper.isEmpty(name)) {
                    toast("请输入收货人名字");
                    return;
                }
                if (TextHelper.isEmpty(phone)) {
                    toast("请输入收货人电话");
                    return;
                }
                if (TextHelper.isEmpty(address)) {
                    toast("请选择收件人地址");
                    return;
                }
                if (TextHelper.isEmpty(details)) {
                    toast("请输入详细地址");
                    return;
                }
                //根据 addressId 判断是编辑 还是新增
                if (TextUtils.isEmpty(addressId)) {
                    getPresenter().createAddress(provinceId, cityId, areaId, details.getText().toString(), name.getText().toString(), phone.getText().toString(), isDefault.isChecked());
                } else {
                    getPresenter().updateAddress(addressId, provinceId, cityId, areaId, details.getText().toString(), name.getText().toString(), phone.getText().toString(), isDefault.isChecked());
                }
                break;
            case R.id.region:

                //选择地址
                AreasPickerDialog pickerView = new AreasPickerDialog(this);
                // The current ids are passed so the picker can start at the saved region. The
                // callback stores each level's code and shows the combined names.
                pickerView.selectArea(provinceId, cityId, areaId, (province, city, region) -> {
                    provinceId = province.code;
                    cityId = city.code;
                    areaId = region.code;
                    TextHelper.appendAndSetText(new StringBuilder().append(province.name).append(city.name), region.name, address);
                });

                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        //销毁定位客户端，同时销毁本地定位服务。
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
    }
}
