/*
 * Collects a phone number for a password reset. As the user types, the number field restyles the
 * request button. A click with exactly eleven trimmed characters sends a code request with type
 * "7" through the presenter. A successful reply, delivered to getCodeSuccesss, opens
 * LoginChongZhiDengLuMiMaActivity with that number; a failure only shows a toast. The screen stays
 * registered on the default EventBus from intView until onDestroy, and closes itself when a
 * LoginChongZhiMiMaChongGongBean event arrives.
 */
package com.syrivel.im.login.activity;

import android.content.Intent;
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
import com.syrivel.im.callback.WangJiMiMaCallBack;
import com.syrivel.im.login.bean.LoginChongZhiMiMaChongGongBean;
import com.syrivel.im.net.MapProcessingUtils;
import com.syrivel.im.prsenter.WangJiMiMaPrsenter;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WangJiMiMaActivity extends RxAppActivity<WangJiMiMaCallBack,WangJiMiMaPrsenter> implements WangJiMiMaCallBack {

    ImageView tvTuichu;
    EditText erPhone;
    TextView tvHuoquyanzhengma;
    /**
     * Number captured when a request is accepted; it stays null until the first accepted click.
     */
    private String sentMobile;

    @Override
    public WangJiMiMaPrsenter initPresenter() {
        return new WangJiMiMaPrsenter();
    }

    @Override
    protected void intView() {
        // Paired with the unregister in onDestroy; from here on the sticky subscription below can
        // fire.
        EventBus.getDefault().register(this);
        erPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the length is checked, not the characters: trimmed "12345678901" and
                // "abcdefghijk" both switch to tv_yimanzutiaojian, while an empty or ten-character
                // value falls back to tv_weimanzutiaojian.
                String trim = s.toString().trim();
                if (!TextUtils.isEmpty(trim)) {
                    if (trim.length() == 11) {
                        tvHuoquyanzhengma.setBackgroundResource(R.drawable.tv_yimanzutiaojian);
                        tvHuoquyanzhengma.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        tvHuoquyanzhengma.setBackgroundResource(R.drawable.tv_weimanzutiaojian);
                        tvHuoquyanzhengma.setTextColor(getResources().getColor(R.color.white));
                    }
                } else {
                    tvHuoquyanzhengma.setBackgroundResource(R.drawable.tv_weimanzutiaojian);
                    tvHuoquyanzhengma.setTextColor(getResources().getColor(R.color.white));
                }
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields and the click wiring from the layout; the fields stay null until
        // this call.
        ButterKnife.bind(this);
    }


    @Override
    public void doNext(long number) {

    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_wangjimima;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_tuichu:
                finish();
                break;
            case R.id.tv_huoquyanzhengma:
                // Same rule as the text watcher, so the button's look matches whether a click is
                // accepted: " 12345678901 " trims to eleven characters and is sent, while spaces
                // inside the number still count toward the length.
                String trim = erPhone.getText().toString().trim();
                if (!TextUtils.isEmpty(trim)) {
                    if (trim.length() == 11) {
                        Map<String, String> map = new HashMap<>();
                        map.put("mobile", trim);
                        // Stored only on the accepted path, so a rejected click leaves the
                        // previously requested number in place.
                        sentMobile = trim;
                        // Sent as a string here, while getCodeSuccesss passes the same 7 to the
                        // next screen as an int extra.
                        map.put("type", "7");
                        // The map passes through MapProcessingUtils before the presenter sends it;
                        // the answer comes back through getCodeSuccesss or getCodeFail.
                        presenter.getCode(MapProcessingUtils.getInstance().getMap(map));
                    } else {
                        showToast("请输入正确的手机号码");
                    }
                } else {
                    showToast("请输入手机号码");
                }
                break;
        }
    }

        @Override
        public void getCodeSuccesss(String success) {
            showToast(success);
            Intent intent = new Intent(WangJiMiMaActivity.this, LoginChongZhiDengLuMiMaActivity.class);
            // The number saved when the request was sent is passed on, so later edits to the
            // field do not change it.
            intent.putExtra("mobile", sentMobile);
            intent.putExtra("type", 7);
            startActivity(intent);

        }

        @Override
        public void getCodeFail(String fail) {
            showToast(fail);
        }


    /**
     * Sticky, so an event of this type that was posted before registration is also delivered when
     * intView registers; either way it runs on the main thread and closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void WeChatLoginEvent(LoginChongZhiMiMaChongGongBean loginChongZhiMiMaChongGongBean) {
        finish();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
