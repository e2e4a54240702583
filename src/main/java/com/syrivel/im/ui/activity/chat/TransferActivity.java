/*
 * Lets the user enter a transfer amount for a chat partner, checks it while it is typed against
 * limits from the presenter, and starts payment once an order exists. initWidget reads the session
 * and requests the transfer settings. Once onTransferSettings has stored them, typing fills
 * amountTip. onViewClicked refuses to submit while amountTip holds text, then asks the presenter
 * to create the order. onTransferCreated builds the PayController that later receives activity
 * results.
 */
package com.syrivel.im.ui.activity.chat;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.syrivel.im.base.BaseActivity;
import com.syrivel.im.entity.OrderEntity;
import com.syrivel.im.entity.SessionInfo;
import com.syrivel.im.entity.TransferEntity;
import com.syrivel.im.entity.TransferSettingEntity;
import com.syrivel.im.presenter.TransferPresenter2;
import com.syrivel.im.presenter.Attachable;
import com.syrivel.im.ui.activity.center.AuthenticationActivity;
import com.syrivel.im.ui.activity.center.FindPayPwdActivity;
import com.syrivel.im.ui.widget.TipDialog;
import com.syrivel.im.util.AppUtils;
import com.syrivel.im.util.ImageLoader;
import com.syrivel.im.util.PayController;
import com.syrivel.im.util.ConfigManager;
import com.syrivel.im.view.TransferView;

import static com.syrivel.im.util.TextHelper.isEmpty;
import static com.syrivel.im.util.TextHelper.newBuilder;
import static com.syrivel.im.util.TextHelper.appendAndSetText;
import com.syrivel.im.R;

/**
 * Screen for sending a transfer to the chat partner given in the "sessionInfo" extra. The
 * presenter creates the order, and onTransferCreated hands the resulting price and order number to
 * PayController.
 */
public class TransferActivity extends BaseActivity<TransferPresenter2> implements TransferView {

    @BindView(R.id.amount)
    EditText amount;
    @BindView(R.id.amountTip)
    TextView amountTip;
    @BindView(R.id.header)
    ImageView header;
    @BindView(R.id.nickname)
    TextView nickname;

    /**
     * Read from the "sessionInfo" extra; its toId is the recipient passed to createTransfer.
     */
    private SessionInfo sessionInfo;
    /**
     * Null until onTransferSettings runs; until then typed amounts are reshaped but not
     * range-checked.
     */
    private TransferSettingEntity settingEntity;
    private TipDialog tipDialog;
    /**
     * Created for each order in onTransferCreated; a later order replaces it.
     */
    private PayController payHelper;

    @Override
    public int getResId() {
        return R.layout.activity_transfer;
    }

    @Override
    public void onTransferCreated(TransferEntity entity) {
        // The price and order number come from the created order, not from the typed text.
        payHelper = new PayController(this, entity.price, entity.orderNo, getWindow(), amount, false, 5);
        payHelper.setCallback(new PayController.PayCallback() {
            @Override
            public void onSuccess(OrderEntity orderEntity) {
                // A completed payment closes the screen; a failed one only shows the message and
                // leaves the screen open for another try.
                finish();
            }

            @Override
            public void onFailure(String message) {
                toast(message);
            }
        });
        payHelper.loadBalance();
    }

