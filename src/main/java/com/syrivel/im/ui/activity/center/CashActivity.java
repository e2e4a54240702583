/*
 * Shows a withdrawal form: it checks the typed amount against limits, balance and fees, then
 * submits it with a chosen bank card and a password code. initWidget attaches the amount watcher
 * and asks the presenter for cash info. That info arrives in showCash and is kept in cashInfo, and
 * the watcher does no checks until it is set. showCash may clear cashEnabled, after which the
 * watcher stops changing the tip or button. showPayList fills bankList and preselects the first
 * card, and the cash click needs an amount and a selected card before the password popup calls
 * withdraw.
 */
package com.syrivel.im.ui.activity.center;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syrivel.im.R;
import com.syrivel.im.base.BaseActivity;
import com.syrivel.im.entity.BankEntity;
import com.syrivel.im.entity.CashEntity;
import com.syrivel.im.entity.PayListEntity;
import com.syrivel.im.presenter.WithdrawPresenter;
import com.syrivel.im.presenter.base.Attachable;
import com.syrivel.im.ui.widget.ChoseBankDialog;
import com.syrivel.im.ui.widget.PwdPopWindow;
import com.syrivel.im.ui.widget.StateButton;
import com.syrivel.im.view.CashView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class CashActivity extends BaseActivity<WithdrawPresenter> implements CashView {


    @BindView(R.id.topTip)
    TextView topTip;
    @BindView(R.id.bank)
    TextView bank;
    @BindView(R.id.total)
    TextView total;
    @BindView(R.id.amount)
    EditText amount;
    @BindView(R.id.tip)
    TextView tip;
    @BindView(R.id.bottomTip)
    TextView bottomTip;
    @BindView(R.id.cash)
    StateButton cash;

    /**
     * Cards offered in the chooser; replaced by showPayList and checked for emptiness before the
     * chooser opens.
     */
    private List<BankEntity> bankList = new ArrayList<>();
    /**
     * Card used for the withdrawal; null until showPayList or selectBank sets it, and the cash
     * click stops with a toast while it is null.
     */
    private BankEntity selectedBank;
    /**
     * Formats money with two decimals and at least one integer digit, e.g. 2.6 becomes "2.60" and
     * 0.5 becomes "0.50".
     */
    private DecimalFormat amountFormat = new DecimalFormat("#0.00");
    /**
     * Limits, fees and balance from the last showCash call; while null the amount watcher skips
     * every check.
     */
    private CashEntity cashInfo;
    /**
     * Cleared by showCash when withdrawing is blocked (closed, no balance, balance under the
     * minimum, or no withdrawals left today); while false the watcher leaves the disabled button
     * untouched.
     */
    private boolean cashEnabled = true;

    @Override
    public int getResId() {
        return R.layout.activity_cash;
    }

    @Override
    public Attachable initPresenter() {
        return new WithdrawPresenter(this);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initWidget() {
        super.initWidget();
        amount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // string is read once, so the format checks below use the text as it was before
                // this call's edits, while the limit checks re-read s.toString().
                String string = s.toString().trim();
                if (string.startsWith(".")) {
                    // Editing the Editable inside afterTextChanged makes Android call the watcher
                    // again, so returning here lets that nested call check the fixed text, e.g.
                    // ".5" becomes "0.5".
                    s.insert(0, "0");
                    return;
                }
                // At most two decimal places; without a decimal point at most ten characters
                int index = string.indexOf(".");
                if (index > 0) {
                    if (string.length() - index - 1 > 2) {
                        // Removes the character at the third decimal place, e.g. "1.234" has index
                        // 1 and three digits after it, so position 4 is deleted, giving "1.23".
                        s.delete(index + 3, index + 4);
                    }
                } else {
                    if (string.length() > 10) {
                        // An entry without a point loses its last character once it reaches 11
                        // characters.
                        s.delete(string.length() - 1, string.length());
                    }
                }
                // Strips a leading zero only when there is no point, e.g. "05" becomes "5", while
                // "0.5" is kept because its index is 1.
                if (string.length() > 1 && string.startsWith("0")
                        && index <= 0) {
                    s.delete(0, 1);
                }
                // Checks run only after showCash has supplied limits, withdrawals are open and no
                // blocking state was found.
                if (cashInfo != null && cashInfo.txOpen && cashEnabled) {
                    if (TextUtils.isEmpty(string)) {
                        // An emptied field clears the tip and leaves the button state as it was.
                        tip.setText("");
                    } else {
                        // Amounts outside the inclusive range txMinPrice to txMaxPrice show the
                        // per-transaction limit and disable the button.
                        if (Double.parseDouble(s.toString()) < cashInfo.txMinPrice || Double.parseDouble(s.toString()) > cashInfo.txMaxPrice) {
                            tip.setText("单笔限额" + cashInfo.txMinPrice + "~"
                                    + cashInfo.txMaxPrice + "元；");
                            cash.setNormalBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                            cash.setPressedBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                            cash.setClickable(false);
                        } else {
                            // balance is a string and is parsed again on each change; an amount
                            // above it disables the button with a balance message.
                            if (Double.parseDouble(s.toString()) > Double.parseDouble(cashInfo.balance)) {
                                tip.setText("账户余额不足");
                                cash.setNormalBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                                cash.setPressedBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                                cash.setClickable(false);
                            } else {
                                cash.setNormalBackgroundColor(getResources().getColor(R.color.colorPrimary));
                                cash.setPressedBackgroundColor(getResources().getColor(R.color.colorPrimary));
                                cash.setClickable(true);
                                // Fee is the rate times the amount plus the fixed channel fee
                                double passageFee = Double.parseDouble(cashInfo.txFee) * Double.parseDouble(s.toString()) + Double.parseDouble(cashInfo.txPassageFee);
                                // E.g. txFee "0.006", txPassageFee "2" and amount 100 give a fee
                                // of 2.6 and an arrival of 97.4, shown as "97.40" and "2.60".
                                double arrivalPrice = Double.parseDouble(s.toString()) - passageFee;
                                // If the fee covers the whole amount, e.g. amount 1 with the fees
                                // above (fee 2.006), the tip shows 0.00 arriving and the button is
                                // disabled again.
                                if (arrivalPrice > 0) {
                                    tip.setText("实际到账："
                                            + amountFormat.format(arrivalPrice) + "元（支付手续费" + amountFormat.format(passageFee) + "元）");
                                } else {
                                    tip.setText(
                                            "实际到账：0.00元（支付手续费"
                                                    + amountFormat.format(passageFee) + "元）");
                                    cash.setNormalBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                                    cash.setPressedBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                                    cash.setClickable(false);

                                }
                            }
                        }
                    }
                }
            }
        });
        // The watcher does no checks until this request's result reaches showCash.
        getPresenter().loadCashInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return from AddBankActivity opened by the card row.
        getPresenter().loadWithdrawRecords();
    }

    @SuppressLint("SetTextI18n")
    @OnClick({R.id.bank_card, R.id.cash_all, R.id.cash})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cash_all:
                // Fills the field with the whole balance; setText fires the watcher, so the same
                // limit and fee checks run, then the cursor moves to the end.
                if (cashInfo != null && !TextUtils.isEmpty(cashInfo.balance)) {
                    amount.setText(cashInfo.balance);
                    amount.requestFocus();
                    amount.setSelection(amount.getText().length());
                }
                break;
            case R.id.cash:
                // The amount is checked first, then the card; either missing shows a toast and
                // stops before the popup.
                if (TextUtils.isEmpty(amount.getText().toString())) {
                    toast("请输入结算金额");
                    return;
                }
                if(selectedBank==null){
                    toast("请添加银行卡");
                    return;
                }
                PwdPopWindow pwd = new PwdPopWindow(this);
                // The amount is parsed when the code is entered, so the value sent is whatever the
                // field holds at that moment.
                pwd.setOnCodeClickListener(code -> {
                    getPresenter().withdraw(Double.parseDouble(amount.getText().toString()),
                            selectedBank.id,code);
                });
                pwd.showWithAmount(view, getWindow(), amount.getText().toString(), false);
                break;
            case R.id.bank_card:
                // With no cards the add-card screen opens instead of the chooser.
                if (bankList == null || bankList.size() == 0) {
                    startActivity(new Intent(this, AddBankActivity.class));
                    return;
                }
                ChoseBankDialog dialog = new ChoseBankDialog(this);
                dialog.setOnDialogClickListener(new CashBankChoiceListener(this));
                dialog.showBankList(bankList);
                break;
        }
    }

    /**
     * Replaces the selected card and shows it in the card row as bankName(bankNo).
     */
    public void selectBank(BankEntity bankEntity) {
        selectedBank = bankEntity;
        bank.setText(selectedBank.bankName + "(" + selectedBank.bankNo + ")");
    }

    /**
     * Stores the info for the watcher, fills the hint, balance and notes, then checks blocking
     * states in order: closed, empty or non-positive balance, balance below txMinPrice, then
     * surplusTxDayNum of 0. The first match disables the button and clears cashEnabled.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void showCash(CashEntity cashEntity) {
        cashInfo = cashEntity;
        if (TextUtils.isEmpty(cashEntity.hintMessage)) {
            topTip.setVisibility(View.GONE);
        } else {
            topTip.setVisibility(View.VISIBLE);
            topTip.setText(cashEntity.hintMessage);
        }
        amount.setHint(
                "请输入结算金额，最低"
                        + cashEntity.txMinPrice
                        + "元"
        );
        // An empty balance is shown as ¥0.00.
        total.setText("¥" + (TextUtils.isEmpty(cashEntity.balance) ? "0.00" : cashEntity.balance));
        bottomTip.setText(cashEntity.txMessage);
        if (!cashEntity.txOpen) {
            cash.setText("系统维护");
            cash.setNormalBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
            cash.setPressedBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
            cash.setClickable(false);
            cashEnabled = false;
        } else {
            if (TextUtils.isEmpty(cashEntity.balance) || Double.parseDouble(cashEntity.balance) <= 0) {
                tip.setText("余额不足，无法结算");
                cash.setNormalBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                cash.setPressedBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                cash.setClickable(false);
                cashEnabled = false;
            } else {
                // E.g. a balance of "50" with txMinPrice 100 cannot cover one withdrawal, so the
                // limit range is shown and the button stays disabled.
                if (Double.parseDouble(cashEntity.balance) < cashEntity.txMinPrice) {
                    tip.setText("单笔限额"
                            + cashEntity.txMinPrice + "~" + cashEntity.txMaxPrice + "元");
                    cash.setNormalBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                    cash.setPressedBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                    cash.setClickable(false);
                    cashEnabled = false;
                } else if (cashEntity.surplusTxDayNum == 0) {
                    cash.setText("结算笔数已达上限");
                    cash.setNormalBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                    cash.setPressedBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                    cash.setClickable(false);
                    cashEnabled = false;
                }
            }
        }
    }

    /**
     * Confirms the submission with a toast and closes the screen.
     */
    @Override
    public void showCashEmpty() {
        toast("已提交结算申请");
        finish();
    }

    /**
     * Only a non-null entity with a non-empty card list replaces bankList and preselects its first
     * card; otherwise the row invites adding a card and selectedBank keeps its previous value.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void showPayList(PayListEntity entity) {
        if (entity != null && entity.bankList.size() != 0) {
            bankList = entity.bankList;
            selectedBank = entity.bankList.get(0);
            bank.setText(bankList.get(0).bankName + "(" + bankList.get(0).bankNo + ")");
        } else {
            bank.setText("添加银行卡");
        }
    }
}
