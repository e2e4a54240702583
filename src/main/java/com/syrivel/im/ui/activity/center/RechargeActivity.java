/*
 * Runs a wallet recharge screen. The user types or taps a preset amount, picks a bank card or one
 * of the other pay channels, and presses pay, after which WalletPresenter drives the flow through
 * the PaymentView callbacks. initWidget builds the check boxes and adapters and requests data only
 * at its end, so showPayList and showRecharge find them ready. payType, selectedBank, rechargeInfo
 * and orderNo are shared between the click handlers and the callbacks: showPayList picks a default
 * channel, taps change it, the pay button checks it, and showPaymentError branches on it to
 * continue the payment.
 */
package com.syrivel.im.ui.activity.center;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syrivel.im.R;
import com.syrivel.im.base.BaseActivity;
import com.syrivel.im.entity.BankEntity;
import com.syrivel.im.entity.OrderEntity;
import com.syrivel.im.entity.PayListEntity;
import com.syrivel.im.entity.RechargeEntity;
import com.syrivel.im.presenter.WalletPresenter;
import com.syrivel.im.presenter.base.Attachable;
import com.syrivel.im.util.ActivityResultDispatcher;
import com.syrivel.im.util.AppUtils;
import com.syrivel.im.util.SystemUtils;
import com.syrivel.im.view.PaymentView;
import com.syrivel.im.ui.activity.market.BankPayActivity;
import com.syrivel.im.ui.adapter.ChoseBankAdapter;
import com.syrivel.im.ui.adapter.RechargeAdapter;
import com.syrivel.im.ui.widget.BankCodePopWindow;
import com.syrivel.im.ui.widget.PwdPopWindow;
import com.syrivel.im.ui.widget.StateButton;

import java.util.ArrayList;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;

public class RechargeActivity extends BaseActivity<WalletPresenter> implements PaymentView {


    @BindView(R.id.amount)
    EditText amount;
    @BindView(R.id.amountList)
    RecyclerView amountList;
    @BindView(R.id.pay)
    StateButton pay;
    @BindView(R.id.bankList)
    RecyclerView bankList;
    @BindView(R.id.tip)
    TextView tip;

    private RechargeAdapter amountAdapter;
    private ChoseBankAdapter bankAdapter;
    /**
     * Null until showRecharge runs; after that the amount watcher checks input against its open
     * flag and its min and max.
     */
    private RechargeEntity rechargeInfo;
    private PayListEntity payList;
    // 2 = bank card, 4 = Alipay H5, 5 = SD pay, 6 = SDK pay, -1 = none available
    private int payType;
    /**
     * Index 0 is cb_cloud_pay, 1 is cb_quick_pay, 2 is cb_alipay_h5 and 3 is cb_union_pay, in the
     * order initWidget adds them, and checkPayType positions refer to these indexes.
     */
    private ArrayList<CheckBox> checkBoxes;
    /**
     * Set from the first bank in showPayList or by tapping a bank row. payType 2 is only set
     * together with it, so the bank paths can read it.
     */
    BankEntity selectedBank;
    /**
     * Holds the string handed to showPaymentError and passes it on to BankPayActivity under the
     * key "ordereNo", which the receiver must read with that exact spelling.
     */
    String orderNo;


    @Override
    public int getResId() {
        return R.layout.activity_recharge;
    }


    /**
     * Makes a non-bank channel the only marked choice. A position from 0 to 3 checks that box,
     * unchecks the other three and clears every bank row's isCheck. A position of -1 unchecks all
     * four boxes and leaves the bank rows as the caller set them. For example, checkPayType(1)
     * after a bank tap leaves only the quick pay box checked and no bank row marked.
     */
    private void checkPayType(int position){
        for (int i = 0; i <checkBoxes.size() ; i++) {
            if (position!=-1){
                checkBoxes.get(i).setChecked(position==i);
                for (int j = 0; j < bankAdapter.getData().size(); j++) {
                    bankAdapter.getData().get(j).isCheck = false;
                }
                bankAdapter.notifyDataSetChanged();
            }else {
                checkBoxes.get(i).setChecked(false);
            }
        }

    }

