/*
 * Lets the user compose a red packet for a chat session in one of two modes, a random split (type
 * "random") or a fixed amount per packet (type "fixed"), and submit it. initWidget reads the
 * session from the intent, asks the presenter for the sending limits and attaches four watchers.
 * The watchers tidy the typed amounts and counts, keep the total label current and write tip text
 * when a limit is broken. setRedSetting stores those limits, and no tip is written before it runs.
 * On send, any non-empty tip on the shown tab blocks the request; otherwise createRedPacket is
 * called, and startPayment passes a returned order to a PayController whose activity results are
 * forwarded from here.
 */
package com.syrivel.im.ui.activity.chat;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.syrivel.im.R;
import com.syrivel.im.R2;
import com.syrivel.im.base.BaseActivity;
import com.syrivel.im.entity.OrderEntity;
import com.syrivel.im.entity.RedPacketEntity;
import com.syrivel.im.entity.RedSettingEntity;
import com.syrivel.im.entity.SessionInfo;
import com.syrivel.im.presenter.RedPacketPresenter;
import com.syrivel.im.presenter.base.Attachable;
import com.syrivel.im.util.AppUtils;
import com.syrivel.im.util.PayController;
import com.syrivel.im.util.user.ConfigManager;
import com.syrivel.im.view.RedPacketView;
import com.syrivel.im.ui.activity.center.AuthenticationActivity;
import com.syrivel.im.ui.activity.center.FindPayPwdActivity;

import java.text.DecimalFormat;

public class SendRedPacketActivity extends BaseActivity<RedPacketPresenter> implements RedPacketView {

    @BindView(R2.id.amount)
    TextView amount;
    @BindView(R2.id.lay_red_ordinary_content)
    LinearLayout layOrdinaryContent;//普通红包内容
    @BindView(R2.id.lay_red_random_content)
    LinearLayout layRandomContent;//拼手气红包内容
    @BindView(R2.id.ordinary_amount_left)
    TextView ordinaryAmountLeft;
    @BindView(R2.id.ordinary_amount)
    EditText ordinaryAmount;//红包金额
    @BindView(R2.id.ordinary_amount_tip)
    TextView ordinaryAmountTip;//红包金额提示
    @BindView(R2.id.ordinary_num)
    EditText ordinaryNum;//红包个数
    @BindView(R2.id.ordinary_num_tip)
    TextView ordinaryNumTip;//红包个数提示
    @BindView(R2.id.ordinary_group_user)
    TextView ordinaryGroupUser;//本群有xx人
    @BindView(R2.id.ordinary_content)
    EditText ordinaryContent;//红包内容

    @BindView(R2.id.random_amount)
    EditText randomAmount;//红包金额
    @BindView(R2.id.random_amount_tip)
    TextView randomAmountTip;//红包金额提示
    @BindView(R2.id.random_num)
    EditText randomNum;//红包人数
    @BindView(R2.id.random_group_user)
    TextView randomGroupUser;//本群有xx人
    @BindView(R2.id.random_num_tip)
    TextView randomNumTip;//红包人数提示
    @BindView(R2.id.random_content)
    EditText randomContent;//红包内容
    @BindView(R2.id.divider_random)
    View dividerRandom;
    @BindView(R2.id.divider_ordinary)
    View dividerOrdinary;
    /**
     * Session the packet goes to, read from the "sessionInfo" intent extra; its toId is used both
     * to load the limits and to create the packet, and its sessionType picks "group" or
     * "personal".
     */
    private SessionInfo sessionInfo;
    /**
     * Limits from the presenter: maxRedNum caps the packet count, minRedPrice and maxRedPrice
     * bound one packet, and the random total is capped at maxRedNum × maxRedPrice. It is null
     * until setRedSetting runs, and every watcher checks for that before writing a tip.
     */
    private RedSettingEntity redSetting;
    /**
     * Member count from the "memberNum" intent extra, 0 when absent, shown only in the two
     * group-size labels.
     */
    private int memberCount;
    /**
     * Tells which tab is shown and is passed as the type to createRedPacket; onViewClicked
     * switches it between "random" and "fixed", and setRedSetting and the send branch read it.
     */
    private String redPacketType = "random";
    /**
     * Created anew in each startPayment call; it is null before the first one, which is why
     * onActivityResult checks it.
     */
    private PayController payHelper;

