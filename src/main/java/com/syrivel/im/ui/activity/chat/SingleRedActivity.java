/*
 * Lets the user send a red packet into a single chat. The amount field is cleaned as it is typed,
 * checked against limits from the loaded settings, and mirrored as a two-decimal total. initWidget
 * needs a SessionInfo extra named sessionInfo, and with it the presenter loads settings that
 * arrive in onRedSettingLoaded. The send click runs a fixed chain of checks before asking the
 * presenter to create the packet, and showPayDialog then hands payment to a PayController whose
 * success closes the screen.
 */
package com.syrivel.im.ui.activity.chat;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.syrivel.im.base.BaseActivity;
import com.syrivel.im.entity.OrderEntity;
import com.syrivel.im.entity.RedPacketEntity;
import com.syrivel.im.entity.RedSettingEntity;
import com.syrivel.im.entity.SessionInfo;
import com.syrivel.im.presenter.RedPacketPresenter2;
import com.syrivel.im.presenter.base.Attachable;
import com.syrivel.im.util.AppUtils;
import com.syrivel.im.util.PayController;
import com.syrivel.im.util.user.ConfigManager;
import com.syrivel.im.view.RedPacketView2;
import com.syrivel.im.ui.activity.center.AuthenticationActivity;
import com.syrivel.im.ui.activity.center.FindPayPwdActivity;

import java.text.DecimalFormat;
import com.syrivel.im.R;

public class SingleRedActivity extends BaseActivity<RedPacketPresenter2> implements RedPacketView2 {
    @BindView
    EditText amount;
    @BindView
    TextView amountTip;
    @BindView
    EditText content;
    @BindView
    TextView totalAmount;
    private RedSettingEntity redSetting;
    private PayController payDialog;
    private SessionInfo session;

    @SuppressLint("SetTextI18n")
    @Override
    public void onRedSettingLoaded(RedSettingEntity entity) {
        redSetting = entity;
        // Setting the text to itself re-runs the amount watcher, so anything typed before the
        // settings arrived gets formatted and range-checked; the cursor then goes back to the end.
        amount.setText(amount.getText().toString());
        amount.setSelection(amount.length());

    }

    @Override
    public Attachable initPresenter() {
        return new RedPacketPresenter2(this);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        session = (SessionInfo) getIntent().getSerializableExtra("sessionInfo");
        // Returning here skips loading settings and attaching the watcher, so the amount is never
        // checked; onViewClicked tests session again before sending.
        if (session == null) {
            toast("数据异常");
            return;
        }
        amount.setFocusable(true);
        amount.requestFocus();
        getPresenter().loadRedPacketSetting();
        amount.addTextChangedListener(new TextWatcher() {
            @SuppressLint("SetTextI18n")
            @Override
            public void afterTextChanged(Editable s) {
                String temp = s.toString().trim();
                // A leading dot gets a zero, so ".5" becomes "0.5". Editing s inside
                // afterTextChanged calls this method again with the new text, so the return lets
                // that second call do the rest.
                if (temp.startsWith(".")) {
                    s.insert(0, "0");
                    return;
                }

                int posDot = temp.indexOf(".");
                if (posDot > 0) {
                    if (temp.length() - posDot - 1 > 2) { //判断小数点后只能输入两位
                        // Example: "12.345" has posDot 2 and three digits after it, so index 5 is
                        // deleted, giving "12.34".
                        s.delete(posDot + 3, posDot + 4);
                    }
                } else {
                    // Without a dot the text is held to 10 characters by dropping the last one, so
                    // an 11th digit typed at the end is removed.
                    if (temp.length() > 10) {
                        s.delete(temp.length() - 1, temp.length());
                    }
                }

                // Strips a leading zero from whole numbers, so "05" becomes "5"; "0.5" is kept
                // because its dot sits at index 1.
                if (temp.length() > 1 && temp.startsWith("0") && posDot <= 0) {
                    s.delete(0, 1);
                }
                if (redSetting == null) return;
                double total = 0d;
                try {
                    total = Double.parseDouble(s.toString());
                } catch (Exception e) {
                }
                // Shows two decimals, so "3.5" appears as "3.50"; empty text or a lone dot shows
                // 0.00.
                String format = new DecimalFormat("0.00").format(TextUtils.isEmpty(s.toString()) || temp.equals(".") ? 0 : Double.parseDouble(s.toString()));
                totalAmount.setText(format);
                // With maxRedPrice 200, an entry of 250 gets the too-high tip; an empty field
                // always clears the tip.
                if (s.length() > 0 && total > redSetting.maxRedPrice) {
                    amountTip.setText(new StringBuilder("单个红包金额不可超过").append(redSetting.maxRedPrice).append("元").toString());
                } else if (s.length() > 0 && total < redSetting.minRedPrice) {
                    amountTip.setText(new StringBuilder("单个红包金额不可低于").append(redSetting.minRedPrice).append("元").toString());
                } else {
                    amountTip.setText("");
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });

    }

    @Override
    public int getResId() {
        return R.layout.activity_single_red;
    }

    @Override
    public void showPayDialog(RedPacketEntity entity) {
        // The dialog uses the returned entity's total and order number, not the typed text, and is
        // anchored to the amount field.
        payDialog = new PayController(this, entity.redTotalPrice, entity.orderNo, getWindow(), amount, false, 4);
        payDialog.setCallback(new PayController.PayCallback() {
            @Override
            public void onFailure(String msg) {
                toast(msg);
            }

            @Override
            public void onSuccess(OrderEntity orderEntity) {
                finish();
            }
        });
        payDialog.loadBalance();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so the pay controller can handle results of screens it started; before
        // showPayDialog there is nothing to forward to.
        if (payDialog != null) {
            payDialog.onActivityResult(requestCode, resultCode, data);
        }
    }

    @OnClick
    public void onViewClicked() {
        // Checks run in this order: throttle, real-name status, pay password, non-empty amount,
        // empty range tip, name length, session. The first failure toasts or opens the screen that
        // resolves it.
        if (AppUtils.isThrottled()) return;
        if (!ConfigManager.currentInstance().getUserInfo().isRealNameAuth) {
            startActivity(new Intent(this, AuthenticationActivity.class));
            return;
        }
        if (!ConfigManager.currentInstance().getUserInfo().isSetPayPwd) {
            Intent intent = new Intent(this, FindPayPwdActivity.class);
            intent.putExtra("isSetPayPwd", true);
            startActivity(intent);
            return;
        }
        if (TextUtils.isEmpty(amount.getText().toString())) {
            toast("请输入红包金额");
            return;
        }
        // a non-empty tip means the amount is out of the allowed range
        if (!TextUtils.isEmpty(amountTip.getText().toString())) {
            toast("请输入正确的金额");
            return;
        }
        // A blank name falls back to a default greeting; a non-blank name is measured untrimmed,
        // so spaces count toward the 15-character limit.
        String msg = TextUtils.isEmpty(content.getText().toString().trim()) ? "恭喜发财，大吉大利" : content.getText().toString();
        if (msg.length() > 15) {
            toast("红包名称过长");
            return;
        }
        if (session == null) {
            toast("数据异常");
            return;
        }
        // The typed amount text is passed twice, alongside the session's toId and fixed literal
        // arguments.
        getPresenter().createRedPacket("personal", session.toId, "fixed", amount.getText().toString(), amount.getText().toString(), "1", msg);

    }
}
