/*
 * Lets the user choose a mute duration in seconds, either one of four presets or a custom
 * day/hour/minute value, and hands it back to the starting activity. Each preset tap shows only
 * its own check mark, clears the custom label and sets forbiddenSeconds. The custom row opens
 * ForbiddenPickerDialog, and showDuration takes a day/hour/minute value, marks the custom row and
 * computes the seconds. Submitting returns whatever forbiddenSeconds holds at that moment, so the
 * last choice made wins.
 */
package com.syrivel.im.ui.activity.chat;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syrivel.im.R;
import com.syrivel.im.base.BaseActivity;
import com.syrivel.im.ui.widget.ForbiddenPickerDialog;
import com.syrivel.im.util.TextHelper;

public class SettingForbiddenActivity extends BaseActivity {

    @BindView(R.id.img_one)
    ImageView imgOne;
    @BindView(R.id.img_two)
    ImageView imgTwo;
    @BindView(R.id.img_there)
    ImageView imgThere;
    @BindView(R.id.img_four)
    ImageView imgFour;
    @BindView(R.id.img_Other)
    ImageView imgOther;
    @BindView(R.id.tv_other)
    TextView tvOther;

    /**
     * Starts at 600 seconds, the first preset, so submitting without tapping anything returns ten
     * minutes.
     */
    private int forbiddenSeconds=10*60;

    @Override
    public int getResId() {
        return R.layout.activity_setting_forbidden;
    }

    @OnClick({R.id.img_one_layout, R.id.img_two_layout, R.id.img_there_layout, R.id.img_four_layout, R.id.custom_num, R.id.submit_forbidden})
    public void onViewClicked(View view) {
        // The four preset cases set 600, 3600, 43200 and 86400 seconds respectively, and each
        // hides the other check marks so exactly one preset looks selected.
        switch (view.getId()) {
            case R.id.img_one_layout:
                imgOne.setVisibility(View.VISIBLE);
                imgTwo.setVisibility(View.INVISIBLE);
                imgThere.setVisibility(View.INVISIBLE);
                imgFour.setVisibility(View.INVISIBLE);
                imgOther.setVisibility(View.INVISIBLE);
                tvOther.setText("");
                forbiddenSeconds=10*60;
                break;
            case R.id.img_two_layout:
                imgOne.setVisibility(View.INVISIBLE);
                imgTwo.setVisibility(View.VISIBLE);
                imgThere.setVisibility(View.INVISIBLE);
                imgFour.setVisibility(View.INVISIBLE);
                imgOther.setVisibility(View.INVISIBLE);
                tvOther.setText("");
                forbiddenSeconds = 60*60;
                break;
            case R.id.img_there_layout:
                imgOne.setVisibility(View.INVISIBLE);
                imgTwo.setVisibility(View.INVISIBLE);
                imgThere.setVisibility(View.VISIBLE);
                imgFour.setVisibility(View.INVISIBLE);
                imgOther.setVisibility(View.INVISIBLE);
                tvOther.setText("");
                forbiddenSeconds =12*60*60;
                break;
            case R.id.img_four_layout:
                imgOne.setVisibility(View.INVISIBLE);
                imgTwo.setVisibility(View.INVISIBLE);
                imgThere.setVisibility(View.INVISIBLE);
                imgFour.setVisibility(View.VISIBLE);
                imgOther.setVisibility(View.INVISIBLE);
                tvOther.setText("");
                forbiddenSeconds = 24*60*60;
                break;
            case R.id.custom_num:
                // Opening the picker leaves forbiddenSeconds untouched, so the current choice
                // stays in effect until a new value is applied.
                ForbiddenPickerDialog forbiddenPickerDialog = new ForbiddenPickerDialog(this);
                forbiddenPickerDialog.show(new SettingForbiddenPickerListener(this));
                break;
            case R.id.submit_forbidden:
                //通知修改
                Intent intent =new Intent();
                // The duration goes back in seconds under the key "time" with RESULT_OK, where the
                // caller's result handler reads it.
                intent.putExtra("time",forbiddenSeconds);
                setResult(RESULT_OK,intent);
                finish();
                break;
            default:
                break;
        }
    }

    public void showDuration(int day, int hour, int minute) {
        imgOne.setVisibility(View.INVISIBLE);
        imgTwo.setVisibility(View.INVISIBLE);
        imgThere.setVisibility(View.INVISIBLE);
        imgFour.setVisibility(View.INVISIBLE);
        imgOther.setVisibility(View.VISIBLE);
        // Example: day 1, hour 2, minute 30 gives 86400 + 7200 + 1800 = 95400 seconds.
        forbiddenSeconds=24*60*60*day+60*60*hour+minute*60;
        String longTime = "";
        if (day != 0) {
            //天
            longTime = TextHelper.concat("", day, "天");
        }
        // The hour part is added whenever day is nonzero, even if hour is 0. The minute part is
        // always added, so day 0, hour 0, minute 5 shows only minutes.
        if (day != 0 || hour != 0) {
            longTime = TextHelper.concat(longTime, hour, "时");
        }
        longTime = TextHelper.concat(longTime, minute, "分");
        tvOther.setText(longTime);
    }
}
