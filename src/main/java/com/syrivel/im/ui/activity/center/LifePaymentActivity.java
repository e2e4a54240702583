/*
 * Life-payment menu in which each of the five bound buttons goes to one handler. That handler only
 * shows a maintenance notice, whichever button was tapped.
 */
package com.syrivel.im.ui.activity.center;

import android.view.View;

import butterknife.OnClick;

import com.syrivel.im.R;
import com.syrivel.im.base.BaseActivity;

public class LifePaymentActivity extends BaseActivity {


    @Override
    public int getResId() {
        return R.layout.activity_life_payment;
    }


    @OnClick({R.id.recharge, R.id.bill, R.id.gas, R.id.travel, R.id.service})
    public void onViewClicked(View view) {
        toast("供货商系统维护中");
        view.getId();
    }
}
