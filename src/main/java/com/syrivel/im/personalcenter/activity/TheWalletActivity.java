/*
 * Runs the wallet screen, which shows the account amount with a mask toggle and links to recharge,
 * withdrawal, records, identity verification, bank cards and help pages. Each onResume asks the
 * presenter for user info with type 0, and getinfoSuccess caches the bean and writes its balance
 * into tvZhanghuyueNumber. Recharge, withdraw, verification and bank-card clicks decide from that
 * cached bean. While it is still null they call getinfo with types 1 to 4, and getinfoSuccess
 * makes the same decision for that type. Recharge and withdraw then request the card list, and
 * card_listSuccess chooses the next screen from the list size and the type.
 */
package com.syrivel.im.personalcenter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.syrivel.im.R;
import com.syrivel.im.base.RxAppActivity;
import com.syrivel.im.base.WebViewActivity;
import com.syrivel.im.callback.TheWalletCallBack;
import com.syrivel.im.personalcenter.bean.UserInfoBean;
import com.syrivel.im.personalcenter.bean.WoDeYinHangKaBean;
import com.syrivel.im.prsenter.TheWalletPrsenter;
import com.syrivel.im.utils.HuoQuDiZhi;
import com.syrivel.im.utils.WordReplaceUtil;

import java.util.ArrayList;

public class TheWalletActivity extends RxAppActivity<TheWalletCallBack, TheWalletPrsenter> implements TheWalletCallBack {

    /**
     * View fields filled by TheWalletActivity_ViewBinding when ButterKnife.bind runs in onCreate,
     * and set back to null by its unbind.
     */
    ImageView imageFanhui;
    ImageView imageChakanOrYincang;
    RelativeLayout rlTitle;
    TextView tvZhanghuyue;
    TextView tvZhanghuyueNumber;
    TextView tvChongzhi;
    TextView tvTixian;
    LinearLayout llShouzhimingxi;
    LinearLayout llHongbaomingxi;
    LinearLayout llShimingrenzheng;
    LinearLayout llWodeyinhangka;
    LinearLayout llFuwuxzhi;
    RelativeLayout tlChakanOrYincang;
    RelativeLayout rlFanhui;
    LinearLayout llTixianmingxi;
    TextView tvXieyi;
    TextView tvZhengce;
    /**
     * True while the amount is shown masked through WordReplaceUtil; it starts false, so the first
     * tap on the toggle masks the amount.
     */
    private boolean isChecked = false;
    /**
     * Last bean delivered to getinfoSuccess; null until the first reply, and that null case is the
     * one where clicks go through getinfo with a nonzero type.
     */
    private UserInfoBean userInfoBean;

    @Override
    public TheWalletPrsenter initPresenter() {
        return new TheWalletPrsenter();
    }

    @Override
    protected void intView() {
        immersionBar.statusBarColor(R.color.gerenzhongxihuang)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .flymeOSStatusBarFontColor(R.color.black)
                .keyboardMode(
                        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
                ).init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches on every return to the screen, so the cached identity number and amount
        // reflect changes made on other screens; type 0 only refreshes and opens nothing in
        // getinfoSuccess.
        presenter.getinfo(0);
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_thewallet;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields and attaches the click listeners; every looked-up id must exist in
        // the layout by now or the required lookups fail.
        ButterKnife.bind(this);
    }


    /**
     * Shared handler for every bound clickable view. Cases that lead to another screen only set
     * intent, which is started once at the end; cases that call the presenter or finish leave it
     * null.
     */
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.tv_chongzhi:
                // With a cached bean, an empty identity number shows a toast and opens
                // ShiMingRenZhengActivity, and a filled one requests the card list with type 1.
                // Without a bean, getinfo(1) makes getinfoSuccess take this same decision.
                if (userInfoBean != null) {
                    if (!TextUtils.isEmpty(userInfoBean.getIdentifyNum())) {
                        presenter.card_list(1);
                    } else {
                        intent = new Intent(TheWalletActivity.this, ShiMingRenZhengActivity.class);
                        showToast("请先进行实名认证");
                    }
                } else {
                    presenter.getinfo(1);
                }
                break;
            // Same flow as recharge, but the card list is requested with type 0 and the deferred
            // lookup uses type 2.
            case R.id.tv_tixian:
                if (userInfoBean != null) {
                    if (!TextUtils.isEmpty(userInfoBean.getIdentifyNum())) {
                        presenter.card_list(0);
                    } else {
                        intent = new Intent(TheWalletActivity.this, ShiMingRenZhengActivity.class);
                        showToast("请先进行实名认证");
                    }
                } else {
                    presenter.getinfo(2);
                }
                break;
            case R.id.ll_shouzhimingxi:
                intent = new Intent(TheWalletActivity.this, ShouZhiMingXiActivity.class);
                break;
            case R.id.ll_hongbaomingxi:
                intent = new Intent(TheWalletActivity.this, HongBaoMingXiActivity.class);
                break;
            case R.id.ll_shimingrenzheng:
                // An empty identity number opens ShiMingRenZhengActivity and a filled one opens
                // ShiMingRenZhengYiRenZhengActivity; type 3 defers the choice when no bean is
                // cached.
                if (userInfoBean != null) {
                    if (TextUtils.isEmpty(userInfoBean.getIdentifyNum())) {
                        intent = new Intent(TheWalletActivity.this, ShiMingRenZhengActivity.class);
                    } else {
                        intent = new Intent(TheWalletActivity.this, ShiMingRenZhengYiRenZhengActivity.class);
                    }
                } else {
                    presenter.getinfo(3);
                }
                break;
            case R.id.ll_wodeyinhangka:
                // The bank card list opens only once an identity number exists; type 4 defers the
                // check when no bean is cached.
                if (userInfoBean != null) {
                    if (!TextUtils.isEmpty(userInfoBean.getIdentifyNum())) {
                        intent = new Intent(TheWalletActivity.this, WoDeYinHangKaAcivity.class);
                    } else {
                        showToast("请先进行实名认证");
                        intent = new Intent(TheWalletActivity.this, ShiMingRenZhengActivity.class);

                    }
                } else {
                    presenter.getinfo(4);
                }

