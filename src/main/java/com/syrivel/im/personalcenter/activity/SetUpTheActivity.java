/*
 * Settings rows open the account, privacy, version and logout screens by Intent. Binding WeChat
 * chains presenter calls through this activity's callbacks: the code goes through getaccess_token
 * to get a token, the token and openid go through getweuxinuserinfo to get the user, and then the
 * unionid and openid go with the stored uid and token to bindingwx. A failure at any step only
 * shows a toast.
 */
package com.syrivel.im.personalcenter.activity;

import android.content.Intent;
import android.view.View;

import com.syrivel.im.R;
import com.syrivel.im.base.RxAppActivity;
import com.syrivel.im.callback.SetUpTheCallBack;
import com.syrivel.im.login.bean.TaccessTokenBean;
import com.syrivel.im.net.MapProcessingUtils;
import com.syrivel.im.personalcenter.bean.WeChatLoginGetInfoEvent;
import com.syrivel.im.personalcenter.bean.WeiXinYongHuUserInfoBean;
import com.syrivel.im.prsenter.SetUpThePrsenter;
import com.syrivel.im.utils.HuoQuDiZhi;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Settings: account security, privacy, version, binding WeChat and logging out. WeChat binding
 * asks WeChat for a code; the code comes back as a WeChatLoginGetInfoEvent and is turned into a
 * token, then the WeChat user, which is bound to this account.
 */
public class SetUpTheActivity extends RxAppActivity<SetUpTheCallBack, SetUpThePrsenter> implements SetUpTheCallBack, View.OnClickListener {

    @Override
    public SetUpThePrsenter initPresenter() {
        return new SetUpThePrsenter();
    }

    @Override
    protected int getResLayout() {
        return R.layout.set_up_the_activity;
    }

    @Override
    protected void intView() {
        // Registered here and unregistered in onDestroy, so the code event reaches only a live
        // screen.
        EventBus.getDefault().register(this);
        findViewById(R.id.image_fanhui).setOnClickListener(this);
        findViewById(R.id.rl_zhanghaoyuanquan).setOnClickListener(this);
        findViewById(R.id.rl_yinsi).setOnClickListener(this);
        findViewById(R.id.rl_banbengengxin).setOnClickListener(this);
        findViewById(R.id.rl_bangdingweixin).setOnClickListener(this);
        findViewById(R.id.tv_tuichudenglu).setOnClickListener(this);
    }

    @Override
    public void doNext(long number) {

    }

    @Override
    public void onClick(View view) {
        // Stays null for the back and WeChat rows, which start no screen.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.image_fanhui:
                finish();
                break;
            case R.id.rl_zhanghaoyuanquan://账号与安全
                intent = new Intent(this, AnQuanZhuYeActivity.class);
                break;
            case R.id.rl_yinsi://隐私
                intent = new Intent(this, YingSiActivity.class);
                break;
            case R.id.rl_banbengengxin://版本更新
                intent = new Intent(this, BanBeanGengXinActivity.class);
                break;
            case R.id.rl_bangdingweixin://绑定微信
                SendAuth.Req req = new SendAuth.Req();
                // The snsapi_userinfo scope lets the returned code fetch the user's profile,
                // including the unionid used for binding.
                req.scope = "snsapi_userinfo";
                // The result comes back as a WeChatLoginGetInfoEvent, not to this method.
                WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID").sendReq(req);
                break;
            case R.id.tv_tuichudenglu://退出登录
                intent = new Intent(this, TuiChuDengLuTiShiKuang.class);
                break;
        }
        if (intent != null) {
            startActivity(intent);
        }
    }

    /**
     * MAIN mode delivers the event on the UI thread even when it is posted from elsewhere.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void WeChatLoginEvent(WeChatLoginGetInfoEvent event) {
        // TreeMap keeps the parameters in key order: appid, code, grant_type, secret.
        Map<String, String> map = new TreeMap<>();
        map.put("appid", "YOUR_WECHAT_APP_ID");
        map.put("secret", "YOUR_WECHAT_APP_SECRET");
        map.put("code", event.code);
        map.put("grant_type", "authorization_code");
        presenter.getaccess_token(map);
    }

    @Override
    public void getoauthSuccess(TaccessTokenBean taccessTokenBean) {
        Map<String, String> map = new TreeMap<>();
        // The openid from the token response is passed along to identify the WeChat user.
        map.put("access_token", taccessTokenBean.getAccess_token());
        map.put("openid", taccessTokenBean.getOpenid());
        presenter.getweuxinuserinfo(map);
    }

    @Override
    public void getoauthFail(String str) {
        showToast(str);
    }

    @Override
    public void getweuxinuserinfoSuccess(WeiXinYongHuUserInfoBean weiXinYongHuUserInfoBean) {
        Map<String, String> map = new TreeMap<>();
        // Needs a logged-in user: getUserBean supplies this account's uid and token for the bind
        // request.
        map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
        map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
        map.put("unionid", weiXinYongHuUserInfoBean.getUnionid());
        map.put("openid", weiXinYongHuUserInfoBean.getOpenid());
        presenter.bindingwx(MapProcessingUtils.getInstance().getMap(map));
    }

    @Override
    public void getweuxinuserinfoFail(String msg) {
        showToast(msg);
    }

    @Override
    public void myreleaseSuccess(String msg) {
        showToast(msg);
    }

    @Override
    public void myreleaseFali(String msg) {
        showToast(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in intView; a missed unregister would keep this activity
        // reachable from EventBus.
        EventBus.getDefault().unregister(this);
    }
}
