/*
 * Wallet-opening form. It asks for real name and ID card number unless the balance data marks the
 * user as real-name verified, for a phone number unless the cached user already has one, and for
 * an SMS code. loadBalance runs first, and both buttons do nothing until showBalanceDetail has
 * stored its result. Send-code calls checkCode, and hideBalanceLoading then starts a 60-second
 * countdown that blocks resending. Confirm calls submitDetails, and showBalanceEmpty marks the
 * cached user as wallet-opened and verified, saves it and closes.
 */
package com.syrivel.im.ui.activity.center;

import android.annotation.SuppressLint;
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
import com.syrivel.im.presenter.BalancePresenter2;
import com.syrivel.im.presenter.base.Attachable;
import com.syrivel.im.util.user.ConfigManager;
import com.syrivel.im.view.BalanceView2;

import com.syrivel.im.util.TextHelper;

public class OpenWalletActivity extends BaseActivity<BalancePresenter2> implements BalanceView2 {

    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.edit_card)
    EditText editCard;
    @BindView(R.id.layCard)
    LinearLayout layCard;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.edit_code)
    EditText editCode;
    @BindView(R.id.send_code)
    TextView sendCode;
    /**
     * Null until loadBalance answers; onViewClicked returns early while it is null.
     */
    private BalanceEntity balance;

    private CountDownTimer countDownTimer;
    /**
     * Cached user info, read once in initWidget; showBalanceEmpty changes this same object and
     * writes it back.
     */
    private UserEntity user;

    @Override
    public int getResId() {
        return R.layout.activity_open_wallet;
    }

    @Override
    public Attachable initPresenter() {
        return new BalancePresenter2(this);
    }


    @Override
    public void initWidget() {
        super.initWidget();
        user = ConfigManager.currentInstance().getUserInfo();
        // With no stored mobile, an editable phone field replaces the read-only number.
        if (TextUtils.isEmpty(user.mobile)) {
            editPhone.setVisibility(View.VISIBLE);
            tvPhone.setVisibility(View.GONE);
        } else {
            editPhone.setVisibility(View.GONE);
            tvPhone.setVisibility(View.VISIBLE);
            tvPhone.setText(user.mobile);
        }
        // 60000 ms in 1000 ms ticks. Each tick shows the resend text followed by whole seconds
        // left: at 42500 ms left, 42500 / 1000 gives 42. onFinish makes the button clickable
        // again.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @SuppressLint("SetTextI18n")
            @Override
            public void onTick(long millisUntilFinished) {
                sendCode.setText(TextHelper.newBuilder("重新获取").append(millisUntilFinished / 1000).toString());
            }

            @Override
            public void onFinish() {
                sendCode.setClickable(true);
                sendCode.setText("重新获取");
            }
        };
        getPresenter().loadBalance();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks from updating sendCode after the screen is gone.
        countDownTimer.cancel();
    }

    @Override
    public void showBalanceDetail(BalanceEntity balanceEntity) {
        balance = balanceEntity;
        // Verified users see only their stored real name; everyone else gets the name and card
        // inputs.
        layCard.setVisibility(balance.isRealNameAuth ? View.GONE : View.VISIBLE);
        name.setVisibility(balance.isRealNameAuth ? View.VISIBLE : View.GONE);
        editName.setVisibility(balance.isRealNameAuth ? View.GONE : View.VISIBLE);
        if (balance.isRealNameAuth) {
            name.setText(balance.realName);
        }
    }

    @Override
    public void hideBalanceLoading() {
        countDownTimer.start();
        sendCode.setClickable(false);
        toast("验证码已发送，请注意查收");
    }

    @Override
    public void showBalanceEmpty() {
        // Closes the progress dialog opened by the confirm branch.
        dismissProgress();
        user.isPayWallet = true;
        user.isRealNameAuth = true;
        if (TextUtils.isEmpty(user.mobile)) {
            // A number typed by the user is kept in the cached user so the phone input is not
            // shown again next time.
            user.mobile = editPhone.getText().toString();
        }
        // The updated user is saved as JSON through ConfigManager.
        ConfigManager.currentInstance().setUserInfo(new Gson().toJson(user));
        toast("开通成功");
        finish();
    }


    @OnClick({R.id.btn_confirm, R.id.send_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                if (balance == null) return;
                if (!balance.isRealNameAuth && TextHelper.isEmpty(editName)) {
                    toast("请输入真实姓名");
                    return;
                }
                if (!balance.isRealNameAuth && TextHelper.isEmpty(editCard)) {
                    toast("请输入身份证号码");
                    return;
                }
                // The phone is required only when the cached user has none.
                if (TextUtils.isEmpty(user.mobile) && TextHelper.isEmpty(editPhone)) {
                    toast("请输入手机号");
                    return;
                }

                if (TextHelper.isEmpty(editCode)) {
                    toast("请输入验证码");
                    return;
                }
                showProgress("正在开通钱包...");
                // Verified users send the realName and idCard from the balance data; others send
                // the typed fields, with the phone chosen the same way as above.
                getPresenter().submitDetails(
                        balance.isRealNameAuth ? balance.realName : editName.getText().toString(),//合并真实姓名
                        balance.isRealNameAuth ? balance.idCard : editCard.getText().toString(),//身份证号码
                        TextUtils.isEmpty(user.mobile) ? editPhone.getText().toString() : user.mobile,//手机号码
                        editCode.getText().toString());//校验验证码
                break;
            case R.id.send_code:
                // Same checks as confirm apart from the code, since the code has not been
                // requested yet.
                if (balance == null) return;
                if (!balance.isRealNameAuth && TextHelper.isEmpty(editName)) {
                    toast("请输入真实姓名");
                    return;
                }
                if (!balance.isRealNameAuth && TextHelper.isEmpty(editCard)) {
                    toast("请输入身份号码");
                    return;
                }
                if (TextUtils.isEmpty(user.mobile) && TextHelper.isEmpty(editPhone)) {
                    toast("请输入手机号");
                    return;
                }


                getPresenter().checkCode(
                        balance.isRealNameAuth ? balance.realName : editName.getText().toString(),
                        balance.isRealNameAuth ? balance.idCard : editCard.getText().toString(),
                        TextUtils.isEmpty(user.mobile) ? editPhone.getText().toString() : user.mobile
                );//手机号码
                break;
        }
    }

    /**
     * Every call to finish, including the one after a successful opening, reports RESULT_OK to the
     * calling screen.
     */
    @Override
    public void finish() {
        setResult(RESULT_OK);
        super.finish();
    }
}