                break;
            case R.id.ll_fuwuxzhi:
                intent = new Intent(context, WebViewActivity.class);
                // The page address is the HuoQuDiZhi base plus a help path, passed under the "url"
                // extra; tv_xieyi builds the same id=41 address, and tv_zhengce uses id=42.
                intent.putExtra("url", HuoQuDiZhi.getInstance().geturl()+"/help?id=41");

                break;
            case R.id.tl_chakan_or_yincang:
                // setTransformationMethod changes only how the text is drawn, so the stored amount
                // stays intact and unmasking restores it; the icon swaps between chakan and
                // yincang to match.
                if (isChecked) {
                    isChecked = false;
                    tvZhanghuyueNumber.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    Glide.with(this).load(R.mipmap.chakan).into(imageChakanOrYincang);
                } else {
                    isChecked = true;
                    tvZhanghuyueNumber.setTransformationMethod(new WordReplaceUtil());
                    Glide.with(this).load(R.mipmap.yincang).into(imageChakanOrYincang);
                }
                break;

            case R.id.rl_fanhui:
                finish();
                break;
            case R.id.ll_tixianmingxi:
                intent = new Intent(this, TiXianMingXiActivity.class);
                break;
            case R.id.tv_xieyi:
                intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("url", HuoQuDiZhi.getInstance().geturl()+"/help?id=41");

                break;
            case R.id.tv_zhengce:
                intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("url", HuoQuDiZhi.getInstance().geturl()+"/help?id=42");
                break;
        }
        if (intent != null) {
            startActivity(intent);
        }
    }

    @Override
    public void card_listSuccess(ArrayList<WoDeYinHangKaBean> data, int type) {
        // An empty list opens AddBankActivity for either type, so a card has to be added first.
        // Otherwise type 0 opens TiXianActivity and any other type opens ChongZhiActivity; for
        // example, card_list(0) returning two cards leads to TiXianActivity.
        if (data.size() == 0) {
            startActivity(new Intent(TheWalletActivity.this, AddBankActivity.class));
        } else {
            if (type == 0) {
                startActivity(new Intent(TheWalletActivity.this, TiXianActivity.class));
            } else {
                startActivity(new Intent(TheWalletActivity.this, ChongZhiActivity.class));
            }

        }

    }

    @Override
    public void card_listFail(String error) {
        showToast(error);
    }

    @Override
    public void getinfoSuccess(UserInfoBean userInfoBean, int type) {
        Intent intent=null;
        // The bean is cached before branching, so later clicks decide without another request, and
        // the amount text is refreshed for every type, including 0.
        this.userInfoBean = userInfoBean;
        tvZhanghuyueNumber.setText(this.userInfoBean.getBalance());
        // These branches repeat onViewClicked: types 1 and 2 request the card list with 1 and 0,
        // and types 3 and 4 choose the verification or bank card screen; type 0 and any other
        // value leave intent null.
        if (type == 1) {
            if (!TextUtils.isEmpty(this.userInfoBean.getIdentifyNum())) {
                presenter.card_list(1);
            } else {
                intent = new Intent(TheWalletActivity.this, ShiMingRenZhengActivity.class);
                showToast("请先进行实名认证");
            }
        } else if (type == 2) {
            if (!TextUtils.isEmpty(this.userInfoBean.getIdentifyNum())) {
                presenter.card_list(0);
            } else {
                intent = new Intent(TheWalletActivity.this, ShiMingRenZhengActivity.class);
                showToast("请先进行实名认证");
            }

        } else if (type == 3) {
            if (TextUtils.isEmpty(this.userInfoBean.getIdentifyNum())) {
                intent = new Intent(TheWalletActivity.this, ShiMingRenZhengActivity.class);
            } else {
                intent = new Intent(TheWalletActivity.this, ShiMingRenZhengYiRenZhengActivity.class);
            }

        }else if (type==4){
            if (TextUtils.isEmpty(this.userInfoBean.getIdentifyNum())) {
                showToast("请先进行实名认证");
                intent = new Intent(TheWalletActivity.this, ShiMingRenZhengActivity.class);
            } else {
                intent = new Intent(TheWalletActivity.this, WoDeYinHangKaAcivity.class);
            }
        }

        if (intent!=null){
            startActivity(intent);
        }
    }

    @Override
    public void getinfoFali(String error) {
        showToast(error);
    }

    @Override
    public void doNext(long number) {

    }

}