    @Override
    public Attachable initPresenter() {
        return new TransferPresenter2(this);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        sessionInfo = (SessionInfo) getIntent().getSerializableExtra("sessionInfo");

        // Without the extra the screen only shows a toast: no settings load and no text watcher is
        // added, so typing is never checked.
        if (sessionInfo == null) {
            toast("数据异常");
        } else {
            ImageLoader.loadAvatar(this, sessionInfo.header, header);
            nickname.setText(sessionInfo.name);

            getPresenter().loadTransferSettings();
            amount.addTextChangedListener(new TextWatcher() {
                @SuppressLint("SetTextI18n")
                @Override
                public void afterTextChanged(Editable editable) {
                    // Checks use the trimmed text, while the edits below change the Editable
                    // itself, and each edit runs this watcher again on the new text.
                    String content = editable.toString().trim();

                    if (TextUtils.isEmpty(content)) {
                        return;
                    }

                    //第一个字符自动加上0
                    if (content.startsWith(".")) {
                        // For example ".5" becomes "0.5"; returning here leaves the remaining
                        // checks to the pass triggered by this insert.
                        editable.insert(0, "0");
                        return;
                    }

                    //不可输入超过2位小数
                    int index = content.indexOf(".");
                    // index 0 cannot occur here because a leading dot returned above; -1 means
                    // there is no dot.
                    if (index > 0) {
                        if (content.length() - index - 1 > 2) {
                            // Removes the third decimal digit: "1.234" has index 1 and three
                            // digits after it, so delete(4, 5) leaves "1.23".
                            editable.delete(index + 3, index + 4);
                        }
                    } else {
                        if (content.length() > 10) {
                            // Whole numbers are capped at 10 characters by dropping the last
                            // character.
                            editable.delete(content.length() - 1, content.length());
                        }
                    }
                    // Drops a leading zero from whole numbers, so "05" becomes "5", while "0.5"
                    // keeps it because index is 1 there.
                    if (content.length() > 1 && content.startsWith("0") && index <= 0) {
                        editable.delete(0, 1);
                    }

                    if (settingEntity == null) {
                        return;
                    }

                    double v = 0;
                    try {
                        // Unparseable text leaves v at 0, which is then compared with the minimum
                        // like a typed zero.
                        v = Double.parseDouble(content);
                    } catch (Exception ignored) {
                    }

                    //不可大于最大可转账金额
                    if (v > settingEntity.transferMaxPrice) {
                        // A non-empty amountTip marks the amount as invalid; onViewClicked reads
                        // it.
                        appendAndSetText(newBuilder("转账金额不可超过"), settingEntity.transferMaxPrice, "元", amountTip);
                    } else if (v < settingEntity.transferMinPrice) {
                        amountTip.setText(newBuilder("转账金额不低于")
                                .append(settingEntity.transferMinPrice)
                                .append("元")
                                .toString());
                    } else {
                        // Clearing the tip is what lets onViewClicked accept an in-range amount.
                        amountTip.setText("");
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }
            });
        }
    }

    @Override
    public void onTransferSettings(TransferSettingEntity settingEntity) {
        this.settingEntity = settingEntity;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // payHelper exists only after onTransferCreated, so results arriving before then are not
        // forwarded.
        if (payHelper != null) {
            payHelper.onActivityResult(requestCode, resultCode, data);
        }
    }

    @OnClick(R.id.transfer)
    public void onViewClicked() {
        String s = amount.getText().toString();
        if (TextUtils.isEmpty(s)) {
            toast("请输入转账金额");
            return;
        }
        // Any text the watcher left in amountTip means the amount is outside the limits.
        if (!isEmpty(amountTip)) {
            toast("请输入正确的金额");
            return;
        }
        if (AppUtils.isThrottled()) {
            return;
        }
        // Real-name verification is checked before the payment password; each missing step opens
        // its own screen and stops this transfer.
        if (!ConfigManager.currentInstance().getUserInfo().isRealNameAuth) {
            startActivity(new Intent(TransferActivity.this, AuthenticationActivity.class));
            return;
        }
        if (!ConfigManager.currentInstance().getUserInfo().isSetPayPwd) {
            Intent intent = new Intent(TransferActivity.this, FindPayPwdActivity.class);
            intent.putExtra("isSetPayPwd", true);
            startActivity(intent);
            return;
        }
        // Amounts of 1000 and above create the order only after the warning dialog is confirmed;
        // smaller ones go straight to the presenter.
        if (Double.parseDouble(s) >= 1000) {
            if (tipDialog == null) {
                tipDialog = new TipDialog(this);
            }
            // The dialog is built once and reused; its listener is set anew so it sends this amount.
            tipDialog.setOnDialogClickListener(() -> getPresenter().createTransfer(sessionInfo.toId, s));
            tipDialog.showTip("小闲闲支付提醒", "转账前请务必通过电话、视频等方式确认对方身份，谨防被骗。", null, "我已知晓");
            return;
        }
        getPresenter().createTransfer(sessionInfo.toId, s);
    }
}
