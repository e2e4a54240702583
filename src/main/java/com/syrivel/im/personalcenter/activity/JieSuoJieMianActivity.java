package com.syrivel.im.personalcenter.activity;

import com.syrivel.im.R;
import com.syrivel.im.base.RxAppActivity;
import com.syrivel.im.callback.JieSuoJieMianCallBack;
import com.syrivel.im.prsenter.JieSuoJieMianPrsenter;

/**
 * Gives RxAppActivity only its layout and a new presenter. intView and doNext are empty, so the
 * screen shows the layout and loads no data.
 */
public class JieSuoJieMianActivity extends RxAppActivity<JieSuoJieMianCallBack, JieSuoJieMianPrsenter> {


    @Override
    public JieSuoJieMianPrsenter initPresenter() {
        return new JieSuoJieMianPrsenter();
    }

    @Override
    protected void intView() {

    }

    @Override
    public void doNext(long t) {

    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_jiesuojiemian;
    }
}
