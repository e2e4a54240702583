/*
 * Collects a real name and an ID number, recolors the start button as either field changes, and on
 * tap submits both with uid and token through the presenter. Both text watchers apply one rule:
 * the button uses the met style (tv_yimanzutiaojian, black text) only when the name is non-empty
 * and the trimmed number has exactly 18 characters. The click handler checks the rule again and
 * shows a toast instead of submitting when it fails. On success the values are copied into the
 * cached user info and the screen closes.
 */
package com.syrivel.im.personalcenter.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.syrivel.im.R;
import com.syrivel.im.base.RxAppActivity;
import com.syrivel.im.callback.ShiMingRenZhengCallBack;
import com.syrivel.im.net.MapProcessingUtils;
import com.syrivel.im.prsenter.ShiMingRenZhengPrsenter;
import com.syrivel.im.utils.HuoQuDiZhi;

import java.util.Map;
import java.util.TreeMap;

/**
 * @功能: 实名认证
 */
public class ShiMingRenZhengActivity extends RxAppActivity<ShiMingRenZhengCallBack, ShiMingRenZhengPrsenter> implements ShiMingRenZhengCallBack {
    ImageView tvTuichu;
    EditText etName;
    EditText etNumber;
    TextView tvKaishiyanzheng;


    @Override
    public ShiMingRenZhengPrsenter initPresenter() {
        return new ShiMingRenZhengPrsenter();
    }

    @Override
    protected void intView() {
        // Name watcher: it also reads the number field, so the button style reflects both values
        // after every edit to the name.
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    String number = etNumber.getText().toString().trim();
                    // Example: a 17-character number keeps the unmet style (white text), and
                    // typing the 18th character switches the button to the met style.
                    if (TextUtils.isEmpty(number) || number.length() != 18) {//未满足条件
                        tvKaishiyanzheng.setBackgroundResource(R.drawable.tv_weimanzutiaojian);
                        tvKaishiyanzheng.setTextColor(getResources().getColor(R.color.white));
                    } else {
                        tvKaishiyanzheng.setBackgroundResource(R.drawable.tv_yimanzutiaojian);
                        tvKaishiyanzheng.setTextColor(getResources().getColor(R.color.black));

                    }
                } else {
                    tvKaishiyanzheng.setBackgroundResource(R.drawable.tv_weimanzutiaojian);
                    tvKaishiyanzheng.setTextColor(getResources().getColor(R.color.white));
                }
            }
        });
        // Number watcher: it mirrors the name watcher and trims the number before the length test.
        etNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String number = s.toString();
                if (!TextUtils.isEmpty(number)) {
                    String name = etName.getText().toString().trim();
                    // Example: 18 characters followed by a space still count as 18 after trim and
                    // give the met style.
                    if (TextUtils.isEmpty(name) || number.trim().length() != 18) {//未满足条件
                        tvKaishiyanzheng.setBackgroundResource(R.drawable.tv_weimanzutiaojian);
                        tvKaishiyanzheng.setTextColor(getResources().getColor(R.color.white));
                    } else {
                        tvKaishiyanzheng.setBackgroundResource(R.drawable.tv_yimanzutiaojian);
                        tvKaishiyanzheng.setTextColor(getResources().getColor(R.color.black));
                    }
                } else {
                    tvKaishiyanzheng.setBackgroundResource(R.drawable.tv_weimanzutiaojian);
                    tvKaishiyanzheng.setTextColor(getResources().getColor(R.color.white));
                }
            }
        });

    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_shimingrenzheng;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void doNext(long number) {

    }


    /**
     * Both the exit icon and the start button call this. The button's style does not block taps,
     * so the rules are checked again here.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_tuichu:
                finish();
                break;
            case R.id.tv_kaishiyanzheng:
                String name = etName.getText().toString().trim();
                String number = etNumber.getText().toString().trim();
                // The name is checked first, so when both fields are empty only the name toast
                // appears.
                if (!TextUtils.isEmpty(name)) {
                    // The length is counted in characters after trimming; only 18 passes, and no
                    // other check on the characters is made here.
                    if (!TextUtils.isEmpty(number) && number.length() == 18) {
                        // TreeMap keeps the keys in sorted order before the map goes through
                        // MapProcessingUtils.
                        Map<String, String> map = new TreeMap<>();
                        map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
                        map.put("real_name", name);
                        map.put("identifyNum", number);
                        map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
                        presenter.verified(MapProcessingUtils.getInstance().getMap(map));
                    } else {
                        showToast("请输入正确的身份证号码");
                    }
                } else {
                    showToast("请输入姓名");
                }
                break;
        }
    }

    @Override
    public void verifiedSuccess(String msg) {
        showToast(msg);
        // The values are read again from the fields at this point, not taken from the request that
        // was sent.
        String name = etName.getText().toString().trim();
        String number = etNumber.getText().toString().trim();
        // Updates the cached user info, which ShiMingRenZhengYiRenZhengActivity reads to show the
        // verified name and number.
        HuoQuDiZhi.getInstance().getUserInfoBean().setReal_name(name);
        HuoQuDiZhi.getInstance().getUserInfoBean().setIdentifyNum(number);
        finish();
    }

    @Override
    public void verifiedFail(String msg) {
        showToast(msg);
    }
}
