/*
 * Drives the login screen. intView styles the phone field and registers for EventBus, and
 * onViewClicked routes each tapped view by id. The code request and the WeChat chain go to
 * LogInPrsenter, whose results return through the LonInCallBack methods below. For WeChat, the
 * auth code arrives as an event, is exchanged for a token, then for the user's profile, and
 * finally for an app login; that login either opens MainActivity or sends the user to bind a phone
 * number.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.syrivel.im.MainActivity;
import com.syrivel.im.R;
import com.syrivel.im.base.RxAppActivity;
import com.syrivel.im.callback.LonInCallBack;
import com.syrivel.im.login.bean.TaccessTokenBean;
import com.syrivel.im.net.MapProcessingUtils;
import com.syrivel.im.personalcenter.bean.WeChatLoginGetInfoEvent;
import com.syrivel.im.personalcenter.bean.WeiXinYongHuUserInfoBean;
import com.syrivel.im.prsenter.LogInPrsenter;
import com.syrivel.im.utils.DeviceUuidFactory;
import com.syrivel.im.utils.Md5.Md5Main;
import com.syrivel.im.utils.SystemUtil;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 登录：手机号+验证码(type 1)，本机号码一键登录，密码登录，微信登录(没有绑定手机号时去绑定)
 */
public class LogInActivity extends RxAppActivity<LonInCallBack, LogInPrsenter> implements LonInCallBack {
    /**
     * Used both to create and register the WeChat API and as the appid in the token request in
     * onWeChatLogin.
     */
    private static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";
    private static final String WX_APP_SECRET = "YOUR_WECHAT_APP_SECRET";

    /**
     * These fields are not private so that ButterKnife's generated binding can assign them.
     */
    ImageView tvTuichu;
    EditText erPhone;
    TextView tvHuoquyanzhengma;
    TextView tvBenjiahaomayijiandenglu;
    TextView tvMimadenglu;
    LinearLayout llWeixindenglu;
    TextView tvYisizhengce;
    TextView tvYonhufuwuxieyi;
    ImageView imageShifoutongyi;
    /**
     * 勾选协议后才能登录
     */
    private boolean istongyixieyi = false;
    /**
     * Set in getweuxinuserinfoSuccess and read when the server reports no bound phone. It stays
     * null if that callback never ran.
     */
    private WeiXinYongHuUserInfoBean weiXinBean;
    /**
     * Captured when the code is requested, so getCodeSuccesss forwards the number actually sent
     * even if the field is edited in the meantime.
     */
    private String sentMobile;

    @Override
    public LogInPrsenter initPresenter() {
        return new LogInPrsenter();
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_login;
    }

