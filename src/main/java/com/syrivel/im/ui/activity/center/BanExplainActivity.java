/*
 * Explains a ban to the user: avatar, nickname, account, reason, and either the ban's end time
 * with an appeal entry or a permanent-ban notice. The user comes from the "userEntity" Intent
 * extra or, when that is absent, from loadUserInfo, and onUserInfoLoaded re-binds the views each
 * time data arrives. Without a passed-in user, the back icon becomes an exit icon whose tap asks
 * to log out, and logout ends the session and opens LoginActivity. A tip line links to the account
 * usage rules in a web view.
 */
package com.syrivel.im.ui.activity.center;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.syrivel.im.R;
import com.syrivel.im.base.BaseActivity;
import com.syrivel.im.base.MApplication;
import com.syrivel.im.entity.UserEntity;
import com.syrivel.im.message.MessageProcessor;
import com.syrivel.im.presenter.ProfilePresenter;
import com.syrivel.im.presenter.base.Attachable;
import com.syrivel.im.ui.activity.LoginActivity;
import com.syrivel.im.ui.activity.WebViewActivity;
import com.syrivel.im.ui.widget.TipDialog;
import com.syrivel.im.util.ImageLoader;
import com.syrivel.im.util.user.ConfigManager;
import com.syrivel.im.view.BanExplainView;

import com.syrivel.im.util.TextHelper;

public class BanExplainActivity extends BaseActivity<ProfilePresenter> implements BanExplainView {

    @BindView
    TextView account;
    @BindView
    TextView read;
    @BindView
    TextView time;
    @BindView
    TextView cash;
    @BindView
    TextView apply;
    @BindView
    TextView tip;
    @BindView
    ImageView back;
    @BindView
    TextView nickname;
    @BindView
    TextView reason;
    @BindView
    ImageView header;

    private UserEntity user;
    /**
     * True when the screen was opened with a user; decides whether back simply closes the screen
     * or asks to log out.
     */
    private boolean hasUser = false;

    /**
     * Set at the end of initWidget so that every later onResume reloads the user.
     */
    private boolean shouldRefresh = false;

    @SuppressLint("SetTextI18n")
    private void bindUserInfo() {
        ImageLoader.loadImage(this, user.headImg, header);
        nickname.setText(user.nickName);
        TextHelper.appendAndSetText(TextHelper.newBuilder("账号："), user.account, account);
        reason.setText(user.reason);
        // Only the "ban" status counts as temporary: it shows the end time and the appeal button,
        // while any other status is shown as a permanent ban with no appeal.
        if (user.userStatus.equals("ban")) {
            TextHelper.appendAndSetText(TextHelper.newBuilder("至"), user.banTime, time);
            apply.setVisibility(View.VISIBLE);
        } else {
            time.setText("永久封禁");
            apply.setVisibility(View.GONE);
        }
        // The cash entry shows only for a non-empty balance that parses above zero, e.g. "12.5"
        // shows it and "0" hides it.
        cash.setVisibility(TextUtils.isEmpty(user.balance) ? View.GONE : (Double.parseDouble(user.balance) > 0d ? View.VISIBLE : View.GONE));
    }

    @Override
    public Attachable initPresenter() {
        return new ProfilePresenter(this);
    }

    @Override
    public int getResId() {
        return R.layout.activity_ban_explain;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        user = (UserEntity) getIntent().getSerializableExtra("userEntity");

        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("建议认真阅读《账号使用规范》，以避免再次违规");
        // Indices 6 to 14 cover 《账号使用规范》 including both brackets, since the six characters before
        // it take indices 0 to 5; the click span and the color span share this range.
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(BanExplainActivity.this, WebViewActivity.class);
                intent.putExtra(WebViewActivity.H5URL, "http://app.example/#/app/news?type=accountUse");
                intent.putExtra(WebViewActivity.TITLE, "账号使用规范");
                intent.putExtra(WebViewActivity.SHOWMENU, false);
                startActivity(intent);
            }
        }, 6, 14, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorAccent)), 6, 14, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what lets the ClickableSpan receive taps.
        tip.setMovementMethod(LinkMovementMethod.getInstance());
        tip.setText(builder);

        this.shouldRefresh = true;
        if (null != user) {
            hasUser = true;
            back.setImageResource(R.mipmap.ic_back);
            bindUserInfo();
        } else {
            hasUser = false;
            back.setImageResource(R.mipmap.ic_exit);
            getPresenter().loadUserInfo();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on resume refreshes fields such as isAppeal, which decides the appeal target,
        // after returning from other screens.
        if (shouldRefresh) getPresenter().loadUserInfo();
    }

    @OnClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                if (hasUser) {
                    finish();
                } else {
                    // Opened without a user: leaving this screen means logging out
                    TipDialog tipDialog = new TipDialog(BanExplainActivity.this);
                    tipDialog.setOnDialogClickListener(new BanExplainRetryAction(BanExplainActivity.this));
                    tipDialog.showTip("提示", "确定退出登录？", "取消", "确定");
                }
                break;
            case R.id.apply:
                Intent intent = new Intent();
                // An appeal already filed opens its details; otherwise the appeal form opens, both
                // as a personal appeal with group id 0.
                intent.setClass(BanExplainActivity.this, user.isAppeal ? UnsealDetailsActivity.class : ApplyUnsealActivity.class);
                intent.putExtra("type", "personal");
                intent.putExtra("groupId", 0);
                startActivity(intent);
                break;
            case R.id.read:
                Intent intent2 = new Intent(this, WebViewActivity.class);
                intent2.putExtra(WebViewActivity.H5URL, "http://app.example/#/app/news?type=accountUse");
                intent2.putExtra(WebViewActivity.TITLE, "账号使用规范");
                intent2.putExtra(WebViewActivity.SHOWMENU, false);
                startActivity(intent2);
                break;
            case R.id.cash:
                startActivity(new Intent(this, CashActivity.class));
                break;
        }
    }

    @Override
    public void onUserInfoLoaded(UserEntity user) {
        this.user = user;
        bindUserInfo();
    }

    @Override
    public void logout() {
        // Closes the message connection, clears the stored login flag, user and token, and clears
        // push tags. It then calls MApplication.finishAllActivities before opening the login
        // screen and finishing this one.
        MessageProcessor.getInstance().close();
        ConfigManager.currentInstance().setLogin(false);
        ConfigManager.currentInstance().setUserInfo("");
        ConfigManager.currentInstance().setToken("");
        JPushInterface.cleanTags(this, 0);
        MApplication.finishAllActivities();
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }
}