    /**
     * The shown tab's fields are set again, so their watchers give tips to text typed before the
     * limits arrived.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void setRedSetting(RedSettingEntity redSetting) {
        this.redSetting = redSetting;
        EditText[] fields = redPacketType.equals("random") ? new EditText[]{randomNum, randomAmount} : new EditText[]{ordinaryNum, ordinaryAmount};
        for (EditText field : fields) {
            field.setText(field.getText().toString());
            // setText puts the cursor back at the start, so it is moved to the end, where the user
            // was typing.
            field.setSelection(field.length());
        }
    }

    @Override
    public Attachable initPresenter() {
        return new RedPacketPresenter(this);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initWidget() {
        super.initWidget();
        sessionInfo = (SessionInfo) getIntent().getSerializableExtra("sessionInfo");
        memberCount = getIntent().getIntExtra("memberNum",0);
        // With no session the screen stays inert: no watchers are attached and no limits are
        // requested, though the views are still shown.
        if (sessionInfo == null) {
            toast("数据异常");
            return;
        }
        randomGroupUser.setText(new StringBuilder("本群共").append(memberCount).append("人").toString());
        ordinaryGroupUser.setText(new StringBuilder("本群共").append(memberCount).append("人").toString());
        randomAmount.setFocusable(true);
        randomAmount.requestFocus();
        // The limits are stored by setRedSetting, which re-sets the shown fields so that text
        // typed before then gets its tips.
        getPresenter().loadRedSetting(sessionInfo.toId);
        // Watcher for the random total. Each edit it makes to s runs afterTextChanged again on the
        // new text, so the clean-up happens one step per pass: typing "." becomes "0." and
        // returns, and the next pass checks "0.".
        randomAmount.addTextChangedListener(new TextWatcher() {
            @SuppressLint("SetTextI18n")
            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString().trim();
                if (TextUtils.isEmpty(str)) {
                    return;
                }
                if (str.startsWith(".")) {
                    s.insert(0, "0");
                    return;
                }
                int i = str.indexOf(".");
                if (i > 0) {
                    // Digits after the point number str.length() - i - 1; for "12.345", i is 2, so
                    // that is 3 and the character at index 5 is deleted, leaving "12.34". Without
                    // a point, an 11-digit number loses its last digit.
                    if (str.length() - i - 1 > 2) {
                        s.delete(i + 3, i + 4);
                    }
                } else {
                    if (str.length() > 10) {
                        s.delete(str.length() - 1, str.length());
                    }
                }
                // A leading zero is dropped only when there is no point, so "05" becomes "5" while
                // "0.5" stays; the length check keeps a lone "0".
                if (str.length() > 1 && str.startsWith("0") && i <= 0) {
                    s.delete(0, 1);
                }
                // The label is formatted from str as it was before this pass's edits; the pass
                // triggered by any edit then overwrites it with the final text.
                amount.setText(TextUtils.isEmpty(str) || str.equals(".") ? "0.00"
                        : new DecimalFormat("0.00").format(Double.parseDouble(str)));
                if (redSetting == null) {
                    return;
                }
                // Unparseable text leaves money at 0, which then gets the minimum tip whenever
                // minRedPrice is above 0.
                double money = 0;
                try {
                    money = Double.parseDouble(str);
                } catch (Exception ignored) {
                }
                // The total must lie between minRedPrice and maxRedNum × maxRedPrice; with
                // maxRedNum 100 and maxRedPrice 200, 20001 gets the over-limit tip and 20000
                // clears it, given it is at least minRedPrice.
                if (money > redSetting.maxRedNum * redSetting.maxRedPrice) {
                    randomAmountTip.setText(new StringBuilder("单次支付总额不可超过").append(redSetting.maxRedNum *
                            redSetting.maxRedPrice).append("元").toString());
                } else if (money < redSetting.minRedPrice) {
                    randomAmountTip.setText(new StringBuilder("单次支付总额不低于").append(redSetting.minRedPrice).append("元").toString());
                } else {
                    randomAmountTip.setText("");
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(final CharSequence s, int start, int before, int count) {

            }
        });
        // Watcher for the random packet count. Any leading zero is removed, so a lone "0" becomes
        // empty and the next pass returns at the empty check.
        randomNum.addTextChangedListener(new TextWatcher() {
            @SuppressLint("SetTextI18n")
            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString().trim();
                if (TextUtils.isEmpty(str)) {
                    return;
                }
                if (str.startsWith("0")) {
                    s.delete(0, 1);
                }
                if (redSetting == null) {
                    return;
                }
                try {
                    // A count above maxRedNum shows its tip and stops here, so the per-packet
                    // check below only runs for counts within the cap. An unparseable count skips
                    // this step without a tip.
                    if (Double.parseDouble(str) > redSetting.maxRedNum) {
                        randomNumTip.setText(new StringBuilder("每次最多可发").append(redSetting.maxRedNum).append("个红包").toString());
                        return;
                    }
                    randomNumTip.setText("");
                } catch (Exception ignored) {
                }
                double money = 0;
                double num = 0;
                // The total is parsed first, so an empty or unparseable total leaves num at 0 and
                // the per-packet check is skipped.
                try {
                    money = Double.parseDouble(randomAmount.getText().toString());
                    num = Double.parseDouble(str);
                } catch (Exception ignored) {
                }
                if (num > 0) {
                    if (num > redSetting.maxRedNum) {
                        randomNumTip.setText(new StringBuilder("每次最多可发").append(redSetting.maxRedNum).append("个红包").toString());
                    } else {
                        // Average per packet: a total of 10 over 3 packets gives 3.33…, which must
                        // lie between minRedPrice and maxRedPrice. This check runs only when the
                        // count field changes; editing the total re-checks the total alone.
                        double val = money / num;
                        if (val > redSetting.maxRedPrice) {
                            randomNumTip.setText(new StringBuilder("单个红包金额不可超过").append(redSetting.maxRedPrice).append("元").toString());
                        } else if (val < redSetting.minRedPrice) {
                            randomNumTip.setText(new StringBuilder("单个红包金额不可低于").append(redSetting.minRedPrice).append("元").toString());
                        } else {
                            randomNumTip.setText("");
                        }
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });
        // Watcher for the fixed per-packet amount, with the same clean-up as the random total.
        // Only the "." to "0." step runs before the limits are loaded; the digit limits, zero
        // stripping and label update wait for them.
        ordinaryAmount.addTextChangedListener(new TextWatcher() {
            @SuppressLint("SetTextI18n")
            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString().trim();
                if (TextUtils.isEmpty(str)) {
                    return;
                }
                if (str.startsWith(".")) {
                    s.insert(0, "0");
                    return;
                }
                if (redSetting == null) {
                    return;
                }
                int i = str.indexOf(".");
                if (i > 0) {
                    if (str.length() - i - 1 > 2) {
                        s.delete(i + 3, i + 4);
                    }
                } else {
                    if (str.length() > 10) {
                        s.delete(str.length() - 1, str.length());
                    }
                }
                if (str.length() > 1 && str.startsWith("0") && i <= 0) {
                    s.delete(0, 1);
                }
                // Here count holds the typed per-packet amount and money the packet count from
                // ordinaryNum, which stays 1 when that field is empty or unparseable: "2.5" with
                // no count shows 2.50, and with 4 packets it shows 10.00.
                double money = 1;
                double count = 0;
                try {
                    count = Double.parseDouble(str);
                    money = Double.parseDouble(ordinaryNum.getText().toString());
                } catch (Exception ignored) {
                }
                amount.setText(count == 0 ? "0.00" :
                        new DecimalFormat("0.00").format(money * count));
                if (redSetting == null) {
                    return;
                }
                // Only the per-packet amount is checked here, against minRedPrice and maxRedPrice;
                // the count is checked in the ordinaryNum watcher.
                if (count > redSetting.maxRedPrice) {
                    ordinaryAmountTip.setText(new StringBuilder("单个红包金额不可超过").append(redSetting.maxRedPrice).append("元").toString());
                } else if (count < redSetting.minRedPrice) {
                    ordinaryAmountTip.setText(new StringBuilder("单个红包金额不低于").append(redSetting.minRedPrice).append("元").toString());
                } else {
                    ordinaryAmountTip.setText("");
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });
        // Watcher for the fixed packet count. A leading "." gets a "0" in front, and a leading
        // zero is dropped when more text follows; each such edit runs this method again.
        ordinaryNum.addTextChangedListener(new TextWatcher() {
            @SuppressLint("SetTextI18n")
            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    return;
                }
                if (s.toString().startsWith(".")) {
                    s.insert(0, "0");
                }
                if (s.length() > 1 && s.toString().startsWith("0")) {
                    s.delete(0, 1);
                }
                if (redSetting == null) {
                    return;
                }
                // Here money holds the packet count and count the per-packet amount. The count is
                // parsed first, so an unparseable count leaves both at their defaults, and an
                // empty amount field also leaves count at 0; either way the label shows 0.00.
                double money = 1;
                double count = 0;
                try {
                    money = Double.parseDouble(s.toString());
                    count = Double.parseDouble(ordinaryAmount.getText().toString());
                } catch (Exception ignored) {
                }
                amount.setText(count == 0 ? "0.00" :
                        new DecimalFormat("0.00").format(count * money));
                if (redSetting == null) {
                    return;
                }
                // Only the upper cap applies to the fixed count; no lower bound is checked for it.
                if (money > redSetting.maxRedNum) {
                    ordinaryNumTip.setText(new StringBuilder("红包个数不超过").append(redSetting.maxRedNum).append("个").toString());
                } else {
                    ordinaryNumTip.setText("");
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

    /**
     * Receives a created order: its redTotalPrice and orderNo go to a new PayController, which is
     * also given the window and the total label. On success this screen closes, and on failure the
     * message is shown as a toast; loadBalance is called only after the callback is set.
     */
    @Override
    public void startPayment(final RedPacketEntity data) {
        payHelper = new PayController(this, data.redTotalPrice, data.orderNo, getWindow(), amount,false, 3);
        payHelper.setCallback(new PayController.PayCallback() {
            @Override
            public void onFailure(String msg) {
                toast(msg);
            }

            @Override
            public void onSuccess(OrderEntity orderEntity) {
                finish();
            }
        });
        payHelper.loadBalance();
    }

