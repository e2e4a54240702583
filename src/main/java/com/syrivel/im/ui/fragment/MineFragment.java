package com.syrivel.im.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.syrivel.im.util.TextHelper;

import com.belletor.im.R;
import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syrivel.im.base.BaseFragment;
import com.syrivel.im.entity.BalanceEntity;
import com.syrivel.im.entity.SessionInfo;
import com.syrivel.im.entity.UserEntity;
import com.syrivel.im.presenter.WalletPresenter2;
import com.syrivel.im.presenter.base.Attachable;
import com.syrivel.im.util.ChatDatabase;
import com.syrivel.im.util.ImageLoader;
import com.syrivel.im.util.user.ConfigManager;
import com.syrivel.im.ui.activity.WebViewActivity;
import com.syrivel.im.ui.activity.center.AboutActivity;
import com.syrivel.im.ui.activity.center.AuthenticationActivity;
import com.syrivel.im.ui.activity.center.LifePaymentActivity;
import com.syrivel.im.ui.activity.center.MyBuyActivity;
import com.syrivel.im.ui.activity.center.MyCollectionActivity;
import com.syrivel.im.ui.activity.center.MyReleaseActivity;
import com.syrivel.im.ui.activity.center.MySaleActivity;
import com.syrivel.im.ui.activity.center.SecuritySettingActivity;
import com.syrivel.im.ui.activity.center.SettingActivity;
import com.syrivel.im.ui.activity.center.UserInfoActivity;
import com.syrivel.im.ui.activity.center.WalletActivity;
import com.syrivel.im.ui.activity.chat.ChatActivity;
import com.syrivel.im.ui.widget.TipDialog;
import com.syrivel.im.view.BalanceUserView;

import java.util.Objects;

public class MineFragment extends BaseFragment<WalletPresenter2> implements BalanceUserView {

