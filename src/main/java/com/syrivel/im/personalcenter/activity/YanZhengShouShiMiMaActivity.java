/*
 * Checks the user's gesture pattern at login. intView reads the stored pattern from the logintext
 * preferences under psdtype. It then builds a GestureContentView in gesture_container that reports
 * results to gestureCallBack. A correct pattern shows a toast and finishes the screen, and a wrong
 * one shows a red tip that shakes. Pressing back calls AppContent.finishActivity and ends the
 * process with System.exit 200 ms later, rather than returning to an earlier screen.
 */
package com.syrivel.im.personalcenter.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syrivel.im.AppContent;
import com.syrivel.im.R;
import com.syrivel.im.base.RxAppActivity;
import com.syrivel.im.callback.YanZhengShouShiMiMaCallBack;
import com.syrivel.im.prsenter.YanZhengShouShiMiMaPrsenter;
import com.syrivel.im.shoushimima.widget.GestureContentView;
import com.syrivel.im.shoushimima.widget.GestureDrawline;
import com.syrivel.im.shoushimima.widget.LockIndicator;

import java.util.concurrent.TimeUnit;

import rx.Observable;

//登录时的验证手势密码
public class YanZhengShouShiMiMaActivity extends RxAppActivity<YanZhengShouShiMiMaCallBack, YanZhengShouShiMiMaPrsenter> {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rltitle)
    RelativeLayout rltitle;
    @BindView(R.id.lock_indicator)
    LockIndicator lockIndicator;
    @BindView(R.id.text_tip)
    TextView textTip;
    @BindView(R.id.gesture_tip_layout)
    LinearLayout gestureTipLayout;
    @BindView(R.id.gesture_container)
    FrameLayout gestureContainer;
    @BindView(R.id.text_reset)
    TextView textReset;
    private GestureContentView mGestureContentView;

    @Override
    public YanZhengShouShiMiMaPrsenter initPresenter() {
        return new YanZhengShouShiMiMaPrsenter();
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_yanzhengshoushimima;
    }

    @Override
    public void doNext(long aLong) {

    }

    @Override
    protected void intView() {
        SharedPreferences sharedPreferences = super.getSharedPreferences("logintext",
                MODE_PRIVATE);
        // getString returns null when psdtype was never stored, and that null goes straight into
        // GestureContentView.
        String ges = sharedPreferences.getString("psdtype", null);
        mGestureContentView = new GestureContentView(this, true, ges,
                gestureCallBack);
        mGestureContentView.setParentView(gestureContainer);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Field initializers run when the activity is constructed, so this callback already exists
     * when intView passes it on. mGestureContentView, which the callback uses, is assigned in
     * intView when the gesture view is attached.
     */
    private GestureDrawline.GestureCallBack gestureCallBack = new GestureDrawline.GestureCallBack() {
        @Override
        public void onGestureCodeInput(String inputCode) {

        }

        @Override
        public void checkedSuccess() {
            mGestureContentView.clearDrawlineState(0L);
            showToast("密码正确");
            finish();
        }

        @Override
        public void checkedFail() {
            mGestureContentView.clearDrawlineState(1300L);
            // The tip is made visible on every failure. It then gets red HTML text saying the
            // password is wrong, and R.anim.shake is played on it.
            textTip.setVisibility(View.VISIBLE);
            textTip.setText(Html.fromHtml("<font color='#c70c1e'>密码错误</font>"));
            Animation shake = AnimationUtils.loadAnimation(YanZhengShouShiMiMaActivity.this, R.anim.shake);
            textTip.startAnimation(shake);
        }
    };


    //按物理返回键退出
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // On back, System.exit runs 200 ms after finishActivity, on RxJava's timer scheduler. The
        // super result is still returned.
        if (keyCode == event.KEYCODE_BACK) {
            AppContent.finishActivity();
            Observable.timer(200, TimeUnit.MILLISECONDS)
                    .subscribe(aLong -> {
                        System.exit(0);
                    });
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Key release takes the same exit path as key press. Whichever System.exit fires first
        // ends the process.
        if (keyCode == event.KEYCODE_BACK) {
            AppContent.finishActivity();
            Observable.timer(200, TimeUnit.MILLISECONDS)
                    .subscribe(aLong -> {
                        System.exit(0);
                    });
        }
        return super.onKeyUp(keyCode, event);
    }
}
