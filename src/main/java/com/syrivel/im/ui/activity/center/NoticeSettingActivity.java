/*
 * Notification settings screen. It loads the stored SettingInfo, shows its voice and vibration
 * flags on two switches, and saves the entity again on every toggle. It also shows the label of
 * the chosen alert sound, read from preferences. That label is computed in initWidget and again in
 * onResume, so a choice made in VoiceSettingActivity appears when the user comes back.
 */
package com.syrivel.im.ui.activity.center;

import android.content.Intent;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syrivel.im.R;
import com.syrivel.im.base.BaseActivity;
import com.syrivel.im.entity.SettingInfo;
import com.syrivel.im.util.ChatDatabase;
import com.syrivel.im.util.user.ConfigManager;

public class NoticeSettingActivity extends BaseActivity {

    /**
     * Both toggle listeners change this one object and save all of it, so each save also writes
     * the other flag's current value.
     */
    private SettingInfo settingInfo;
    @BindView(R.id.notice)
    Switch notice;
    @BindView(R.id.notice_details)
    Switch noticeDetails;
    @BindView(R.id.voice)
    Switch voice;
    @BindView(R.id.shock)
    Switch shock;
    @BindView(R.id.message_voice)
    TextView messageVoice;

    @Override
    public int getResId() {
        return R.layout.activity_notice_setting;
    }


    @Override
    public void initWidget() {
        super.initWidget();

        this.settingInfo = ChatDatabase.findSetting();
        // The initial state is set before the listener is attached, so filling the switch does not
        // trigger a save.
        voice.setChecked(settingInfo.openVoice);
        voice.setOnCheckedChangeListener((compoundButton, b) -> {
            settingInfo.openVoice = b;
            ChatDatabase.saveEntity(settingInfo);
        });

        shock.setChecked(settingInfo.openShock);
        shock.setOnCheckedChangeListener((compoundButton, b) -> {
            settingInfo.openShock = b;
            ChatDatabase.saveEntity(settingInfo);
        });
        // The file name stored under "voice" defaults to tip1.mp3; a name that no case matches
        // also falls through to the first label.
        String voiceFile = ConfigManager.getPrefs().getString("voice", "tip1.mp3");
        String voiceName;
        switch (voiceFile) {

            case "tip2.mp3":
                voiceName = "提示音二";
                break;
            case "tip3.mp3":
                voiceName = "提示音三";
                break;
            case "tip4.mp3":
                voiceName = "提示四";
                break;
            case "tip5.mp3":
                voiceName = "提示音五";
                break;
            case "tip1.mp3":
            default:
                voiceName = "提示音一";

                break;
        }
        messageVoice.setText(voiceName);

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Same mapping as in initWidget; the two switches must change together or the label will
        // differ between first display and return.
        String voiceFile = ConfigManager.getPrefs().getString("voice", "tip1.mp3");
        String voiceName;
        switch (voiceFile) {


            case "tip2.mp3":
                voiceName = "提示音二";
                break;
            case "tip3.mp3":
                voiceName = "提示音三";
                break;
            case "tip4.mp3":
                voiceName = "提示四";
                break;
            case "tip5.mp3":
                voiceName = "提示音五";
                break;
            case "tip1.mp3":
            default:
                voiceName = "提示音一";

                break;
        }
        messageVoice.setText(voiceName);
    }

    /**
     * Opens the alert sound picker; the label is refreshed by onResume when that screen closes.
     */
    @OnClick(R.id.layout_voice)
    public void onViewClicked() {
        startActivity(new Intent(this, VoiceSettingActivity.class));
    }
}
