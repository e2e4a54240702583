/*
 * Asks the user to draw their gesture pattern, or to enter a password instead, and acts on the
 * result. The intent's "type" extra sets the mode. Mode 0 is a mandatory check with no way back,
 * where a failed password closes every activity. A nonzero mode is an on/off settings change:
 * success saves gesture on for 1 and off for any other value, and turning it on also turns
 * fingerprint off. The pattern path and the password path through onVerifyResult apply the same
 * success rules.
 */
package com.syrivel.im.ui.activity.center;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.ihsg.patternlocker.PatternIndicatorView;
import com.github.ihsg.patternlocker.PatternLockerView;
import com.github.ihsg.patternlocker.OnPatternChangedListener;
import com.syrivel.im.R;
import com.syrivel.im.base.BaseActivity;
import com.syrivel.im.base.MApplication;
import com.syrivel.im.entity.SettingInfo;
import com.syrivel.im.presenter.BasePresenter;
import com.syrivel.im.presenter.StatePresenter;
import com.syrivel.im.ui.widget.PwdPopWindow;
import com.syrivel.im.util.ChatDatabase;
import com.syrivel.im.view.VerifyGestureView;

import java.util.List;

public class VerifyGestureActivity extends BaseActivity<StatePresenter> implements VerifyGestureView {

    @BindView
    TextView tip;
    @BindView
    PatternLockerView lockView;
    @BindView
    PatternIndicatorView indicatorView;
    @BindView
    ImageView back;

    /**
     * 0 means the mandatory check; 1 turns gesture lock on; any other nonzero value turns it off.
     */
    private int mode = 0;

    /**
     * Stored settings, loaded in initWidget; they hold the saved pattern and the gesture and
     * fingerprint flags this screen updates.
     */
    private SettingInfo setting;

    @Override
    public void onVerifyResult(boolean verify) {
        if (verify) {
            if (mode != 0) {
                // Mode 1 stores true and any other nonzero mode stores false; fingerprint is
                // cleared only when gesture ends up on.
                setting.gesture = mode == 1;
                if (setting.gesture) {
                    setting.fingerprint=false;
                }
                ChatDatabase.saveEntity(setting);
            }
            finish();
        } else {
            if (mode != 0) {
                finish();
            } else {
                MApplication.finishAllActivities();
            }
        }
    }

    @Override
    public BasePresenter.Attachable initPresenter() {
        return new StatePresenter(this);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        // A missing extra gives 0, so starting this screen without "type" makes the check
        // mandatory.
        mode = getIntent().getIntExtra("type", 0);
        setting=ChatDatabase.findSetting();
        if (mode == 0) {
            // In mode 0 the back arrow is hidden, and onBackPressed also does nothing, so the user
            // must pass the check.
            back.setVisibility(View.GONE);
        }
        lockView.setOnPatternChangedListener(new OnPatternChangedListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onComplete(PatternLockerView view, List<Integer> list) {
                // The indicator is updated to the drawn cells before any checks run.
                indicatorView.updateState(list, false);
                if (list.size() >= 4) {
                    // The pattern is matched by its list text, for example cells 0, 1, 2, 5
                    // compare as "[0, 1, 2, 5]", so the saved gesturePwd must use the same form.
                    if (TextUtils.equals(setting.gesturePwd, list.toString())) {
                        if (mode != 0) {
                            setting.gesture = mode == 1;
                            if (setting.gesture) {
                                setting.fingerprint=false;
                            }
                            ChatDatabase.saveEntity(setting);
                        }
                        finish();
                    } else {
                        tip.setText("手势密码错误");
                        tip.setTextColor(getResources().getColor(R.color.red));
                        // Marking the lock view as failed shows the wrong drawing without closing
                        // the screen, so the user can try again.
                        lockView.updateStatus(false);
                    }
                } else {
                    // Patterns with fewer than 4 cells are rejected before any comparison.
                    tip.setText("至少连接4个点，请重新绘制");
                    tip.setTextColor(getResources().getColor(R.color.red));
                    lockView.updateStatus(false);
                }

            }

            @Override
            public void onStart(PatternLockerView view) {

            }

            @Override
            public void onChange(PatternLockerView view, List<Integer> list) {

            }

            @Override
            public void onClear(PatternLockerView view) {

            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back does nothing in mode 0; in other modes it behaves normally.
        if (mode != 0) {
            super.onBackPressed();
        }
    }

    @OnClick({R.id.back, R.id.pwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.pwd:
                PwdPopWindow popWindow = new PwdPopWindow(this);
                // The password popup is anchored on the lock view, and its listener gets this
                // activity so it can act on the typed password.
                popWindow.setOnCodeClickListener(new VerifyGesturePwdListener(this));
                popWindow.showWithAmount(lockView, getWindow(), null, false);
                break;
        }
    }

    @Override
    public int getResId() {
        return R.layout.activity_verifygesture;
    }

}
