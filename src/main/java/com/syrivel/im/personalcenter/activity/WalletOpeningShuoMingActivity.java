/*
 * Shows a screen where the user must tick an agreement box before a wallet-opening request is sent
 * through the presenter. The private flag istongyi holds the tick state. Clicking check_box flips
 * it and swaps both the checkbox image and the background of tvShouquan. Clicking tv_shouquan
 * calls presenter.pay_wallet() only while the flag is true. The presenter answers through
 * pay_walletSuccess or pay_walletFail; on success the cached user info is marked and the screen
 * moves on to ShiMingRenZhengActivity.
 */
package com.syrivel.im.personalcenter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.syrivel.im.R;
import com.syrivel.im.base.RxAppActivity;
import com.syrivel.im.callback.WalletOpeningShuoMingCallBack;
import com.syrivel.im.prsenter.WalletOpeningShuoMingPrsenter;
import com.syrivel.im.utils.HuoQuDiZhi;
import com.syrivel.im.utils.RequestOptionsUtils;

/**
 * 钱包开通说明界面
 */
public class WalletOpeningShuoMingActivity extends RxAppActivity<WalletOpeningShuoMingCallBack, WalletOpeningShuoMingPrsenter> implements WalletOpeningShuoMingCallBack {
    ImageView tvTuichu;
    LinearLayout checkBox;
    TextView tvShouquan;
    ImageView checkBoxs;

    /**
     * Starts false, so the first tap on check_box sets it to true; it is the only guard on the
     * request sent from tv_shouquan.
     */
    private boolean istongyi = false;

    @Override
    public WalletOpeningShuoMingPrsenter initPresenter() {
        return new WalletOpeningShuoMingPrsenter();
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_wallet_opening_shuoming;
    }

    @Override
    protected void intView() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the four view fields and attaches the click listeners that lead to onViewClicked;
        // those fields are null until this runs.
        ButterKnife.bind(this);
    }

    @Override
    public void doNext(long number) {

    }


    /**
     * Receives taps from tv_tuichu, tv_shouquan and check_box; any other id matches no case and
     * does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_tuichu:
                finish();
                break;
            case R.id.tv_shouquan:
                if (istongyi) {
                    presenter.pay_wallet();
                } else {
                    showToast("请同意支付用户服务协议");
                }
                break;
            case R.id.check_box:
                // Each tap toggles the flag, so image and button background always reflect the
                // current value: unticked uses the weixuanzhong image and tv_weimanzutiaojian,
                // ticked uses the xuanzhong image and tv_yimanzutiaojian.
                if (istongyi) {
                    istongyi = false;
                    Glide.with(this).load(R.mipmap.kaitongqianbaoweixuanzhong)
                            .apply(RequestOptionsUtils.geyYuanRequestOptions(this, checkBoxs)).into(checkBoxs);
                    tvShouquan.setBackgroundResource(R.drawable.tv_weimanzutiaojian);
                } else {
                    istongyi = true;
                    Glide.with(this).load(R.mipmap.kaitongqianbaoxuanzhong)
                            .apply(RequestOptionsUtils.geyYuanRequestOptions(this, checkBoxs)).into(checkBoxs);
                    tvShouquan.setBackgroundResource(R.drawable.tv_yimanzutiaojian);

                }
                break;
        }
    }

    @Override
    public void pay_walletSuccess(String msg) {
        showToast(msg);
        // Sets is_pay_wallet to 1 on the user info held by HuoQuDiZhi before leaving, so code
        // reading that shared object sees the new state.
        HuoQuDiZhi.getInstance().getUserInfoBean().setIs_pay_wallet(1);
        Intent intent = new Intent(this,ShiMingRenZhengActivity.class);
        startActivity(intent);
        // Finishing removes this screen, so going back from ShiMingRenZhengActivity does not
        // return to the agreement page.
        finish();
    }

    @Override
    public void pay_walletFail(String msg) {
        // Only the message is shown; istongyi keeps its value, so the user can tap tv_shouquan
        // again to retry.
        showToast(msg);

    }
}
