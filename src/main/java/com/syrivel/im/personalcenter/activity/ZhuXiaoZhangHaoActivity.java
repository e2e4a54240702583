/*
 * Shows a confirmation dialog and, when it is confirmed, asks the presenter for a code for the
 * stored mobile number. The presenter answers through the callback methods: getCodeSuccesss moves
 * on to ZhuXiaoZhangHaoDuanXinQueRenActivity, where the code is entered, and getCodeFail shows the
 * returned message. The view fields and the click routing to onViewClicked come from
 * ZhuXiaoZhangHaoActivity_ViewBinding, which ButterKnife.bind sets up in onCreate.
 */
package com.syrivel.im.personalcenter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.syrivel.im.R;
import com.syrivel.im.base.RxAppActivity;
import com.syrivel.im.callback.ZhuXiaoZhangHaoCallBack;
import com.syrivel.im.net.MapProcessingUtils;
import com.syrivel.im.progressdialog.AlertDialog;
import com.syrivel.im.prsenter.ZhuXiaoZhangHaoPrsenter;
import com.syrivel.im.utils.HuoQuDiZhi;

import java.util.Map;
import java.util.TreeMap;

public class ZhuXiaoZhangHaoActivity extends RxAppActivity <ZhuXiaoZhangHaoCallBack,ZhuXiaoZhangHaoPrsenter>implements ZhuXiaoZhangHaoCallBack{



    /**
     * Filled by the view binding when ButterKnife.bind runs; null before that and after unbind.
     */
    ImageView imageFanhui;
    TextView tvShenqingzhuxiao;

    @Override
    public ZhuXiaoZhangHaoPrsenter initPresenter() {
        return new ZhuXiaoZhangHaoPrsenter();
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_zhuxiaozhanghao;
    }

    /**
     * Nothing to prepare here, because the screen only reacts to clicks.
     */
    @Override
    protected void intView() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate because the lookup needs the activity's views to exist; the
        // fields stay null until this returns.
        ButterKnife.bind(this);
    }

    /**
     * Receives clicks from both bound views through the binding's listeners; any other id falls
     * through with no action.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_fanhui:
                finish();
                break;
            case R.id.tv_shenqingzhuxiao:
                AlertDialog dialog = new AlertDialog(this).builder();
                dialog.setTitle("确定注销账号?");
                // The request is sent from the 确定 button, which is set here through
                // setNegativeButton.
                dialog.setNegativeButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Map<String,String> map = new TreeMap<>();
                        // The mobile number comes from the stored user info; type "7" is passed as
                        // given and is also sent by the follow-up screen's requests.
                        map.put("mobile", HuoQuDiZhi.getInstance().getUserInfoBean().getMobile());
                        map.put("type", "7");
                        // The presenter replies through getCodeSuccesss or getCodeFail.
                        presenter.getCode(MapProcessingUtils.getInstance().getMap(map));
                    }
                });
                // The handler is empty, so this button sends no request.
                dialog.setPositiveButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                dialog.show();
                break;
        }
    }



    @Override
    public void doNext(long number) {

    }

    @Override
    public void getCodeSuccesss(String message) {
        // No extras are passed, because the next screen reads the mobile number from the stored
        // user info itself.
        startActivity(new Intent(ZhuXiaoZhangHaoActivity.this,ZhuXiaoZhangHaoDuanXinQueRenActivity.class));
    }

    @Override
    public void getCodeFail(String message) {
        // The user stays on this screen and can confirm again.
        showToast(message);
    }
}
