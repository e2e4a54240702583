/*
 * Shows an account settings screen that opens a different activity for each tapped row and keeps a
 * checkbox in step with an on/off flag stored in shared preferences. onResume reloads the flag
 * from the "logintext" file into isyiyongsuo and the checkbox. onViewClicked either starts a
 * screen or, when the flag is on, asks the presenter to turn it off. The presenter then calls
 * gestureSuccesss or gestureFail, which update the preference and the checkbox. The views are
 * assigned by ButterKnife in onCreate.
 */
package com.syrivel.im.personalcenter.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.syrivel.im.R;
import com.syrivel.im.base.RxAppActivity;
import com.syrivel.im.callback.AnQuanZhuYeCallBack;
import com.syrivel.im.net.MapProcessingUtils;
import com.syrivel.im.prsenter.AnQuanZhuYePrsenter;
import com.syrivel.im.utils.HuoQuDiZhi;

import java.util.Map;
import java.util.TreeMap;

public class AnQuanZhuYeActivity extends RxAppActivity<AnQuanZhuYeCallBack, AnQuanZhuYePrsenter> implements AnQuanZhuYeCallBack {




    /**
     * The view fields are package-private so the ViewBinding class in this package can assign them
     * and later clear them.
     */
    ImageView imageFanhui;

    RelativeLayout rltitle;

    TextView tvZhuxiaozhanghao;

    RelativeLayout rlFanhui;


    CheckBox checkBoxYingyongsuo;
    LinearLayout llZhifumima;
    LinearLayout llGenghuanshoujihao;
    LinearLayout llWangjidenglumima;
    LinearLayout llXiugaidenglumima;
    TextView tvTitle;
    /**
     * Copy of the stored "yingyongsuo" preference; every onResume overwrites it from preferences.
     */
    private boolean isyiyongsuo;
    /**
     * Set in onResume, which runs before any click, so gestureSuccesss can write through it.
     */
    private SharedPreferences share;


    @Override
    protected int getResLayout() {
        return R.layout.activity_anquanzhuye;
    }


    @Override
    public AnQuanZhuYePrsenter initPresenter() {
        return new AnQuanZhuYePrsenter();
    }

    @Override
    protected void intView() {


    }


    @Override
    protected void onResume() {
        super.onResume();
        share = context.getSharedPreferences("logintext", Context.MODE_PRIVATE);
        isyiyongsuo = share.getBoolean("yingyongsuo", false);
        checkBoxYingyongsuo.setChecked(isyiyongsuo);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    public void onViewClicked(View view) {
        // Stays null in the cases that only finish or only send a request, so nothing is started
        // below.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.rl_fanhui:
                finish();

                break;
            case R.id.tv_zhuxiaozhanghao:
                intent = new Intent(this, ZhuXiaoZhangHaoActivity.class);

                break;
            case R.id.check_box_yingyongsuo:
                // The click has already toggled the checkbox, so the flag, not the box, holds the
                // state before the tap and picks the action.
                if (isyiyongsuo) {
                    Map<String, String> map = new TreeMap<>();
                    map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
                    map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
                    // A gesture value of "0" asks for the setting to be turned off; the preference
                    // changes only once gestureSuccesss reports success.
                    map.put("gesture", "0");
                    presenter.gesture(MapProcessingUtils.getInstance().getMap(map));
                } else {
                    // Set before the setup screen opens, but onResume reloads it from preferences
                    // on return, so afterwards it holds whatever the preference then says.
                    isyiyongsuo = true;
                    intent = new Intent(this, SheZhiYingYongSuoActivity.class);

                }
                break;
            case R.id.ll_zhifumima:
                intent = new Intent(this, SheZhiJiaoYiMIMaActivity.class);

                break;
            case R.id.ll_genghuanshoujihao:
                intent = new Intent(this, GengHuanShouJiHaoActivity.class);

                break;
            case R.id.ll_wangjidenglumima:
                intent = new Intent(this, CHongZhiDengLuMiMaActivity.class);

                break;
            case R.id.ll_xiugaidenglumima:
                intent = new Intent(this, XiuGaiDengLuMiMaActivity.class);

                break;
        }
        if (intent != null) {
            startActivity(intent);
        }
    }


    @Override
    public void doNext(long number) {

    }

    @Override
    public void gestureSuccesss(String data) {
        isyiyongsuo = false;
        SharedPreferences.Editor edit = share.edit();
        edit.putBoolean("yingyongsuo", isyiyongsuo);
        // commit writes synchronously, so the next onResume reads false.
        edit.commit();
        checkBoxYingyongsuo.setChecked(isyiyongsuo);
    }

    @Override
    public void gestureFail(String string) {
        // Restores the state from before the tap: the click toggled the checkbox, while a failure
        // leaves the flag unchanged.
        checkBoxYingyongsuo.setChecked(isyiyongsuo);
        showToast(string);
    }


}
