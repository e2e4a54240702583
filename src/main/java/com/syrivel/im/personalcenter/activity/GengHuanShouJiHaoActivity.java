/*
 * Screen that shows the bound mobile number masked with stars, taken from the cached user info,
 * and offers a way into the number-change screen. Taps on the back area just close it; the change
 * action closes it and opens GengHuanBangDingShouJiActivity.
 */
package com.syrivel.im.personalcenter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.syrivel.im.R;
import com.syrivel.im.base.RxAppActivity;
import com.syrivel.im.callback.GengHuanShouJiHaoCallBack;
import com.syrivel.im.prsenter.GengHuanShouJiHaoPrsenter;
import com.syrivel.im.utils.HuoQuDiZhi;
import com.syrivel.im.utils.StringReplaceUtil;

public class GengHuanShouJiHaoActivity extends RxAppActivity<GengHuanShouJiHaoCallBack, GengHuanShouJiHaoPrsenter> {


    ImageView imageFanhui;
    TextView tvTitle;
    RelativeLayout rltitle;
    TextView tvGenghuanshoujihao;
    TextView tvPhone;
    RelativeLayout rlFanhui;

    @Override
    public GengHuanShouJiHaoPrsenter initPresenter() {
        return new GengHuanShouJiHaoPrsenter();
    }

    @Override
    protected void intView() {
        // StringReplaceUtil masks the number before display; the unmasked form is shown only on
        // the change screen.
        tvPhone.setText(StringReplaceUtil.userNameReplaceWithStar(HuoQuDiZhi.getInstance().getUserInfoBean().getMobile()));
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_henghuanshoujihao;
    }

    @Override
    public void doNext(long number) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The back action is bound to the rl_fanhui container, not image_fanhui, which gets no
            // listener here.
            case R.id.rl_fanhui:
                finish();
                break;
            case R.id.tv_genghuanshoujihao:
                // finish is called before startActivity, so this screen leaves the back stack and
                // closing the change screen does not return here.
                finish();
                startActivity(new Intent(this, GengHuanBangDingShouJiActivity.class));
                break;
        }
    }
}