    /**
     * Both R.id.lay_union_pay and R.id.lay_cloud_pay select payType 6 but check boxes 3 and 0. showPayList keeps
     * at most one of the two visible.
     */
    @OnClick({R.id.pay, R.id.lay_add_card, R.id.lay_cloud_pay, R.id.lay_alipay_h5, R.id.lay_quick_pay, R.id.lay_union_pay})
    @SuppressLint("SetTextI18n")
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.lay_alipay_h5:
                payType = 4;
                checkPayType(2);
                break;
            case R.id.lay_quick_pay:
                payType = 5;
                checkPayType(1);
                break;
            case R.id.pay:
                // Returns early when AppUtils.isThrottled reports true, so no recharge request is
                // sent.
                if (AppUtils.isThrottled()){
                    return;
                }
                if (TextUtils.isEmpty(amount.getText().toString())) {
                    toast("请选择或输入充值金额");
                    return;
                }
                // payType is 0 until showPayList sets it. That value matches no case in
                // showPaymentError, so it is rejected here along with -1.
                if (payType<=0){
                    toast("请选择支付方式");
                    return;
                }
                // The amount watcher turns a leading "." into "0." and cuts decimals beyond two,
                // so typing "12.345" arrives here as 12.34.
                getPresenter().recharge(Double.parseDouble(amount.getText().toString()));
                break;
            case R.id.lay_add_card:
                ActivityUtils.startActivity(AddBankActivity.class);
                break;
            case R.id.lay_union_pay:
                payType = 6;
                checkPayType(3);
                break;
            case R.id.lay_cloud_pay:
                payType = 6;
                checkPayType(0);
                break;
        }
    }

    /**
     * The code popup and its countdown live across payments, so a later onPaymentStart can restart
     * the countdown instead of building a new popup.
     */
    BankCodePopWindow bankCodePopWindow;
    CountDownTimer countDownTimer;
    boolean codeCounting = false;

    /**
     * Stops the code countdown and keeps the given timer instead (null keeps none), so the next
     * payment builds a fresh code popup.
     */
    void resetCodeTimer(CountDownTimer timer) {
        // Cancelling first keeps the old countdown from running on after it is replaced.
        if (countDownTimer != null) countDownTimer.cancel();
        countDownTimer = timer;
        codeCounting = false;
    }

    @Override
    public void onPaymentStart() {
        // The countdown is restarted only when codeCounting is set and a popup exists. The flag is
        // then cleared, so the next call builds a new popup unless something sets the flag again.
        if (codeCounting && bankCodePopWindow != null) {
            countDownTimer.start();
            codeCounting = false;
        } else {
            bankCodePopWindow = new BankCodePopWindow(this);
            bankCodePopWindow.setOnCodeClickListener(new RechargeBankCodeListener(this));
            // This reads selectedBank.mobile, so the path needs a bank chosen through showPayList
            // or a bank row tap.
            bankCodePopWindow.showCodeInput(true, selectedBank.mobile, amount, getWindow());
        }

    }

    @Override
    public void showPayUrl(String url) {
        try {
            // The URL is opened from the top activity rather than this one, and any exception
            // becomes a toast.
            SystemUtils.openUrl(ActivityUtils.getTopActivity(), url);
        } catch (Exception e) {
            e.printStackTrace();
            toast("支付页面打开失败");
        }
    }

    @Override
    public void showPayMessage(String html) {
        // Sends the HTML with payType 4 and the order number from showPaymentError;
        // showPaymentResult below sends the same extras with 5.
        Intent intent = new Intent(this, BankPayActivity.class);
        intent.putExtra("html", html);
        intent.putExtra("payType",4);
        intent.putExtra("ordereNo",orderNo);
        startActivity(intent);
    }

    @Override
    public void showPaymentResult(String html) {
        Intent intent = new Intent(this, BankPayActivity.class);
        intent.putExtra("html", html);
        intent.putExtra("payType",5);
        intent.putExtra("ordereNo",orderNo);
        startActivity(intent);
    }

    @Override
    public void showOrder(OrderEntity entity) {
        // Closes the progress dialog opened in the password popup's callback before finishing.
        dismissProgress();
        toast("充值成功");
        finish();
    }

    @Override
    public void showRecharge(RechargeEntity data) {
        rechargeInfo = data;
        // When recharge is closed, only the label changes here; the amount watcher is what
        // disables pay and shows the tip.
        if (!data.rechargeOpen) {
            pay.setText("系统维护");
        }
        amountAdapter.setNewData(data.advList);
    }

    @Override
    public void showPayList(PayListEntity paylist) {
        // Kept so a bank row tap can look up the tapped bank by position.
        payList = paylist;
        bankList.setVisibility(paylist.bankList != null && paylist.bankList.size() != 0 ? View.VISIBLE : View.GONE);
        bankAdapter.setNewData(paylist.bankList);
        // The default channel goes by priority: bank card first, then H5, then quick pay, then
        // SDK. payType -1 means no channel is offered, and the pay button refuses it.
        if (paylist.bankList != null && paylist.bankList.size() > 0) {
            selectedBank = paylist.bankList.get(0);
            payType = 2;
            checkPayType(-1);
        } else if (paylist.aliPayH5) {
            payType = 4;
            checkPayType(2);
        } else if (paylist.sdYPay) {
            payType = 5;
            checkPayType(1);
        } else if (paylist.sdkPay) {
            payType = 6;
            // Of R.id.lay_cloud_pay and R.id.lay_union_pay, exactly one is shown when sdkPay is true. Which one
            // depends on com.unionpay.a_2.m.
            findViewById(R.id.lay_cloud_pay).setVisibility(View.GONE);
            findViewById(R.id.lay_union_pay).setVisibility(View.VISIBLE);
            checkPayType(3);
        }else {
            payType=-1;
        }
        // This check runs after the chain and overrides it. For example, with bank cards present,
        // sdkPay true and com.unionpay.a_2.m true, payType ends as 6 and box 0 is checked, while
        // selectedBank still holds the first bank.
        if (paylist.sdkPay && com.unionpay.a_2.m(Utils.getApp())){
            payType = 6;
            findViewById(R.id.lay_cloud_pay).setVisibility(View.VISIBLE);
            findViewById(R.id.lay_union_pay).setVisibility(View.GONE);
            checkPayType(0);
        }
        // The final visibility of every channel row follows the flags alone, whichever branch ran
        // above.
        bankList.setVisibility(paylist.bankList != null && paylist.bankList.size() != 0 ? View.VISIBLE : View.GONE);
        findViewById(R.id.lay_alipay_h5).setVisibility(paylist.aliPayH5 ? View.VISIBLE : View.GONE);
        findViewById(R.id.lay_quick_pay).setVisibility(paylist.sdYPay ? View.VISIBLE : View.GONE);
        findViewById(R.id.lay_cloud_pay).setVisibility(com.unionpay.a_2.m(Utils.getApp()) && paylist.sdkPay ? View.VISIBLE : View.GONE);
        findViewById(R.id.lay_union_pay).setVisibility(!com.unionpay.a_2.m(Utils.getApp()) && paylist.sdkPay ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showPaymentError(String message) {
        // The message is kept as orderNo and handed to whichever step payType selects. payType 0
        // or -1 matches no case, so nothing happens.
        orderNo = message;

            switch (payType) {
                case 2:

                    // A bank with an empty xsBindNo goes straight to submitWithdraw with the bank
                    // id as text. A bank with a value first asks for a password, and only an
                    // entered code starts createOrder under a progress dialog.
                    if (TextUtils.isEmpty(selectedBank.xsBindNo)){
                        getPresenter().submitWithdraw(message, selectedBank.id + "");
                    }else {
                        PwdPopWindow pwdPopWindow = new PwdPopWindow(this);
                        pwdPopWindow.setOnCodeClickListener(code->{
                            showProgress("正在发起支付...");
                            getPresenter().createOrder(message,code, selectedBank.id + "");
                        });
                        pwdPopWindow.showWithAmount(amount, getWindow(), amount.getText().toString(), false);
                    }

                    break;


                case 4:
                    getPresenter().loadWalletInfo(message);
                    break;
                case 5:
                    getPresenter().loadDetail(message);
                    break;
                case 6:
                    getPresenter().loadRecords(message);
                    break;
            }

    }

    @Override
    public Attachable initPresenter() {
        return new WalletPresenter(this);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        // The guard keeps the boxes from being added twice if initWidget runs again, and the add
        // order fixes the indexes that checkPayType uses.
        if (checkBoxes==null){
            checkBoxes =new ArrayList<>();
            checkBoxes.add(findViewById(R.id.cb_cloud_pay));
            checkBoxes.add(findViewById(R.id.cb_quick_pay));
            checkBoxes.add(findViewById(R.id.cb_alipay_h5));
            checkBoxes.add(findViewById(R.id.cb_union_pay));
        }

        bankList.setLayoutManager(new LinearLayoutManager(getContext()));
        bankAdapter = new ChoseBankAdapter();
        bankList.setAdapter(bankAdapter);
        // Marks only the tapped row, sets payType 2 and unchecks every channel box.
        // payList.bankList is the list given to the adapter in showPayList, so positions line up.
        bankAdapter.setOnItemClickListener((adapter, view, position) -> {
            for (int i = 0; i < bankAdapter.getData().size(); i++) {
                bankAdapter.getData().get(i).isCheck = i == position;
            }
            selectedBank = payList.bankList.get(position);
            payType = 2;
            bankAdapter.notifyDataSetChanged();
            checkPayType(-1);
        });
        // Pay starts unclickable. The amount watcher enables it once the text is non-empty and in
        // range, or when no recharge info has arrived yet.
        pay.setClickable(false);
        amountList.setLayoutManager(new GridLayoutManager(this, 3));
        amountAdapter = new RechargeAdapter();
        amountList.setAdapter(amountAdapter);
        amount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @SuppressLint("SetTextI18n")
            @Override
            public void afterTextChanged(Editable s) {
                // Empty text returns at once, so pay keeps whatever clickable state it had.
                if (TextUtils.isEmpty(s.toString())) {
                    return;
                }
                String temp = s.toString().trim();
                // Inserting "0" runs this watcher again with "0.", and that pass does the
                // remaining checks, so this pass stops.
                if (temp.startsWith(".")) {
                    s.insert(0, "0");
                    return;
                }
                int posDot = temp.indexOf(".");
                // More than two decimals deletes the third one. For "12.345" the dot is at 2 and 6
                // - 2 - 1 = 3 > 2, so the character at index 5 goes, leaving "12.34".
                if (posDot > 0) {
                    if (temp.length() - posDot - 1 > 2) {
                        s.delete(posDot + 3, posDot + 4);
                    }
                } else if (temp.length() > 10) {
                    s.delete(temp.length() - 1, temp.length());
                }
                // A leading zero is removed only when the text has no dot, so "05" becomes "5"
                // while "0.5" and "05.5" stay as they are.
                if (temp.length() > 1 && temp.startsWith("0") && posDot <= 0) {
                    s.delete(0, 1);
                }
                // Before showRecharge has run there are no limits to check, so any non-empty
                // amount enables pay.
                if (rechargeInfo==null){
                    pay.setNormalBackgroundColor(getResources().getColor(R.color.colorPrimary));
                    pay.setPressedBackgroundColor(getResources().getColor(R.color.colorPrimary));
                    pay.setClickable(true);
                    return;
                }
                if (!rechargeInfo.rechargeOpen) {
                    pay.setNormalBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                    pay.setPressedBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                    pay.setClickable(false);
                    tip.setText("系统维护中");
                    return;
                }

                // Both limits are inclusive. With min "10" and max "5000", the amounts "10" and
                // "5000" enable pay, while "9.99" disables it and shows the range in tip.
                if (Double.parseDouble(s.toString()) >= Double.parseDouble(rechargeInfo.rechargeMinPrice) &&
                        Double.parseDouble(s.toString()) <= Double.parseDouble(rechargeInfo.rechargeMaxPrice)) {
                    pay.setNormalBackgroundColor(getResources().getColor(R.color.colorPrimary));
                    pay.setPressedBackgroundColor(getResources().getColor(R.color.colorPrimary));
                    pay.setClickable(true);
                    tip.setText("");
                } else {
                    pay.setNormalBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                    pay.setPressedBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                    pay.setClickable(false);
                    tip.setText("充值金额为" + rechargeInfo.rechargeMinPrice + "~"
                            + rechargeInfo.rechargeMaxPrice + "元");
                }


                // A preset stays marked only when its value string equals the text exactly, so
                // "100" marks a preset of "100" but "100.0" marks none.
                if (amountAdapter.getData().size() > 0) {
                    for (int i = 0; i < amountAdapter.getData().size(); i++) {
                        amountAdapter.getData().get(i).isCheck = TextUtils.equals(amountAdapter.getData().get(i).value, s.toString());
                    }
                    amountAdapter.notifyDataSetChanged();
                }

            }
        });

        amountAdapter.setOnItemClickListener((adapter, view, position) -> {
            // setText runs the watcher, which may return before it marks presets, so the loop
            // below marks the tapped preset regardless.
            amount.setText(amountAdapter.getData().get(position).value);
            amount.setSelection(amount.getText().length());
            for (int i = 0; i < amountAdapter.getData().size(); i++) {
                amountAdapter.getData().get(i).isCheck = false;
            }
            amountAdapter.getData().get(position).isCheck = true;
            amountAdapter.notifyDataSetChanged();
        });

        // Requested last, after the adapters, check boxes and listeners that showRecharge and
        // showPayList rely on are in place.
        getPresenter().loadRechargeRecord();
        getPresenter().loadPayList();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The finish listener is registered before the result is forwarded, so the dispatcher can
        // close this screen while it handles the result.
        ActivityResultDispatcher.getInstance().setOnFinishListener(this::finish);
        ActivityResultDispatcher.getInstance().onActivityResult(requestCode, resultCode, data);
        if (requestCode == ActivityResultDispatcher.REQUEST_BANK_PAY && resultCode == RESULT_OK) {
            // A missing payStatus reads as 0 and counts as success, and values other than 0, 1 and
            // 2 show nothing.
            int payStatus = data.getIntExtra("payStatus", 0);
            switch (payStatus) {
                case 0:
                    toast("充值成功");
                    finish();
                    break;
                case 1:
                    toast("支付失败");
                    break;
                case 2:
                    toast("取消支付");
                    break;
            }

        }

    }

    @Override
    protected void onResume() {
        super.onResume();

    }
}
