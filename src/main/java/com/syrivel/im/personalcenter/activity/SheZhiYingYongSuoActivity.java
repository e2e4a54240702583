/*
 * Lets the user set a gesture lock pattern by drawing it twice on a grid view placed inside
 * gestureContainer. The first draw of at least 4 characters is kept in mFirstPassword and shown on
 * lockIndicator. Each later valid draw is compared with it, and on a match the pattern is sent
 * with uid and token through the presenter. The presenter answers through gestureSuccesss or
 * gestureFail. On success the pattern and an enabled flag are written to the "logintext"
 * preferences and the screen closes.
 */
package com.syrivel.im.personalcenter.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.syrivel.im.R;
import com.syrivel.im.base.RxAppActivity;
import com.syrivel.im.callback.SheZhiYingYongSuoCall;
import com.syrivel.im.net.MapProcessingUtils;
import com.syrivel.im.prsenter.SheZhiYingYongSuoPrsenter;
import com.syrivel.im.shoushimima.widget.GestureContentView;
import com.syrivel.im.shoushimima.widget.GestureDrawline;
import com.syrivel.im.shoushimima.widget.LockIndicator;
import com.syrivel.im.utils.HuoQuDiZhi;

import java.util.Map;
import java.util.TreeMap;

/**
 * @功能: 手势密码锁
 */
public class SheZhiYingYongSuoActivity extends RxAppActivity<SheZhiYingYongSuoCall, SheZhiYingYongSuoPrsenter>  implements SheZhiYingYongSuoCall {
    ImageView imageFanhui;
    TextView tvTitle;
    RelativeLayout rltitle;
    LockIndicator lockIndicator;
    TextView textTip;
    LinearLayout gestureTipLayout;
    FrameLayout gestureContainer;
    TextView textReset;
    RelativeLayout rlFanhui;
    private String mParamSetUpcode = null;
    private String mParamPhoneNumber;


    private int mParamIntentCode;

    private GestureContentView mGestureContentView;
    /**
     * True until the first draw that passes the length check is handled; after that, every valid
     * draw is compared with mFirstPassword instead of being stored.
     */
    private boolean mIsFirstInput = true;
    /**
     * Name of the preferences file that gestureSuccesss writes the pattern and the enabled flag
     * to.
     */
    private final static String fileName = "logintext";
    /**
     * Pattern from the first valid draw; it is the value submitted to the presenter and later
     * saved to preferences.
     */
    private String mFirstPassword = null;
    private String mConfirmPassword = null;

    @Override
    public SheZhiYingYongSuoPrsenter initPresenter() {
        return new SheZhiYingYongSuoPrsenter();
    }

    @Override
    protected void intView() {
        // 初始化一个显示各个点的viewGroup

        mGestureContentView = new GestureContentView(this, false, "", new GestureDrawline.GestureCallBack() {

            @Override
            public void onGestureCodeInput(String inputCode) {
                // Empty draws or draws shorter than 4 characters are cleared at once and return
                // before mIsFirstInput changes, so the user stays in the same step.
                if (!isInputPassValidate(inputCode)) {
                    textTip.setText(Html.fromHtml("<font color='#c70c1e'>最少链接4个点, 请重新输入</font>"));
                    mGestureContentView.clearDrawlineState(0L);
                    return;
                }
                // First step: keep the pattern, show it on the indicator and clear the grid
                // immediately so the confirming draw starts empty.
                if (mIsFirstInput) {
                    mFirstPassword =inputCode;
                    updateCodeList(inputCode);
                    mGestureContentView.clearDrawlineState(0L);
                    textReset.setClickable(true);
                    textReset.setText("重新设置手势密码");
                } else {
                    // Second step: only an exact string match submits. The uid and token come from
                    // the cached user bean, and the sorted map passes through MapProcessingUtils
                    // before the presenter call.
                    if (inputCode.equals(mFirstPassword)) {
                        Map<String, String> map = new TreeMap<>();
                        map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
                        map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
                        map.put("gesture", mFirstPassword);
                        presenter.gesture(MapProcessingUtils.getInstance().getMap(map));
                        Log.i("charge password", "gesture submitted");
                    } else {
                        // On a mismatch mFirstPassword is kept, so the next valid draw is compared
                        // with the same first pattern again.
                        textTip.setText(Html.fromHtml("<font color='#c70c1e'>与上一次绘制不一致，请重新绘制</font>"));
                        // 左右移动动画
                        Animation shakeAnimation = AnimationUtils.loadAnimation(
                                SheZhiYingYongSuoActivity.this, R.anim.shake);
                        textTip.startAnimation(shakeAnimation);
                        // 保持绘制的线，1.3秒后清除
                        mGestureContentView.clearDrawlineState(1300L);
                    }
                }
                // Runs after both branches, so from here on each valid draw is treated as a
                // confirmation attempt.
                mIsFirstInput = false;
            }

            @Override
            public void checkedSuccess() {
            }

            @Override
            public void checkedFail() {
            }
        });
        // 设置手势解锁显示到界面
        mGestureContentView.setParentView(gestureContainer);
        // Resets the indicator with an empty path before any draw has been made.
        updateCodeList("");
    }

    /**
     * 更新状态与提示
     */
    private void updateCodeList(String inputCode) {
        lockIndicator.setPath(inputCode);
    }

    /**
     * 检查输入的密码是否符合要求
     */
    private boolean isInputPassValidate(String inputPassword) {
        // Example: null or "" fails through TextUtils.isEmpty, "123" fails on length, and "1234"
        // passes.
        if (TextUtils.isEmpty(inputPassword) || inputPassword.length() < 4) {
            return false;
        }
        return true;
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_shezhiyinyongsuo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void doNext(long number) {

    }


    /**
     * Wired to the back area rl_fanhui by the binding class; it closes the screen without saving
     * anything.
     */
    public void onViewClicked() {
        finish();
    }


    @Override
    public void gestureSuccesss(String msg) {
        showToast("设置成功");
        // Saves the confirmed pattern under "psdtype" and sets "yingyongsuo" to true. commit
        // writes synchronously, so both values are stored before finish runs.
        SharedPreferences.Editor editor = SheZhiYingYongSuoActivity.this.getSharedPreferences(fileName, MODE_PRIVATE).edit();
        editor.putString("psdtype", mFirstPassword);
        editor.putBoolean("yingyongsuo",true);
        editor.commit();
        mGestureContentView.clearDrawlineState(0L);
        finish();

    }

    @Override
    public void gestureFail(String msg) {
        // Only shows the message. The first pattern and the confirming step are kept, so drawing
        // the same pattern again resubmits it.
        showToast(msg);
    }
}