    /**
     * Results are passed to payHelper only after startPayment has created it; before that, only
     * the base class handles them.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(payHelper!=null){
            payHelper.onActivityResult(requestCode,resultCode,data);
        }
    }

    @Override
    public int getResId() {
        return R.layout.activity_send_red_packet;
    }

    /**
     * Handles both tab headers and the send button. Switching tabs shows one content block, hides
     * the other, and clears the newly shown fields, tips and total. Clearing the text makes the
     * watchers return at their empty checks, so the tips are cleared here by hand. Tapping the tab
     * already shown does nothing and keeps what was typed.
     */
    @SuppressLint("SetTextI18n")
    @OnClick({R2.id.lay_tab_random, R2.id.lay_tab_ordinary, R2.id.send})
    public void onViewClicked(View view) {
        int resId = view.getId();
        if (resId == R.id.lay_tab_random) {
            if (redPacketType.equals("random")) {
                return;
            }
            layRandomContent.setVisibility(View.VISIBLE);
            dividerRandom.setVisibility(View.VISIBLE);
            layOrdinaryContent.setVisibility(View.GONE);
            dividerOrdinary.setVisibility(View.GONE);
            randomAmount.setText("");
            randomAmountTip.setText("");
            randomNumTip.setText("");
            randomNum.setText("");
            randomContent.setText("");
            amount.setText("0.00");
            redPacketType = "random";
        } else if (resId == R.id.lay_tab_ordinary) {
            if (redPacketType.equals("fixed")) {
                return;
            }
            layRandomContent.setVisibility(View.GONE);
            dividerRandom.setVisibility(View.GONE);
            layOrdinaryContent.setVisibility(View.VISIBLE);
            dividerOrdinary.setVisibility(View.VISIBLE);
            ordinaryAmount.setText("");
            ordinaryAmountTip.setText("");
            ordinaryNumTip.setText("");
            ordinaryNum.setText("");
            ordinaryContent.setText("");
            amount.setText("0.00");
            redPacketType = "fixed";
        } else if (resId == R.id.send) {
            if (AppUtils.isThrottled()) {
                return;
            }
            // Sending needs real-name verification and a payment password. If either is missing,
            // its setup screen opens and this tap ends; the password screen is started with
            // "isSetPayPwd" set to true.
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
            // Defaults: count stays 1 when the count field is empty, and this title is used when
            // the message field is blank or holds only spaces.
            double allAmount = 0;
            double oneAmount = 0;
            String title = "恭喜发财，大吉大利";
            int count = 1;
            switch (redPacketType) {
                case "random":
                    if (TextUtils.isEmpty(randomAmount.getText().toString())) {
                        toast("请输入红包金额");
                        return;
                    }
                    // The limits are enforced here only through the tip text the watchers left, so
                    // a form filled in before the limits arrived passes unless setRedSetting has
                    // re-run the watchers.
                    if (!TextUtils.isEmpty(randomAmountTip.getText().toString()) || !TextUtils.isEmpty(randomNumTip.getText().toString())) {
                        toast("请输入正确的金额或红包个数");
                        return;
                    }
                    if (!TextUtils.isEmpty(randomNum.getText().toString())) {
                        count = Integer.parseInt(randomNum.getText().toString());
                    }
                    // For random packets, both amounts sent are the typed total.
                    allAmount = Double.parseDouble(randomAmount.getText().toString());
                    oneAmount = Double.parseDouble(randomAmount.getText().toString());
                    if (!TextUtils.isEmpty(randomContent.getText().toString().trim())) {
                        title = randomContent.getText().toString();
                    }
                    break;
                case "fixed":
                    if (TextUtils.isEmpty(ordinaryAmount.getText().toString())) {
                        toast("请输入红包金额");
                        return;
                    }
                    if (!TextUtils.isEmpty(ordinaryAmountTip.getText().toString()) || !TextUtils.isEmpty(ordinaryNumTip.getText().toString())) {
                        toast("请输入正确的金额或红包个数");
                        return;
                    }
                    if (!TextUtils.isEmpty(ordinaryNum.getText().toString())) {
                        count = Integer.parseInt(ordinaryNum.getText().toString());
                    }
                    // For fixed packets, the total is the per-packet amount times the count: 2.5
                    // with 4 packets gives allAmount 10.0 and oneAmount 2.5.
                    allAmount = Double.parseDouble(ordinaryAmount.getText().toString()) * count;
                    oneAmount = Double.parseDouble(ordinaryAmount.getText().toString());
                    if (!TextUtils.isEmpty(ordinaryContent.getText().toString().trim())) {
                        title = ordinaryContent.getText().toString();
                    }
                    break;
            }
            // The limit counts UTF-16 chars, and a title the user typed is checked and sent
            // untrimmed.
            if (title.length() > 15) {
                toast("红包名称过长");
                return;
            }
            if (sessionInfo == null) {
                toast("数据异常");
                return;
            }
            // Both amounts are formatted to two decimals, so 10.0 is sent as "10.00", and the
            // count is sent as a string.
            getPresenter().createRedPacket(sessionInfo.sessionType == SessionInfo.GROUP ? "group" : "personal",
                    sessionInfo.toId, redPacketType, new DecimalFormat("0.00").format(allAmount),
                    new DecimalFormat("0.00").format(oneAmount), count + "", title);
        }
    }
}
