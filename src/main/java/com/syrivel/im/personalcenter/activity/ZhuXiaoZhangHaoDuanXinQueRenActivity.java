/*
 * Lets the user enter the code sent for their stored mobile number and, once the entry is
 * complete, submits it through presenter.logout. A one-minute countdown with one-second ticks
 * starts in intView. onTick and onFinish keep ischongxihuoqu and the shown count in step, and the
 * resend text requests a new code only after the countdown has finished. On success the saved
 * "USER" preferences are cleared, the socket is closed and LogInActivity replaces the whole task;
 * on failure the screen closes. The views come from
 * ZhuXiaoZhangHaoDuanXinQueRenActivity_ViewBinding, which also routes clicks to onViewClicked.
 */
package com.syrivel.im.personalcenter.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.syrivel.im.R;
import com.syrivel.im.base.RxAppActivity;
import com.syrivel.im.callback.ZhuXiaoZhangHaoDuanXinQueRenCallBack;
import com.syrivel.im.login.activity.LogInActivity;
import com.syrivel.im.net.MapProcessingUtils;
import com.syrivel.im.prsenter.ZhuXiaoZhangHaoDuanXinQueRenPrsenter;
import com.syrivel.im.utils.HuoQuDiZhi;
import com.syrivel.im.utils.MyCountDownTimer;
import com.syrivel.im.utils.WebSocketManager;
import com.syrivel.im.view.VerifyCodeView;

import java.util.Map;
import java.util.TreeMap;

public class ZhuXiaoZhangHaoDuanXinQueRenActivity extends RxAppActivity<ZhuXiaoZhangHaoDuanXinQueRenCallBack, ZhuXiaoZhangHaoDuanXinQueRenPrsenter> implements MyCountDownTimer.MyCountDownTimerInterface, ZhuXiaoZhangHaoDuanXinQueRenCallBack {
    ImageView imageFanhui;
    TextView tvPhone;
    TextView tvDaojishi;
    VerifyCodeView verifycodeview;
    TextView tvChognxinhuoquyanzhengma;
    LinearLayout llTankuang;

    /**
     * Created in intView, restarted on each resend and cancelled in onDestroy.
     */
    private MyCountDownTimer timer;
    /**
     * Holds the latest tick text for the wait message; it is empty until the first tick arrives.
     */
    private String millisUntilFinished = "";
    /**
     * Becomes true only in onFinish; each tick sets it back to false, so resending is blocked
     * while the countdown runs.
     */
    private boolean ischongxihuoqu = false;

    @Override
    public ZhuXiaoZhangHaoDuanXinQueRenPrsenter initPresenter() {
        return new ZhuXiaoZhangHaoDuanXinQueRenPrsenter();
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_zhuxiaozhanghaoduanxinqueren;
    }

    @Override
    protected void intView() {
        // Shows the number the code was requested for, read from the same stored user info the
        // previous screen used.
        tvPhone.setText(HuoQuDiZhi.getInstance().getUserInfoBean().getMobile());
        verifycodeview.setInputCompleteListener(new VerifyCodeView.InputCompleteListener() {
            // Fires when the code view reports a complete entry; this request carries uid and
            // token from the stored user instead of the mobile number.
            @Override
            public void inputComplete() {
                String phoneNum = verifycodeview.getEditContent();
                // TreeMap keeps its keys sorted, so the map reaches getMap in the order code,
                // token, type, uid.
                Map<String,String> map = new TreeMap<>();
                map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
                map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
                map.put("code", phoneNum);
                map.put("type", "7");
                // The presenter answers through logoutSuccesss or logoutFail.
                presenter.logout(MapProcessingUtils.getInstance().getMap(map));
            }

            @Override
            public void invalidContent() {

            }
        });
        // 60000 ms in total with a tick every 1000 ms, so there are about sixty ticks before
        // onFinish.
        timer = new MyCountDownTimer(DateUtils.MINUTE_IN_MILLIS, DateUtils.SECOND_IN_MILLIS);
        // The activity receives onTick and onFinish, which update the countdown text and the
        // resend flag.
        timer.setMyCountDownTimerInterface(this);
        timer.start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops ticks from reaching the views of a destroyed activity; the null check
        // covers destruction before intView created the timer.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_fanhui:
                finish();
                break;
            case R.id.verifycodeview:
                // Tapping the code view raises the keyboard for typing.
                showKeyboard();
                break;
            case R.id.tv_chognxinhuoquyanzhengma:
                // For example, twenty seconds in, the flag is still false, so the toast shows the
                // stored tick text. After onFinish, a new code is requested and the countdown
                // starts again.
                if (ischongxihuoqu) {
                    Map<String,String> map = new TreeMap<>();
                    map.put("mobile", HuoQuDiZhi.getInstance().getUserInfoBean().getMobile());
                    map.put("type", "7");
                    presenter.getCode(MapProcessingUtils.getInstance().getMap(map));
                    // The restarted countdown's next tick sets the flag back to false.
                    timer.start();
                } else {
                    showToast(millisUntilFinished + "秒之后才能重新获取");
                }
                break;
        }
    }

    @Override
    public void onTick(String millisUntilFinished) {
        this.millisUntilFinished = millisUntilFinished;
        ischongxihuoqu = false;
        tvDaojishi.setText(millisUntilFinished);
    }

    @Override
    public void onFinish() {
        ischongxihuoqu = true;
        tvDaojishi.setText("0");
    }

    @Override
    public void doNext(long number) {

    }

    @Override
    public void logoutSuccesss(String message) {
        showToast(message);
        // Clears every entry stored under "USER"; commit writes synchronously, so the entries are
        // gone before the login screen opens.
        SharedPreferences userInfo = context.getSharedPreferences("USER", MODE_APPEND);
        SharedPreferences.Editor editor = userInfo.edit();
        editor.clear();
        editor.commit();
        // Closes the socket connection held by WebSocketManager for the signed-out session.
        WebSocketManager.getInstance().close();
        Intent intent = new Intent(ZhuXiaoZhangHaoDuanXinQueRenActivity.this, LogInActivity.class);
        // NEW_TASK together with CLEAR_TASK removes every activity of the task, so Back cannot
        // return to the screens of the previous session.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void logoutFail(String message) {
        showToast(message);
        // Clears the entered code; the screen then closes and returns to the previous one.
        verifycodeview.chear();
        finish();
    }

    @Override
    public void getCodeSuccesss(String message) {
        // The resend request succeeded; the countdown was already restarted when the request was
        // made.
        showToast(message);
    }

    @Override
    public void getCodeFail(String message) {
        showToast(message);
    }
}
