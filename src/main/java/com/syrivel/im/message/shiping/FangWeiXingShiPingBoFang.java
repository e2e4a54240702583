/*
 * Activity that uses the activity_fangweixing layout through its base class, supplies an empty
 * presenter and does nothing on view setup or on doNext ticks; its only own work is binding views
 * with ButterKnife after super.onCreate.
 */
package com.syrivel.im.message.shiping;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.syrivel.im.R;
import com.syrivel.im.base.RxAppActivity;
import com.syrivel.im.base.BasePresenter;

public class FangWeiXingShiPingBoFang extends RxAppActivity {

    @Override
    public BasePresenter initPresenter() {
        return new BasePresenter() {
        };
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_fangweixing;
    }

    @Override
    protected void intView() {
    }

    @Override
    public void doNext(long num) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
