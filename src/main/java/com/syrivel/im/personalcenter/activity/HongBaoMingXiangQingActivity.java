/*
 * Gives RxAppActivity only the layout and a new presenter. intView and doNext are empty, so this
 * screen shows the static layout and loads no data.
 */
package com.syrivel.im.personalcenter.activity;

import com.syrivel.im.R;
import com.syrivel.im.base.RxAppActivity;
import com.syrivel.im.callback.HongBaoMingXiangQingCallBack;
import com.syrivel.im.prsenter.HongBaoMingXiangQingPrsenter;

public class HongBaoMingXiangQingActivity extends RxAppActivity<HongBaoMingXiangQingCallBack, HongBaoMingXiangQingPrsenter> {


    @Override
    public HongBaoMingXiangQingPrsenter initPresenter() {
        return new HongBaoMingXiangQingPrsenter();
    }

    @Override
    protected void intView() {

    }

    @Override
    public void doNext(long t) {

    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_hongbaimingxixiangqing;
    }
}
