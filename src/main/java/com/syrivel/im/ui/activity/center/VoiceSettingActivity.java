/*
 * Screen for choosing a notification tone from five options, stored as the file names tip1.mp3 to
 * tip5.mp3 under the "voice" preference key. On start it reads the saved name and shows only the
 * marker image of the matching row. Tapping a row moves the marker, stores the new name and
 * replays the tip voice through AppUtils, so the user hears the choice straight away.
 */
package com.syrivel.im.ui.activity.center;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syrivel.im.base.BaseActivity;
import com.syrivel.im.base.MApplication;
import com.syrivel.im.util.AppUtils;
import com.syrivel.im.util.ConfigManager;
import com.syrivel.im.R;

public class VoiceSettingActivity extends BaseActivity {
    @BindView(R.id.img_voice_one)
    ImageView imgVoiceOne;
    @BindView(R.id.img_voice_two)
    ImageView imgVoiceTwo;
    /**
     * imgVoiceThere and imgVoiceFor hold the third and fourth markers.
     * VoiceSettingActivity_ViewBinding assigns these fields by exactly these names, so renaming
     * one means changing both files.
     */
    @BindView(R.id.img_voice_three)
    ImageView imgVoiceThere;
    @BindView(R.id.img_voice_four)
    ImageView imgVoiceFor;
    @BindView(R.id.img_voice_five)
    ImageView imgVoiceFive;

    @Override
    public int getResId() {
        return R.layout.activity_voice_setting;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        // tip1.mp3 is the default when no choice has been saved, so the first marker shows until
        // the user picks another tone.
        updateVoiceIcons(ConfigManager.getPrefs().getString("voice", "tip1.mp3"));
    }

    /**
     * For each of the five known names, exactly one marker becomes visible and the other four
     * become GONE. Any other string matches no case and leaves every marker as it was.
     */
    private void updateVoiceIcons(String voiceType) {
        switch (voiceType) {
            case "tip1.mp3":
                imgVoiceOne.setVisibility(View.VISIBLE);
                imgVoiceTwo.setVisibility(View.GONE);
                imgVoiceThere.setVisibility(View.GONE);
                imgVoiceFor.setVisibility(View.GONE);
                imgVoiceFive.setVisibility(View.GONE);
                break;
            case "tip2.mp3":
                imgVoiceOne.setVisibility(View.GONE);
                imgVoiceTwo.setVisibility(View.VISIBLE);
                imgVoiceThere.setVisibility(View.GONE);
                imgVoiceFor.setVisibility(View.GONE);
                imgVoiceFive.setVisibility(View.GONE);
                break;
            case "tip3.mp3":
                imgVoiceOne.setVisibility(View.GONE);
                imgVoiceTwo.setVisibility(View.GONE);
                imgVoiceThere.setVisibility(View.VISIBLE);
                imgVoiceFor.setVisibility(View.GONE);
                imgVoiceFive.setVisibility(View.GONE);
                break;
            case "tip4.mp3":
                imgVoiceOne.setVisibility(View.GONE);
                imgVoiceTwo.setVisibility(View.GONE);
                imgVoiceThere.setVisibility(View.GONE);
                imgVoiceFor.setVisibility(View.VISIBLE);
                imgVoiceFive.setVisibility(View.GONE);
                break;
            case "tip5.mp3":
                imgVoiceOne.setVisibility(View.GONE);
                imgVoiceTwo.setVisibility(View.GONE);
                imgVoiceThere.setVisibility(View.GONE);
                imgVoiceFor.setVisibility(View.GONE);
                imgVoiceFive.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * These five ids map in order to tip1.mp3 through tip5.mp3. They must match the rows wired up
     * in VoiceSettingActivity_ViewBinding, which routes each row's click here.
     */
    @OnClick({R.id.tv_voice_one, R.id.tv_voice_two, R.id.tv_voice_three, R.id.tv_voice_four, R.id.tv_voice_five})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_voice_one:
                // Every case follows the same order: update the markers, store the name, then
                // replay the tip voice. For example, tapping tv_voice_three shows only
                // imgVoiceThere and stores tip3.mp3, which initWidget restores the next time the
                // screen opens.
                updateVoiceIcons("tip1.mp3");
                ConfigManager.getPrefs().putString("voice", "tip1.mp3");
                AppUtils.replayTipVoice(MApplication.appContext);
                break;
            case R.id.tv_voice_two:
                updateVoiceIcons("tip2.mp3");
                ConfigManager.getPrefs().putString("voice", "tip2.mp3");
                AppUtils.replayTipVoice(MApplication.appContext);
                break;
            case R.id.tv_voice_three:
                updateVoiceIcons("tip3.mp3");
                ConfigManager.getPrefs().putString("voice", "tip3.mp3");
                AppUtils.replayTipVoice(MApplication.appContext);
                break;
            case R.id.tv_voice_four:
                updateVoiceIcons("tip4.mp3");
                ConfigManager.getPrefs().putString("voice", "tip4.mp3");
                AppUtils.replayTipVoice(MApplication.appContext);
                break;
            case R.id.tv_voice_five:
                updateVoiceIcons("tip5.mp3");
                ConfigManager.getPrefs().putString("voice", "tip5.mp3");
                AppUtils.replayTipVoice(MApplication.appContext);
                break;
        }
    }
}
