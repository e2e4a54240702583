/*
 * Shows a screen whose only action is a tv_tuichu view that closes it. The base RxAppActivity
 * takes the presenter from initPresenter and the layout from getResLayout, then calls intView to
 * wire the views.
 */
package com.syrivel.im.login.activity;

import android.view.View;

import com.syrivel.im.R;
import com.syrivel.im.base.RxAppActivity;
import com.syrivel.im.callback.FengXianTiShiFengHaoCallBack;
import com.syrivel.im.prsenter.FengXianTiShiFengHaoPrsenter;

/**
 * 风险提示：账号已被封号(act 3)，只有提示和退出
 */
public class FengXianTiShiFengHaoActivity extends RxAppActivity<FengXianTiShiFengHaoCallBack, FengXianTiShiFengHaoPrsenter> implements FengXianTiShiFengHaoCallBack {

    @Override
    public FengXianTiShiFengHaoPrsenter initPresenter() {
        return new FengXianTiShiFengHaoPrsenter();
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_fengxiantishifenghao;
    }

    @Override
    protected void intView() {
        // finish() just closes this screen. Nothing is cleared and no other activity is started,
        // so whatever is beneath it in the back stack shows again.
        findViewById(R.id.tv_tuichu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Left empty, so any value passed to this callback has no effect on this screen.
     */
    @Override
    public void doNext(long number) {

    }
}