    @BindView(R.id.layTitle)
    RelativeLayout layTitle;
    @BindView(R.id.header)
    ImageView header;
    @BindView(R.id.nickname)
    TextView nickname;
    @BindView(R.id.account)
    TextView account;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.release)
    TextView release;
    @BindView(R.id.sell)
    TextView sell;
    @BindView(R.id.buy)
    TextView buy;
    @BindView(R.id.collection)
    TextView collection;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.view_mine_top)
    View view_mine_top;
    @BindView(R.id.cb_see)
    CheckBox cb_see;

    private boolean initialized = false; // 标记是否初始化完毕
    private BalanceEntity balance;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showBalance(BalanceEntity balance) {
        this.balance = balance;
        tv_money.setText(cb_see.isChecked() ? String.valueOf(balance.balance) : "******");
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showUserInfo(UserEntity entity) {
        refresh.finishRefresh();//隐藏刷新控件
        //保存用户信息到本地
        ConfigManager.currentInstance().setUserInfo(new Gson().toJson(entity));
        ImageLoader.loadImage(getActivity(), entity.headImg, header);
        nickname.setText(entity.nickName);
        TextHelper.appendAndSetText(TextHelper.newBuilder("账号："), entity.account, account);
        release.setText(entity.releaseNum);
        sell.setText(entity.sellerNum);
        buy.setText(entity.buyNum);
        collection.setText(entity.collNum);
    }

    @Override
    public Attachable initPresenter() {
        return new WalletPresenter2(this);
    }

    @Override
    public void initData() {
        initialized = true;
        StatusBarUtil.setTranslucentForImageView(getActivity(), 0, layTitle);
        refresh.setEnableLoadMore(false);
        refresh.setOnRefreshListener(new MineRefreshListener(this));
        tv_money.setText("******");
        boolean checked = ConfigManager.getPrefs().getBoolean("balance_see_enable", false);
        cb_see.setChecked(checked);
        cb_see.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                ConfigManager.getPrefs().putBoolean("balance_see_enable", isChecked);
                if (balance != null) {
                    tv_money.setText(isChecked ? balance.balance : "******");
                } else {
                    tv_money.setText(isChecked ? "0.00" : "******");
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        getPresenter().loadUserProfile();
        getPresenter().loadWallet();
    }

    @OnClick({R.id.about, R.id.ll_wallet, R.id.lay_release, R.id.lay_sell, R.id.lay_buy, R.id.lay_collection, R.id.setting, R.id.mine_setting,
            R.id.rl_user_info,R.id.live_payment,R.id.ll_authentication,
            R.id.help,R.id.lay_invitation,R.id.tv_feedback_record,R.id.lay_online_customer_service,R.id.tv_security_settings})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_wallet://钱包
                startActivity(new Intent(getActivity(), WalletActivity.class));
                break;
            case R.id.ll_authentication://实名认证
                if(!ConfigManager.currentInstance().getUserInfo().isPayWallet){
                    FragmentActivity activity = getActivity();
                    Objects.requireNonNull(activity);
                    TipDialog tipDialog = new TipDialog(activity);
                    tipDialog.setOnDialogClickListener(new MineOpenWalletListener(this,tipDialog));
                    tipDialog.showTip("提示","请先开通钱包功能","暂不","立即开通");
                }else {
                    startActivity(new Intent(getActivity(), AuthenticationActivity.class));
                }
            break;
            case R.id.lay_online_customer_service://在线客服
                SessionInfo sessionInfo = ChatDatabase.findSession(-1L, SessionInfo.SINGLE);
                if (sessionInfo == null){
                    sessionInfo = new SessionInfo();
                    sessionInfo.toId = -1L;
                    sessionInfo.header = "";
                    sessionInfo.name = "在线客服";
                    sessionInfo.sessionType = SessionInfo.SINGLE;
                    sessionInfo.latelyTime = System.currentTimeMillis();
                    sessionInfo.userId = ConfigManager.currentInstance().getUserInfo().id;
                    ChatDatabase.saveEntity(sessionInfo);
                }
                Intent intent = new Intent(getActivity(), ChatActivity.class);
                intent.putExtra("sessionInfo", sessionInfo);
                startActivity(intent);
                break;
            case R.id.live_payment://生活缴费
                startActivity(new Intent(getActivity(), LifePaymentActivity.class));
                break;
            case R.id.about://关于我们
                startActivity(new Intent(getActivity(), AboutActivity.class));
                break;
            case R.id.rl_user_info://个人资料
                startActivity(new Intent(getActivity(), UserInfoActivity.class));
                break;
            case R.id.lay_release:
                startActivity(new Intent(getActivity(), MyReleaseActivity.class));
                break;
            case R.id.lay_sell:
                startActivity(new Intent(getActivity(), MySaleActivity.class));
                break;
            case R.id.lay_buy:
                startActivity(new Intent(getActivity(), MyBuyActivity.class));
                break;
            case R.id.tv_security_settings://安全设置
                startActivity(new Intent(getActivity(), SecuritySettingActivity.class));
                break;
            case R.id.lay_collection:
                startActivity(new Intent(getActivity(), MyCollectionActivity.class));
                break;
            case R.id.mine_setting:
            case R.id.setting://设置
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
            case R.id.help:
                // 帮助中心
                Intent helper = new Intent(getActivity(), WebViewActivity.class);
                helper.putExtra(WebViewActivity.H5URL, ConfigManager.currentInstance().getAppConfig().h5Domain + "/#/app/helper");
                helper.putExtra(WebViewActivity.TITLE, "帮助中心");
                startActivity(helper);
                break;
            case R.id.lay_invitation:
                 // 邀请有礼
                Intent invitation = new Intent(getActivity(), WebViewActivity.class);
                invitation.putExtra(WebViewActivity.H5URL, ConfigManager.currentInstance().getAppConfig().h5Domain + "/#/app/invitation");
                invitation.putExtra(WebViewActivity.TITLE, "邀请有礼");
                invitation.putExtra(WebViewActivity.SHOWMENU, false);
                startActivity(invitation);
                break;
            case R.id.tv_feedback_record:
                Intent feedbackList = new Intent(getActivity(), WebViewActivity.class);
                feedbackList.putExtra(WebViewActivity.H5URL, ConfigManager.currentInstance().getAppConfig().h5Domain + "/#/app/feedbackList");
                feedbackList.putExtra(WebViewActivity.TITLE, "我的反馈");
                feedbackList.putExtra(WebViewActivity.SHOWMENU, false);
                startActivity(feedbackList);
                break;
        }
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!initialized) {
            // 未初始化完毕,直接返回
            return;
        }
        if (isVisibleToUser) {
            StatusBarUtil.setTranslucentForImageView(getActivity(), 0, layTitle);
        } else {
            StatusBarUtil.setColor(getActivity(), 0, 0);
            FragmentActivity activity = getActivity();
            Objects.requireNonNull(activity);
            StatusBarUtil.setLightMode(activity);
        }
    }

}
