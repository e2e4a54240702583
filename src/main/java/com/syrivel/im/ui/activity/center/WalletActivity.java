/*
 * Wallet screen that shows the balance and shows or hides the recharge, cash and red-packet
 * sections according to flags in the BalanceEntity loaded by BalancePresenter. The balance is
 * requested in initWidget and again one second after each onResume, and each result arrives
 * through updateBalance, which caches it in balanceInfo. Click handling reads that cache.
 * Recharge, cash and authentication do nothing until a balance has arrived. When setup is
 * incomplete, they show a TipDialog whose confirm action leads to the missing step instead of the
 * requested screen.
 */
package com.syrivel.im.ui.activity.center;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syrivel.im.base.BaseActivity;
import com.syrivel.im.entity.BalanceEntity;
import com.syrivel.im.presenter.BalancePresenter;
import com.syrivel.im.presenter.BasePresenter;
import com.syrivel.im.ui.widget.TipDialog;
import com.syrivel.im.view.BalanceView;
import com.syrivel.im.R;

public class WalletActivity extends BaseActivity<BalancePresenter> implements BalanceView {
    @BindView(R.id.tv_balance)
    TextView balance;
    @BindView(R.id.lay_recharge)
    LinearLayout layRecharge;
    @BindView(R.id.divider_recharge_cash)
    View divider;
    @BindView(R.id.divider_red)
    View dividerRed;
    @BindView(R.id.lay_cash)
    LinearLayout layCash;
    @BindView(R.id.lay_center)
    LinearLayout layCenter;
    @BindView(R.id.lay_red_details)
    RelativeLayout layRedDetails;
    /**
     * Holds the latest BalanceEntity passed to updateBalance. It is null until the first load
     * returns, and the gated click cases return early while it is null.
     */
    private BalanceEntity balanceInfo;

    @Override
    public int getResId() {
        return R.layout.activity_wallet;
    }

    @Override
    public BasePresenter initPresenter() {
        return new BalancePresenter(this);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        getPresenter().loadBalance();

    }

    @Override
    @SuppressLint("SetTextI18n")
    public void updateBalance(BalanceEntity balanceEntity) {
        balanceInfo = balanceEntity;
        balance.setText(balanceEntity.balance + "");
        // Each section follows its own flag. The divider shows only when both recharge and cash
        // are open, and layCenter hides only when neither is. For example, rechargeOpen true with
        // txOpen false shows layRecharge and layCenter but hides layCash and the divider.
        layRecharge.setVisibility(balanceEntity.rechargeOpen ? View.VISIBLE : View.GONE);
        layCash.setVisibility(balanceEntity.txOpen ? View.VISIBLE : View.GONE);
        divider.setVisibility(balanceEntity.rechargeOpen && balanceEntity.txOpen ? View.VISIBLE : View.GONE);
        layCenter.setVisibility(balanceEntity.rechargeOpen || balanceEntity.txOpen ? View.VISIBLE : View.GONE);
        // layRedDetails and its divider share the redRecordOpen flag, so they always appear or
        // hide together.
        layRedDetails.setVisibility(balanceEntity.redRecordOpen ? View.VISIBLE : View.GONE);
        dividerRed.setVisibility(balanceEntity.redRecordOpen ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The reload runs one second after every resume, so the balance is refreshed each time
        // this screen comes back to the foreground.
        getWindow().getDecorView().postDelayed(new Runnable() {
            @Override
            public void run() {
                getPresenter().loadBalance();
            }
        }, 1000);
    }

    @OnClick({R.id.lay_recharge, R.id.lay_cash, R.id.lay_red_details, R.id.tv_change_details, R.id.tv_authentication, R.id.bank_card})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lay_recharge:
                //充值
                if (balanceInfo == null) return;
                if (!balanceInfo.isPayWallet) {
                    TipDialog dialog = new TipDialog(this);
                    dialog.setOnDialogClickListener(new WalletOpenWalletAction(this, dialog));
                    dialog.showTip("提示", "请先开通钱包功能", "暂不", "立即开通");
                    return;
                }
                if (!balanceInfo.isSetPayPwd) {
                    TipDialog dialog = new TipDialog(this);
                    dialog.setOnDialogClickListener(new WalletFindPayPwdAction(this, dialog));
                    dialog.showTip("提示", "为了账户安全，请先设置支付密码", "暂不", "立即设置");
                    return;
                }
                startActivity(new Intent(this, RechargeActivity.class));
                break;
            case R.id.lay_cash:
                // flag stays false on every path except the final all-set branch, so missing data
                // or any prompt shown skips CashActivity. Cash adds a bank-card check between the
                // wallet check and the pay-password check.
                boolean flag = false;
                if (balanceInfo != null) {
                    if (!balanceInfo.isPayWallet) {
                        TipDialog dialog = new TipDialog(this);
                        dialog.setOnDialogClickListener(new WalletOpenWalletDialogAction(this, dialog));
                        dialog.showTip("提示", "请先开通钱包功能", "暂不", "立即开通");
                    } else if (!balanceInfo.isBindCard) {
                        TipDialog dialog = new TipDialog(this);
                        // GoAddBankListener opens AddBankActivity and dismisses this dialog when
                        // the user confirms.
                        dialog.setOnDialogClickListener(new GoAddBankListener(this, dialog));
                        dialog.showTip("提示", "请先添加银行卡", "暂不", "立即添加");
                    } else if (!balanceInfo.isSetPayPwd) {
                        TipDialog dialog = new TipDialog(this);
                        // GoSetPayPwdListener opens FindPayPwdActivity with isSetPayPwd set to
                        // true and dismisses this dialog when the user confirms.
                        dialog.setOnDialogClickListener(new GoSetPayPwdListener(this, dialog));
                        dialog.showTip("提示", "为了账户安全，请先设置支付密码", "暂不", "立即设置");
                    } else {
                        flag = true;
                    }
                }
                if (!flag) {
                    return;
                }
                startActivity(new Intent(this, CashActivity.class));
                break;
            case R.id.lay_red_details:
                // Red-packet, change-details and bank-card entries open directly and do not depend
                // on balanceInfo.
                startActivity(new Intent(this, RedStatisticsActivity.class));//红包
                break;
            case R.id.tv_change_details:
                startActivity(new Intent(this, ChangeDetailsActivity.class));
                break;
            case R.id.tv_authentication:
                // Authentication needs only an opened wallet; it checks neither the bank card nor
                // the pay password.
                if (balanceInfo == null) return;
                if (!balanceInfo.isPayWallet) {
                    TipDialog dialog = new TipDialog(this);
                    dialog.setOnDialogClickListener(new WalletOpenWalletRetryAction(this, dialog));
                    dialog.showTip("提示", "请先开通钱包功能", "暂不", "立即开通");
                    return;
                }
                startActivity(new Intent(this, AuthenticationActivity.class));
                break;
            case R.id.bank_card:
                startActivity(new Intent(this, BankActivity.class));
                break;
        }
    }
}
