/*
 * Shows the real name and ID number already on record, read from the cached user info in intView,
 * with an exit icon that closes the screen. Any other click routed to onViewClicked, including the
 * tv_yinsizhengce text, falls to the default branch and does nothing.
 */
package com.syrivel.im.personalcenter.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.syrivel.im.R;
import com.syrivel.im.base.RxAppActivity;
import com.syrivel.im.callback.ShiMingRenZhengYiRenZhengCallBack;
import com.syrivel.im.prsenter.ShiMingRenZhengYiRenZhengPrsenter;
import com.syrivel.im.utils.HuoQuDiZhi;

/**
 * @功能: 实名认证已认证
 */
public class ShiMingRenZhengYiRenZhengActivity extends RxAppActivity<ShiMingRenZhengYiRenZhengCallBack, ShiMingRenZhengYiRenZhengPrsenter> {
    ImageView tvTuichu;
    TextView etName;
    TextView etNumber;
    TextView tvYinsizhengce;


    @Override
    public ShiMingRenZhengYiRenZhengPrsenter initPresenter() {
        return new ShiMingRenZhengYiRenZhengPrsenter();
    }

    @Override
    protected void intView() {
      // Shows whatever the cached user info holds; ShiMingRenZhengActivity fills these values
      // after a successful submit.
      etName.setText(HuoQuDiZhi.getInstance().getUserInfoBean().getReal_name());
      etNumber.setText(HuoQuDiZhi.getInstance().getUserInfoBean().getIdentifyNum());
    }

    @Override
    protected int getResLayout() {
        return R.layout.activityshimingrenzhengyirenzheng;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void doNext(long number) {

    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_tuichu:
                finish();
                break;
            default:
                break;
        }
    }
}
