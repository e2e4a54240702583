/*
 * Real-name verification screen. initWidget reads the stored user: an already verified user sees a
 * read-only name and ID number fetched through loadBalance, while others get name and ID inputs
 * and the auth button. The button checks both inputs and calls submitVerification. onAuthSuccess
 * writes the verified flag back into the stored user JSON. A 60-second countdown drives the resend
 * label once onCodeSent is called, and onDestroy cancels it.
 */
package com.syrivel.im.ui.activity.center;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.syrivel.im.base.BaseActivity;
import com.syrivel.im.entity.BalanceEntity;
import com.syrivel.im.entity.UserEntity;
import com.syrivel.im.presenter.AccountPresenter2;
import com.syrivel.im.util.AppUtils;
import com.syrivel.im.util.user.ConfigManager;
import com.syrivel.im.view.AccountView2;
import com.syrivel.im.presenter.base.Attachable;
import com.syrivel.im.ui.widget.StateButton;

import com.syrivel.im.util.TextHelper;
import com.syrivel.im.R;

public class AuthenticationActivity extends BaseActivity<AccountPresenter2> implements AccountView2 {

    @BindView
    TextView again;
    @BindView
    EditText edit_code;
    @BindView
    View view_code;
    @BindView
    TextView card;
    @BindView
    StateButton auth;
    @BindView
    TextView name;
    @BindView
    EditText editCard;
    @BindView
    EditText editName;
    @BindView
    LinearLayout layName;

    /**
     * Set from the "bool" Intent extra; when true, the ID number is shown with its middle digits
     * hidden.
     */
    boolean maskCard = false;
    private UserEntity user;
    private CountDownTimer countDownTimer;

    @Override
    public void onBalanceLoaded(BalanceEntity balance) {
        // The inputs are filled but hidden, so the text labels set below are what the user sees.
        editName.setText(balance.realName);
        editName.setVisibility(View.GONE);
        editCard.setText(balance.idCard);
        editCard.setVisibility(View.GONE);

        name.setText(balance.realName);
        if (maskCard) {
            // Keeps the first 6 and last 4 characters of an 18-character match and replaces the
            // middle 8 with five asterisks, e.g. 123456 + 78901234 + 567X becomes 123456*****567X;
            // an ID without such a run is shown unchanged.
            card.setText(balance.idCard.replaceAll("(\\d{6})\\d{8}(\\w{4})", "$1*****$2"));
        } else {
            card.setText(balance.idCard);
        }

    }

    @Override
    public Attachable initPresenter() {
        return new AccountPresenter2(this);
    }

    @Override
    public int getResId() {
        return R.layout.activity_authentication;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        user = ConfigManager.currentInstance().getUserInfo();
        maskCard = getIntent().getBooleanExtra("bool", false);
        view_code.setVisibility(View.GONE);
        auth.setVisibility(user.isRealNameAuth ? View.GONE : View.VISIBLE);
        editName.setVisibility(user.isRealNameAuth ? View.GONE : View.VISIBLE);
        editCard.setVisibility(user.isRealNameAuth ? View.GONE : View.VISIBLE);
        layName.setVisibility(user.isRealNameAuth ? View.VISIBLE : View.GONE);
        card.setVisibility(user.isRealNameAuth ? View.VISIBLE : View.GONE);

        // Only a verified user needs the stored name and ID, which arrive through onBalanceLoaded.
        if (user.isRealNameAuth)
            getPresenter().loadBalance();

        // Counts down 60 seconds in 1-second steps; onTick shows the whole seconds left, e.g.
        // 59500 ms gives 59.
        countDownTimer = new CountDownTimer(60000, 1000) {

            @SuppressLint("SetTextI18n")
            @Override
            public void onTick(long millisUntilFinished) {
                again.setText((millisUntilFinished / 1000) + "秒后可重发");
                again.setTextColor(getContext().getResources().getColor(R.color.chat_record_subscriber2_col));
            }

            @Override
            public void onFinish() {
                again.setEnabled(true);
                again.setText("重发验证码");
                again.setTextColor(getContext().getResources().getColor(R.color.text_link));
            }
        };

        again.setOnClickListener(new AuthenticationAgainClickListener(this));
    }

    @Override
    public void onCodeSent(String verifiedPhone) {
        countDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks from updating views of a destroyed screen.
        if (null != countDownTimer) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @OnClick
    public void onViewClicked() {
        // Throttled taps are dropped before any checks, in addition to the binding's debouncing
        // listener.
        if (AppUtils.isThrottled()) return;
        if (TextHelper.isEmpty(editName)) {
            toast("请输入真实姓名");
            return;
        }
        if (TextHelper.isEmpty(editCard)) {
            toast("请输入身份证号码");
            return;
        }

        getPresenter().submitVerification(editName.getText().toString(),
                editCard.getText().toString());
    }

    @Override
    public void onAuthFailed() {
        again.setEnabled(true);
    }

    @Override
    public void onAuthSuccess() {
        user.isRealNameAuth = true;
        // Persisting the updated user keeps the verified state for later reads of the user info
        // from ConfigManager.
        ConfigManager.currentInstance().setUserInfo(new Gson().toJson(user));
        toast("认证成功");
        finish();
    }
}
