/*
 * Shows why the account is banned. intView asks the presenter for the ban details. On success the
 * avatar, nickname, account, reason and expiry are filled in; on failure a message is shown and
 * the screen closes. Taps can close the screen, open the rules page in WebViewActivity, or open
 * TiXianActivity.
 */
package com.syrivel.im.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.syrivel.im.R;
import com.syrivel.im.base.RxAppActivity;
import com.syrivel.im.base.WebViewActivity;
import com.syrivel.im.callback.FengKongTiShiJingYongCallBack;
import com.syrivel.im.login.bean.FengKongTiShiJingYonBean;
import com.syrivel.im.personalcenter.activity.TiXianActivity;
import com.syrivel.im.prsenter.FengKongTiShiJingYongPrsenter;
import com.syrivel.im.utils.BasisTimesUtils;
import com.syrivel.im.utils.HuoQuDiZhi;
import com.syrivel.im.utils.RequestOptionsUtils;

public class FengKongTiShiJingYongActivity extends RxAppActivity<FengKongTiShiJingYongCallBack, FengKongTiShiJingYongPrsenter> implements FengKongTiShiJingYongCallBack {
    ImageView tvTuichu;
    ImageView imageTouxiang;
    TextView tvShaming;
    TextView tvYuanying;
    TextView tvDuoduohao;
    TextView tvQixian;
    TextView tvYueduguifan;
    LinearLayout llTiqucaichan;
    /**
     * Keeps the most recent ban details delivered by forbidSuccess.
     */
    private FengKongTiShiJingYonBean bean;

    @Override
    public FengKongTiShiJingYongPrsenter initPresenter() {
        return new FengKongTiShiJingYongPrsenter();
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_fengxiantishijingyong;
    }

    @Override
    protected void intView() {
        presenter.forbid();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void doNext(long data) {

    }

    @Override
    public void forbidSuccess(FengKongTiShiJingYonBean bean) {
        this.bean = bean;
        // The avatar is loaded asynchronously by Glide with options from RequestOptionsUtils built
        // on the inherited context.
        Glide.with(this).load(bean.getHead_img()).apply(RequestOptionsUtils.geyYuanRequestOptions(context)).into(imageTouxiang);
        // Each empty text field falls back to a fixed placeholder, so the screen never shows a
        // blank value.
        if (TextUtils.isEmpty(bean.getNick())) {
            tvShaming.setText("某某某");
        } else {
            tvShaming.setText(bean.getNick());
        }
        if (TextUtils.isEmpty(bean.getAccount())) {
            tvDuoduohao.setText("小闲号： 无");
        } else {
            tvDuoduohao.setText("小闲号： " + bean.getAccount());
        }
        if (TextUtils.isEmpty(bean.getReason())) {
            tvYuanying.setText("未知");
        } else {
            tvYuanying.setText(bean.getReason());
        }
        // A ban_time of 0 means a permanent ban. Any other value is in seconds and is multiplied
        // by 1000L to get milliseconds; the long literal keeps the product from overflowing int.
        // For example, 1,700,000,000 becomes 1,700,000,000,000 ms.
        if (bean.getBan_time() == 0) {
            tvQixian.setText("永久");
        } else {
            tvQixian.setText("到"+BasisTimesUtils.getStringTimeOfYMD(bean.getBan_time() * 1000L));
        }
    }

    @Override
    public void forbidFail(String msg) {
        showToast(msg);
        // The screen closes on failure, because it has nothing to display without the details.
        finish();
    }


    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.tv_tuichu:
                finish();
                break;
            case R.id.tv_yueduguifan:
                intent = new Intent(context, WebViewActivity.class);
                // The rules page address is the base URL from HuoQuDiZhi followed by
                // "/help?id=41".
                intent.putExtra("url", HuoQuDiZhi.getInstance().geturl() + "/help?id=41");
                break;
            case R.id.ll_tiqucaichan:
                intent=new Intent(this,TiXianActivity.class);
                break;
        }
        // The close branch leaves intent null, so only the rules page and TiXianActivity are
        // launched.
        if (intent != null) {
            startActivity(intent);
        }
    }
}
