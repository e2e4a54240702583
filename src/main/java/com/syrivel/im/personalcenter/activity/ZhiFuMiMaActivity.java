/*
 * Screen with views tv0 to tv9, rl_shanchu, a title area and image_fanhui, backed by a
 * ZhiFuMiMaPrsenter. ButterKnife.bind fills the views in onCreate, and every bound tap arrives in
 * onViewClicked(View). Of all the ids it receives, only image_fanhui causes an action: it finishes
 * the activity.
 */
package com.syrivel.im.personalcenter.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.syrivel.im.R;
import com.syrivel.im.base.RxAppActivity;
import com.syrivel.im.callback.ZhiFuMiMaCallBack;
import com.syrivel.im.prsenter.ZhiFuMiMaPrsenter;

public class ZhiFuMiMaActivity extends RxAppActivity<ZhiFuMiMaCallBack, ZhiFuMiMaPrsenter> {

    ImageView imageFanhui;
    TextView tvShezhijiaoyimima;
    RelativeLayout rlTitle;
    TextView tv1;
    TextView tv2;
    TextView tv3;
    TextView tv4;
    TextView tv5;
    TextView tv6;
    TextView tv7;
    TextView tv8;
    TextView tv9;
    TextView tv0;
    RelativeLayout rlShanchu;


    @Override
    protected int getResLayout() {
        return R.layout.activity_zhifumima;
    }

    @Override
    public ZhiFuMiMaPrsenter initPresenter() {
        // The activity's type parameters tie it to ZhiFuMiMaPrsenter and ZhiFuMiMaCallBack, so a
        // new instance of that presenter is returned.
        return new ZhiFuMiMaPrsenter();
    }

    @Override
    protected void intView() {
    }


    @Override
    public void doNext(long arg1) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }


    public void onViewClicked(View view) {
        // Dispatch is by id. tv_shezhijiaoyimima is matched but only breaks, and tv0 to tv9 and
        // rl_shanchu have no case, so taps on them change nothing.
        switch (view.getId()) {
            case R.id.image_fanhui:

                finish();
                break;
            case R.id.tv_shezhijiaoyimima:
                break;
        }
    }
}
