/*
 * Lets the user replace the saved gesture pattern in three stages: match the old pattern, draw a
 * new one, then draw it again to confirm. The pattern locker's onComplete callback drives every
 * stage. Two fields carry the state between drawings: oldPwdVerified gates the first stage, and
 * firstDrawnPwd holds the first new drawing, where empty means none yet. Patterns are compared and
 * stored as the toString form of the hit point list. The settings record is read once in
 * initWidget and written back only when both new drawings match, and onPwdVerified offers a second
 * way past the first stage.
 */
package com.syrivel.im.ui.activity.center;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.ihsg.patternlocker.PatternIndicatorView;
import com.github.ihsg.patternlocker.PatternLockerView;
import com.github.ihsg.patternlocker.OnPatternChangedListener;
import com.syrivel.im.R;
import com.syrivel.im.base.BaseActivity;
import com.syrivel.im.entity.SettingInfo;
import com.syrivel.im.presenter.StatePresenter;
import com.syrivel.im.presenter.BasePresenter;
import com.syrivel.im.ui.widget.PwdPopWindow;
import com.syrivel.im.util.ChatDatabase;
import com.syrivel.im.view.VerifyGestureView;

import java.util.List;

public class UpdateGestureActivity extends BaseActivity<StatePresenter> implements VerifyGestureView {

    @BindView(R.id.indicatorView)
    PatternIndicatorView indicatorView;
    @BindView(R.id.tip)
    TextView tip;
    @BindView(R.id.lockView)
    PatternLockerView lockView;

    /**
     * Read in initWidget; its gesturePwd is both the pattern checked in the first stage and the
     * field overwritten on success.
     */
    private SettingInfo settingInfo;
    //绘制的手势密码
    private String firstDrawnPwd;
    /**
     * Once true it is never reset, so every later completed pattern is treated as part of the
     * new-pattern stage.
     */
    private boolean oldPwdVerified=false;

    /**
     * On true this gives the same prompt as matching the old pattern. On false it only shows an
     * error and leaves the flag false.
     */
    @Override
    public void onPwdVerified(boolean verified) {
        if (verified){
            oldPwdVerified=true;
            tip.setText("请绘制新的手势密码");
            tip.setTextColor(getResources().getColor(R.color.chat_record_subscriber2_col));
        }else {
            tip.setText("支付密码错误");
            tip.setTextColor(getResources().getColor(R.color.text_red));
        }
    }

    @Override
    public BasePresenter initPresenter() {
        return new StatePresenter(this);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        // onComplete dereferences settingInfo, so this lookup must happen before the lock view can
        // report a finished pattern.
        settingInfo= ChatDatabase.findSetting();

        lockView.setOnPatternChangedListener(new OnPatternChangedListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onComplete(PatternLockerView patternLockerView, List<Integer> list) {
                // The indicator mirrors every completed drawing, including ones rejected below.
                indicatorView.updateState(list,false);
                // Patterns of four points or more get past here, as when setting one; fewer take
                // the else branch.
                if (list.size()>=4){
                    //密码验证
                    if (!oldPwdVerified){
                        // The saved value is compared as text. For example, points 0, 1, 2, 5 give
                        // "[0, 1, 2, 5]", the same form that is written when the new pattern is
                        // saved.
                        if (TextUtils.equals(settingInfo.gesturePwd,list.toString())){
                            oldPwdVerified=true;
                            tip.setText("请绘制新的手势密码");
                            tip.setTextColor(getResources().getColor(R.color.chat_record_subscriber2_col));
                        }else {
                            tip.setText("原手势密码不正确，请重新绘制");
                            tip.setTextColor(getResources().getColor(R.color.text_red));
                        }
                    }else {
                        // isEmpty covers both the initial null and the "" set after a mismatched
                        // confirmation.
                        if (TextUtils.isEmpty(firstDrawnPwd)){
                            firstDrawnPwd=list.toString();
                            lockView.clearHitState();
                            tip.setText("请再次绘制手势密码");
                            tip.setTextColor(getResources().getColor(R.color.chat_record_subscriber2_col));
                        }else{
                            //进行密码校验
                            if (TextUtils.equals(firstDrawnPwd,list.toString())){
                                // This is the only place the pattern is persisted, and only after
                                // two identical drawings.
                                settingInfo.gesturePwd=list.toString();
                                ChatDatabase.saveEntity(settingInfo);
                                toast("手势密码修改成功");
                                finish();
                            }else {
                                // Discarding the first drawing makes the next completion start a
                                // fresh pair instead of being compared with the rejected one.
                                firstDrawnPwd="";
                                tip.setText("两次绘制不相同，请重新绘制");
                                tip.setTextColor(getResources().getColor(R.color.text_red));
                                lockView.updateStatus(false);
                            }
                        }
                    }
                }else { //密码长度不够
                    tip.setText("至少连接4个点，请重新绘制");
                    tip.setTextColor(getResources().getColor(R.color.text_red));
                    lockView.updateStatus(false);
                }
            }

            @Override
            public void onStart(PatternLockerView patternLockerView) {

            }

            @Override
            public void onChange(PatternLockerView patternLockerView, List<Integer> list) {

            }

            @Override
            public void onClear(PatternLockerView patternLockerView) {

            }
        });
    }

    @Override
    public int getResId() {
        return R.layout.activity_update_gesture;
    }

    /**
     * The forgot-pattern row opens a PwdPopWindow anchored to the lock view; what was entered goes
     * to a GesturePwdListener built with this activity.
     */
    @OnClick(R.id.lay_forget)
    public void onViewClicked() {
        PwdPopWindow window=new PwdPopWindow(this);
        window.setOnCodeClickListener(new GesturePwdListener(this));
        window.showWithAmount(lockView,getWindow(),null,false);
    }
}
