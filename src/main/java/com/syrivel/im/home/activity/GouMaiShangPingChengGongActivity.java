/*
 * Shows the purchase success screen. Its only action is the back control: onViewClicked posts a
 * new GouMaiShangPingChengGongBean on the default EventBus, so subscribers elsewhere learn of the
 * purchase, and then closes the screen.
 */
package com.syrivel.im.home.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.syrivel.im.R;
import com.syrivel.im.base.RxAppActivity;
import com.syrivel.im.callback.GouMaiShangPingChengGongCallBack;
import com.syrivel.im.home.bean.GouMaiShangPingChengGongBean;
import com.syrivel.im.prsenter.GouMaiShangPingChengGongPrsenter;

import org.greenrobot.eventbus.EventBus;

public class GouMaiShangPingChengGongActivity extends RxAppActivity<GouMaiShangPingChengGongCallBack, GouMaiShangPingChengGongPrsenter> {


    ImageView imageFanhui;
    RelativeLayout rlFanhui;
    RelativeLayout rltitle;


    @Override
    public GouMaiShangPingChengGongPrsenter initPresenter() {
        return new GouMaiShangPingChengGongPrsenter();
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_goumaichenggong;
    }

    @Override
    protected void intView() {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding after super.onCreate fills the view fields and attaches the back listener
        // through the binding class.
        ButterKnife.bind(this);
    }

    public void onViewClicked() {
        // The bean is posted empty; subscribers react to its type alone.
        GouMaiShangPingChengGongBean gouMaiShangPingChengGongBean = new GouMaiShangPingChengGongBean();
        EventBus.getDefault().post(gouMaiShangPingChengGongBean);
        finish();
    }




    @Override
    public void doNext(long number) {

    }
}