    @Override
    protected void intView() {
        SpannableString ss = new SpannableString("您的手机号码");
        // The size span is applied only to the hint text. The true flag makes 18 mean dip rather
        // than pixels.
        ss.setSpan(new AbsoluteSizeSpan(18, true), 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        erPhone.setHint(new SpannedString(ss));
        erPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This is only a visual cue. The untrimmed length must be exactly 11 for the
                // button to take the ready style. The click handler applies its own checks.
                if (s.toString().length() == 11) {
                    tvHuoquyanzhengma.setBackgroundResource(R.drawable.tv_yimanzutiaojian);
                    tvHuoquyanzhengma.setTextColor(getResources().getColor(R.color.black));
                } else {
                    tvHuoquyanzhengma.setBackgroundResource(R.drawable.tv_weimanzutiaojian);
                    tvHuoquyanzhengma.setTextColor(getResources().getColor(R.color.white));
                }
            }
        });
        // The subscriber is registered once here and removed in onDestroy. EventBus throws if the
        // same object registers twice.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void doNext(long number) {

    }

    /**
     * Navigation cases only set intent, and a single startActivity after the switch launches it.
     * Cases that return early or leave intent null start nothing.
     */
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.tv_tuichu:
                finish();
                break;
            case R.id.tv_huoquyanzhengma:
                // The checks run in order. For example, "12345" trims to 5 characters, fails the
                // length < 11 test and shows the second toast; the agreement box is checked only
                // after that.
                String phone = erPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    showToast("请输入手机号");
                } else if (phone.length() < 11) {
                    showToast("请输入正确的手机号");
                } else if (!istongyixieyi) {
                    showToast("请先勾选协议");
                } else {
                    Map<String, String> map = new HashMap<>();
                    map.put("mobile", phone);
                    sentMobile = phone;
                    // The type is sent as the string "1", while getCodeSuccesss passes type to the
                    // next screen as an int 1.
                    map.put("type", "1");
                    presenter.getCode(MapProcessingUtils.getInstance().getMap(map));
                }
                break;
            case R.id.tv_benjiahaomayijiandenglu:
                intent = new Intent(this, BenJiHaoMaYiJianLoginActivity.class);
                break;
            case R.id.tv_mimadenglu:
                intent = new Intent(this, PassWordLoginActivity.class);
                break;
            case R.id.ll_weixindenglu:
                if (!istongyixieyi) {
                    showToast("请先勾选协议");
                    return;
                }
                // The order matters: the agreement is checked first, then whether WeChat is
                // installed, and only then is the app registered and the auth request sent. The
                // auth result does not return here; it arrives later through onWeChatLogin.
                IWXAPI api = WXAPIFactory.createWXAPI(this, WX_APP_ID, true);
                if (!api.isWXAppInstalled()) {
                    showToast("您还未安装微信客户端");
                    return;
                }
                api.registerApp(WX_APP_ID);
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "login";
                api.sendReq(req);
                break;
            case R.id.image_shifoutongyi:
                // This flag gates both the code request and the WeChat login, and the icon is
                // swapped to match it.
                istongyixieyi = !istongyixieyi;
                imageShifoutongyi.setImageResource(istongyixieyi ? R.mipmap.kaitongqianbaoxuanzhong : R.mipmap.kaitongqianbaoweixuanzhong);
                break;
        }
        if (intent != null) {
            startActivity(intent);
        }
    }

    /**
     * 微信授权回来的 code
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWeChatLogin(WeChatLoginGetInfoEvent event) {
        // ThreadMode.MAIN delivers this on the main thread. The map holds the standard OAuth2
        // authorization_code exchange parameters.
        Map<String, String> map = new HashMap<>();
        map.put("appid", WX_APP_ID);
        map.put("secret", WX_APP_SECRET);
        map.put("code", event.code);
        map.put("grant_type", "authorization_code");
        presenter.getaccess_token(map);
    }

    @Override
    public void getCodeSuccesss(String msg) {
        showToast(msg);
        // The verification screen receives the mobile number, an empty unionid and an int type of
        // 1. The receiver must read type with an int getter.
        Intent intent = new Intent(this, TianXieYanZhengMaActivity.class);
        intent.putExtra("mobile", sentMobile);
        intent.putExtra("unionid", "");
        intent.putExtra("type", 1);
        startActivity(intent);
    }

    @Override
    public void getCodeFail(String msg) {
        showToast(msg);
    }

    @Override
    public void getoauthSuccess(TaccessTokenBean bean) {
        Map<String, String> map = new HashMap<>();
        // The token response supplies both values for the profile request.
        map.put("access_token", bean.getAccess_token());
        map.put("openid", bean.getOpenid());
        presenter.getweuxinuserinfo(map);
    }

    @Override
    public void getoauthFail(String msg) {
        showToast(msg);
    }

    @Override
    public void getweuxinuserinfoSuccess(WeiXinYongHuUserInfoBean bean) {
        weiXinBean = bean;
        // A TreeMap keeps the keys sorted by name, unlike the HashMap used for the code request.
        Map<String, String> map = new TreeMap<>();
        map.put("unionid", bean.getUnionid());
        map.put("openid", bean.getOpenid());
        map.put("nick_name", bean.getNickname());
        map.put("head_img", bean.getHeadimgurl());
        map.put("sex", bean.getSex());
        map.put("device", SystemUtil.getSystemModel());
        map.put("device_type", "Android");
        map.put("device_version", SystemUtil.getSystemVersion());
        // The imei field carries Md5Main.sign of the device UUID's string form, not the UUID
        // itself.
        map.put("imei", Md5Main.sign(new DeviceUuidFactory(this).getDeviceUuid().toString()));
        presenter.weixin_login(MapProcessingUtils.getInstance().getMap(map));
    }

    @Override
    public void getweuxinuserinfoFail(String msg) {
        showToast(msg);
    }

    @Override
    public void weixin_loginSuccesss(String msg) {
        showToast(msg);
        startActivity(new Intent(this, MainActivity.class));
        // Finishing this activity keeps back navigation from MainActivity from returning to the
        // login screen.
        finish();
    }

    /**
     * 微信还没有绑定手机号
     */
    @Override
    public void weixin_loginweibangdingshoujihaoSuccesss(String unionid) {
        Intent intent = new Intent(this, BangDingShouJiHaoActivity.class);
        intent.putExtra("unionid", unionid);
        // The profile saved in getweuxinuserinfoSuccess is passed along so the binding screen can
        // use it.
        intent.putExtra("bean", weiXinBean);
        startActivity(intent);
    }

    @Override
    public void weixin_loginFail(String msg) {
        showToast(msg);
    }

    @Override
    public void accountfreeze(String msg) {
        // A frozen or banned account only gets a toast here; no other screen is opened.
        showToast(msg);
    }

    @Override
    public void accountbanned(String msg) {
        showToast(msg);
    }
}
