/*
 * Collects bank card details to add a card for the wallet. initWidget snapshots the user, prepares
 * a 60-second resend countdown and asks the presenter for the account; onBalanceLoaded stores the
 * balance and sets up the form. Every tap is ignored until the balance arrives. The balance's
 * real-name state decides whether the name and ID come from the form or from the balance. After
 * validation the presenter is called with a loading indicator shown. onCodeSent and
 * onBankCardAdded dismiss it, and on success the updated user is saved and the screen closes.
 */
package com.syrivel.im.ui.activity.center;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.syrivel.im.R;
import com.syrivel.im.base.BaseActivity;
import com.syrivel.im.entity.BalanceEntity;
import com.syrivel.im.entity.UserEntity;
import com.syrivel.im.presenter.AccountPresenter;
import com.syrivel.im.presenter.base.Attachable;
import com.syrivel.im.ui.activity.WebViewActivity;
import com.syrivel.im.ui.widget.TipDialog;
import com.syrivel.im.util.user.ConfigManager;
import com.syrivel.im.view.AccountView;

public class AddBankActivity extends BaseActivity<AccountPresenter> implements AccountView {

    @BindView(R.id.tip)
    TextView tip;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.edit_card)
    EditText editCard;
    @BindView(R.id.lay_card)
    LinearLayout layCard;
    @BindView(R.id.edit_bank)
    EditText editBank;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.edit_code)
    EditText editCode;
    @BindView(R.id.sendCode)
    TextView sendCode;
    /**
     * Runs for 60 s with a tick each second, driving the resend label while the send button is
     * disabled.
     */
    private CountDownTimer countDownTimer;
    private UserEntity user;
    /**
     * Null until onBalanceLoaded; onViewClicked relies on this to block taps before the account is
     * known.
     */
    private BalanceEntity balance;

    @Override
    public int getResId() {
        return R.layout.activity_add_bank;
    }

    @Override
    public Attachable initPresenter() {
        return new AccountPresenter(this);
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void initWidget() {
        super.initWidget();
        // This is a snapshot of the stored user. onBankCardAdded rereads it before editing and saving.
        user = ConfigManager.currentInstance().getUserInfo();
        countDownTimer = new CountDownTimer(1000 * 60, 1000) {
            @Override
            public void onTick(long l) {
                // The label shows whole seconds left, e.g. 45,300 ms remaining gives 45.
                sendCode.setText("重新获取" + l / 1000);
            }

            @Override
            public void onFinish() {
                sendCode.setClickable(true);
                sendCode.setText("重新获取");
            }
        };
        // The result arrives in onBalanceLoaded, which decides whether the wallet prompt or the
        // form is shown.
        getPresenter().loadAccount();


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When request 17 returns OK, the stored user is reread; if the wallet is still not open,
        // the prompt is shown again.
        if (requestCode == 17 && resultCode == Activity.RESULT_OK) {
            UserEntity entity = ConfigManager.currentInstance().getUserInfo();
            if (!entity.isPayWallet) {
                TipDialog dialog = new TipDialog(this);
                dialog.setOnCancelClickListener(new AddBankCancelAction(this));
                dialog.setOnDialogClickListener(new AddBankOpenWalletAction(this));
                dialog.showTip("提示", "请先开通钱包功能", "暂不", "立即开通");
            }
        }
    }

    @Override
    public void onBalanceLoaded(BalanceEntity balance) {
        this.balance = balance;
        // Without a wallet, no form setup happens here; the dialog's cancel and open actions take
        // over.
        if (!balance.isPayWallet) {
            TipDialog dialog = new TipDialog(this);
            dialog.setOnCancelClickListener(new AddBankBalanceCancelAction(this, balance));
            dialog.setOnDialogClickListener(new AddBankOpenWalletDismissAction(this, dialog));
            dialog.showTip("提示", "请先开通钱包功能", "暂不", "立即开通");
        } else {
            // For a real-name-verified account the stored name is shown and the name and ID inputs
            // are hidden, because submit uses balance.realName and balance.idCard instead.
            if (balance.isRealNameAuth) {
                name.setText(balance.realName);
                name.setVisibility(View.VISIBLE);
                editName.setVisibility(View.GONE);
                layCard.setVisibility(View.GONE);
                tip.setText("请添加账户本人的银行卡");
            } else {
                editName.setVisibility(View.VISIBLE);
                layCard.setVisibility(View.VISIBLE);
                tip.setText("请填写银行卡预留信息，后续只能添加该持卡人的银行卡");
            }
        }
    }

    @OnClick({R.id.btn_submit, R.id.sendCode, R.id.support_banks})
    public void onViewClicked(View view) {
        // Any tap before the balance loads is dropped, since every branch below reads balance.
        if (balance == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_submit:
                // Checks run in order name, ID, card, phone, code; the first empty one shows its
                // toast and stops, e.g. an empty card number with a filled name never reaches the
                // phone check.
                if (!balance.isRealNameAuth && TextUtils.isEmpty(editName.getText().toString())) {
                    toast("请输入真实姓名");
                    return;
                }
                if (!balance.isRealNameAuth && TextUtils.isEmpty(editCard.getText().toString())) {
                    toast("请输入身份号码");
                    return;
                }
                if (TextUtils.isEmpty(editBank.getText().toString())) {
                    toast("请输入银行卡号");
                    return;
                }
                if (TextUtils.isEmpty(editPhone.getText().toString())) {
                    toast("请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(editCode.getText().toString())) {
                    toast("请输入验证码");
                    return;
                }
                // The loading indicator stays until onBankCardAdded dismisses it.
                showLoading();
                // Verified accounts pass the stored name and ID to withdraw; others pass the typed
                // ones to transfer, with card, phone and code common to both.
                if (balance.isRealNameAuth) {
                    getPresenter().withdraw(editBank.getText().toString(), editPhone.getText().toString(), balance.realName,
                            balance.idCard, editCode.getText().toString());
                } else {
                    getPresenter().transfer(editBank.getText().toString(), editPhone.getText().toString(), editName.getText().toString(), editCard.getText().toString(), editCode.getText().toString());
                }
                break;
            case R.id.sendCode:
                // Requesting a code needs the name (unverified only), card and phone; the ID
                // argument is taken from the balance or the form by the same real-name rule.
                if (!balance.isRealNameAuth && TextUtils.isEmpty(editName.getText().toString())) {
                    toast("请输入真实姓名");
                    return;
                }
                if (TextUtils.isEmpty(editBank.getText().toString())) {
                    toast("请输入银行卡号");
                    return;
                }
                if (TextUtils.isEmpty(editPhone.getText().toString())) {
                    toast("请输入手机号");
                    return;
                }
                showLoading();
                getPresenter().resetPassword(editBank.getText().toString(), editPhone.getText().toString(), balance.isRealNameAuth ? balance.idCard : editCard.getText().toString(), balance.isRealNameAuth ? balance.realName : editName.getText().toString());
                break;
            case R.id.support_banks:
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra(WebViewActivity.H5URL, "http://h5.chatservice.example/#/app/helperDetail?id=43");
                intent.putExtra(WebViewActivity.TITLE, "支持的银行卡");
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onCodeSent() {
        dismissLoading();
        // The timer starts only after the code is confirmed sent, and the button stays unclickable
        // until onFinish.
        countDownTimer.start();
        sendCode.setClickable(false);
        toast("验证码已发送，请注意查收");
    }

    @Override
    public void onBankCardAdded() {
        dismissLoading();
        user = ConfigManager.currentInstance().getUserInfo();
        // Both flags are set on a fresh copy and written back as JSON, so the saved user reflects
        // the new card before the screen finishes.
        user.isBlack = true;
        user.isRealNameAuth = true;
        ConfigManager.currentInstance().setUserInfo(new Gson().toJson(user));
        toast("银行卡添加成功");
        finish();
    }
}
