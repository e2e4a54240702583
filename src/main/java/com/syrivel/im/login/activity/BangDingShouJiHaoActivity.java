/*
 * Binds a phone number to a WeChat sign-in. The launching intent supplies the unionid and the
 * WeChat user bean. The get-code button changes style when exactly 11 characters are typed.
 * Tapping it sends the number with type 5 to the presenter. On success the number, unionid, type
 * and WeChat profile fields are forwarded to TianXieYanZhengMaActivity.
 */
package com.syrivel.im.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.syrivel.im.R;
import com.syrivel.im.base.RxAppActivity;
import com.syrivel.im.callback.BangDingShouJiHaoCallBack;
import com.syrivel.im.net.L;
import com.syrivel.im.net.MapProcessingUtils;
import com.syrivel.im.personalcenter.bean.WeiXinYongHuUserInfoBean;
import com.syrivel.im.prsenter.BangDingShouJiHaoPrsenter;

import java.util.HashMap;
import java.util.Map;

public class BangDingShouJiHaoActivity extends RxAppActivity<BangDingShouJiHaoCallBack, BangDingShouJiHaoPrsenter> implements BangDingShouJiHaoCallBack {
    /**
     * These view fields are package-private because the generated binding assigns them directly.
     */
    ImageView tvTuichu;
    EditText erPhone;
    TextView tvHuoquyanzhengma;
    private String unionid;
    /**
     * Holds the WeChat profile passed in as "bean". getCodeSuccesss reads the sex, openid,
     * nickname and avatar fields from it.
     */
    private WeiXinYongHuUserInfoBean bean;
    /**
     * Stays null until the first code request is sent.
     */
    private String sentMobile;

    @Override
    public BangDingShouJiHaoPrsenter initPresenter() {
        return new BangDingShouJiHaoPrsenter();
    }


    @Override
    protected int getResLayout() {
        return R.layout.activity_bangdingshoujihao;
    }

    @Override
    protected void intView() {
        SpannableString meg = new SpannableString("您的手机号码");
        // The true argument sets the size in density-independent pixels, so the hint text is 18dp
        // on every screen density.
        AbsoluteSizeSpan spanSize = new AbsoluteSizeSpan(18, true);
        meg.setSpan(spanSize, 0, meg.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannedString msp = new SpannedString(meg);
        erPhone.setHint(msp);
        // getExtras() gives null when the intent carries no extras. This screen must therefore be
        // started with both "unionid" and "bean".
        unionid = getIntent().getExtras().getString("unionid");
        // Casting to WeiXinYongHuUserInfoBean throws if "bean" holds any other type.
        bean = (WeiXinYongHuUserInfoBean) getIntent().getExtras().get("bean");
        erPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String phone=s.toString();
                if(!TextUtils.isEmpty(phone)){
                    L.i("手机号长度===="+phone.length());
                    if(phone.length()==11){
                        tvHuoquyanzhengma.setBackgroundResource(R.drawable.tv_yimanzutiaojian);
                        tvHuoquyanzhengma.setTextColor(getResources().getColor(R.color.black));
                    }else{
                        tvHuoquyanzhengma.setBackgroundResource(R.drawable.tv_weimanzutiaojian);
                        tvHuoquyanzhengma.setTextColor(getResources().getColor(R.color.white));
                    }
                }else{
                    tvHuoquyanzhengma.setBackgroundResource(R.drawable.tv_weimanzutiaojian);
                    tvHuoquyanzhengma.setTextColor(getResources().getColor(R.color.white));
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void getCodeSuccesss(String msg) {
        showToast(msg);
        Intent intent = new Intent(this, TianXieYanZhengMaActivity.class);
        // Logs the field's current text, which can differ from sentMobile if the user edited it
        // after tapping.
        L.i("mobile====" + erPhone.getText().toString().trim());
        // The number saved when the request was sent is passed on, so later edits to the field do
        // not change it.
        intent.putExtra("mobile", sentMobile);
        intent.putExtra("unionid", unionid);
        // Type 5 matches the "type" value sent with the code request.
        intent.putExtra("type", 5);
        intent.putExtra("sex", bean.getSex());
        intent.putExtra("openid", bean.getOpenid());
        intent.putExtra("nick_name", bean.getNickname());
        intent.putExtra("head_img", bean.getHeadimgurl());
        startActivity(intent);
    }

    @Override
    public void getCodeFail(String msg) {
        showToast(msg);
    }

    @Override
    public void doNext(long data) {

    }

    /**
     * The generated binding calls this for both the close icon and the get-code button.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_tuichu:
                finish();
                break;
            case R.id.tv_huoquyanzhengma:
                String phone = erPhone.getText().toString().trim();
                if (!TextUtils.isEmpty(phone)) {
                    // Only trimmed input shorter than 11 characters is rejected; 11 or more
                    // characters go to the request as they are.
                    if (phone.length() < 11) {
                        showToast("请输入正确的手机号");
                    } else {
                        Map<String,String> map=new HashMap<>();
                        map.put("mobile",phone);
                        sentMobile = phone;
                        map.put("type","5");
                        presenter.getCode(MapProcessingUtils.getInstance().getMap(map));
                    }
                } else {
                    showToast("请输入手机号");
                }

                break;
        }
    }
}
