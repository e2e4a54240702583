/*
 * Records a gesture unlock pattern by asking the user to draw it twice and saving it only when
 * both drawings match. The settings row is loaded once when the screen is set up. Each completed
 * drawing then goes through a small state machine keyed on firstPattern: empty means the first
 * drawing is expected, and a value means the drawing being checked is the confirmation. A match
 * writes the pattern into the settings, turns gesture unlock on, persists it and closes the
 * screen.
 */
package com.syrivel.im.ui.activity.center;

import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.github.ihsg.patternlocker.OnPatternChangedListener;
import com.github.ihsg.patternlocker.PatternIndicatorView;
import com.github.ihsg.patternlocker.PatternLockerView;
import com.syrivel.im.R;
import com.syrivel.im.base.BaseActivity;
import com.syrivel.im.entity.SettingInfo;
import com.syrivel.im.util.ChatDatabase;

import java.util.List;

public class SettingGestureActivity extends BaseActivity {

    @BindView(R.id.tip)
    TextView tip;
    @BindView(R.id.lockView)
    PatternLockerView lockView;
    @BindView(R.id.indicatorView)
    PatternIndicatorView indicatorView;

    /**
     * Holds the first accepted drawing as the list's string form, for example "[0, 1, 2, 5]". It
     * starts null and is reset to "" after a mismatch; TextUtils.isEmpty treats both as nothing
     * drawn yet.
     */
    private String firstPattern;
    /**
     * Loaded once in initWidget; the same instance is changed and saved when the pattern is
     * confirmed.
     */
    private SettingInfo settings;

    @Override
    public int getResId() {
        return R.layout.activity_setting_gesture;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        settings = ChatDatabase.findSetting();
        lockView.setOnPatternChangedListener(new OnPatternChangedListener() {
            @Override
            public void onStart(PatternLockerView patternLockerView) {

            }

            @Override
            public void onComplete(PatternLockerView patternLockerView, List<Integer> list) {
                // The indicator shows every finished drawing, including ones rejected just below.
                indicatorView.updateState(list, false);
                // Fewer than 4 dots is rejected without touching firstPattern. A 3-dot drawing [0,
                // 1, 2] during confirmation only shows the error, and the stored first drawing is
                // still kept.
                if (list.size() >= 4) {
                    if (TextUtils.isEmpty(firstPattern)) {
                        // The first valid drawing is stored and the pad is cleared so the user can
                        // draw the confirmation.
                        firstPattern = list.toString();
                        lockView.clearHitState();
                        tip.setText("请再次绘制手势密码");
                        tip.setTextColor(getResources().getColor(R.color.colorGray));
                    } else {
                        // The drawings are compared by their string form, so the same dots in a
                        // different order, such as [0, 1, 2, 5] against [5, 2, 1, 0], do not
                        // match.
                        if (!TextUtils.equals(firstPattern, list.toString())) {
                            // After a mismatch the whole entry starts over: the next valid drawing
                            // becomes a new first pattern.
                            firstPattern = "";
                            tip.setText("两次绘制不相同，请重新绘制");
                            tip.setTextColor(getResources().getColor(R.color.colorRed));
                            lockView.updateStatus(false);
                        } else {
                            // The confirmed pattern is stored in the same string form used for the
                            // comparison, and the gesture flag is set before the save.
                            settings.gesturePwd = list.toString();
                            settings.gesture = true;
                            ChatDatabase.saveEntity(settings);
                            finish();
                        }
                    }
                } else {
                    tip.setText("至少连接4个点，请重新绘制");
                    tip.setTextColor(getResources().getColor(R.color.colorRed));
                    lockView.updateStatus(false);
                }
            }

            @Override
            public void onChange(PatternLockerView patternLockerView, List<Integer> list) {

            }

            @Override
            public void onClear(PatternLockerView patternLockerView) {

            }
        });
    }
}
