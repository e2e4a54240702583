/*
 * Logout confirmation screen. Tapping tv_quxiao or the llbeijin background just closes it. Tapping
 * tv_quding wipes the "USER" preferences, empties AppContent.arrayList and closes the
 * WebSocketManager connection. It then opens LogInActivity as the only activity in a fresh task.
 * The ViewBinding routes all three clicks to onViewClicked(View).
 */
package com.syrivel.im.personalcenter.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.syrivel.im.AppContent;
import com.syrivel.im.R;
import com.syrivel.im.base.RxAppActivity;
import com.syrivel.im.base.BasePresenter;
import com.syrivel.im.login.activity.LogInActivity;
import com.syrivel.im.utils.WebSocketManager;

public class TuiChuDengLuTiShiKuang extends RxAppActivity {

    TextView tvQuxiao;
    TextView tvQuding;
    RelativeLayout llbeijin;

    @Override
    public BasePresenter initPresenter() {
        // An empty anonymous BasePresenter, since this screen makes no requests.
        return new BasePresenter() {
        };
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_tuichudenglutishikuang;
    }

    @Override
    protected void intView() {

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
            case R.id.tv_quxiao:
                finish();
                break;
            case R.id.tv_quding:
                //清除用户信息
                SharedPreferences sharedPreferences = context.getSharedPreferences("USER", Context.MODE_APPEND);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.clear();
                // commit writes synchronously, so the wipe is stored before the login screen
                // starts.
                editor.commit();
                AppContent.arrayList.clear();
                WebSocketManager.getInstance().close();
                Intent intent = new Intent(TuiChuDengLuTiShiKuang.this, LogInActivity.class);
                // NEW_TASK with CLEAR_TASK finishes every activity in the task. Back from the
                // login screen therefore cannot return to screens opened before logout.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                break;
            case R.id.llbeijin:
                finish();
                break;
        }
    }
}
