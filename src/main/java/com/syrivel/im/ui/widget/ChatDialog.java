/*
 * Built with with(activity), then given its views through the bind methods, then finished with
 * build(). Each bind method wires listeners on the view it receives, and methods that need a view
 * that was never bound return early or skip it. The panel, keyboard and voice button share state
 * through view visibility: togglePage, showVoiceInput and handlePanelTouch each hide one mode
 * while showing another. updateSendButton recomputes the send and add buttons after text or mode
 * changes. Between a press and its release, the voice state lives in recorder, voiceFile,
 * recordStart, downY and cancelVoice.
 */
package com.syrivel.im.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.media.MediaRecorder;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.syrivel.im.base.MApplication;
import com.syrivel.im.entity.MessageInfo;
import com.syrivel.im.event.MessagePositionEvent;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

/**
 * 聊天输入面板辅助类
 * Switches the chat input between the soft keyboard, the bottom panel (page 0 emotions, page 1
 * functions) and the hold-to-talk button. Typed text is posted as a MessageInfo event and a
 * recorded voice as a MessagePositionEvent, which ChatActivity sends.
 */
public class ChatDialog {
    // Recordings shorter than this are dropped; the longest one stops at 60 s.
    private static final long MIN_VOICE_TIME = 1000;
    /**
     * Passed to setMaxDuration, so the recorder itself stops at this length.
     */
    private static final int MAX_VOICE_TIME = 60000;

    private final Activity activity;
    private final InputMethodManager inputManager;
    /**
     * Visible means the panel is open; isPanelShown reads only this.
     */
    private View emotionLayout;
    private ViewPager viewPager;
    private EditText editText;
    private View addButton;
    private StateButton sendButton;
    private TextView voiceText;
    private OnPanelShowListener panelShowListener;
    /**
     * Non-null only between a successful start and stopRecord.
     */
    private MediaRecorder recorder;
    /**
     * File of the current or last recording in the cache dir.
     */
    private File voiceFile;
    private long recordStart;
    /**
     * Press position, used to tell a slide up from a hold.
     */
    private float downY;
    /**
     * Set during a move and read on release.
     */
    private boolean cancelVoice;

    /**
     * Private, so instances come only from with.
     */
    private ChatDialog(Activity activity) {
        this.activity = activity;
        this.inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static ChatDialog with(Activity activity) {
        return new ChatDialog(activity);
    }

    public void bindEmotionLayout(View emotionLayout) {
        this.emotionLayout = emotionLayout;
    }

    public void bindViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    public void bindEditText(EditText editText) {
        this.editText = editText;
        // Focus goes to the text box as soon as it is bound.
        editText.requestFocus();
        // A touch on the text box while the panel is up brings the keyboard back.
        editText.setOnTouchListener(new PanelTouchListener(this));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, including the clear after sending, recomputes which button shows.
                updateSendButton();
            }
        });
    }

    /**
     * Opens the emotion page, or goes back to the keyboard when the emotion page is already open.
     */
    public void toggleEmotion(View view) {
        // Page 0 is the emotion page; the view argument is not read.
        togglePage(0);
    }

    public void bindAddButton(View addButton) {
        this.addButton = addButton;
        // Page 1 is the function page.
        addButton.setOnClickListener(v -> togglePage(1));
    }

    public void bindSendButton(StateButton sendButton) {
        this.sendButton = sendButton;
        sendButton.setOnClickListener(v -> sendText());
        // Sets the buttons for any text already present, since the watcher only fires on later
        // edits.
        updateSendButton();
    }

    public void bindVoiceText(TextView voiceText, ChatDialogCallback callback) {
        this.voiceText = voiceText;
        voiceText.setOnTouchListener(new VoiceTouchListener(this, callback));
    }

    /**
     * The window resizes for the keyboard, and the screen opens with keyboard and panel closed.
     */
    public void build() {
        // ADJUST_RESIZE shrinks the window to make room for the keyboard.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        hideSoftInput();
        // Does nothing if no emotion layout was bound before build.
        showInputPanel(false);
    }

    public void setOnPanelShowListener(OnPanelShowListener listener) {
        this.panelShowListener = listener;
    }

    public void showInputPanel(boolean show) {
        if (emotionLayout == null) return;
        emotionLayout.setVisibility(show ? View.VISIBLE : View.GONE);
        // The listener runs only when the panel opens, not when it closes.
        if (show && panelShowListener != null) {
            panelShowListener.show();
        }
    }

    public void hideSoftInput() {
        // Uses the text box's window token when it is bound, otherwise the focused view's; with
        // neither, nothing happens.
        View focus = editText != null ? editText : activity.getCurrentFocus();
        if (focus != null) {
            inputManager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /**
     * Switches between the hold-to-talk button and the text box.
     */
    public void showVoiceInput() {
        if (voiceText == null || editText == null) return;
        if (voiceText.getVisibility() == View.VISIBLE) {
            voiceText.setVisibility(View.GONE);
            editText.setVisibility(View.VISIBLE);
            // Going back to typing raises the keyboard, while switching to voice leaves it as it
            // was.
            showSoftInput();
        } else {
            voiceText.setVisibility(View.VISIBLE);
            editText.setVisibility(View.GONE);
        }
        // A hidden text box counts as empty, so voice mode shows the add button.
        updateSendButton();
    }

    public void handlePanelTouch(View view, MotionEvent event) {
        // Only the release of a touch on the box, and only while the panel is open, swaps the
        // panel for the keyboard.
        if (event.getAction() == MotionEvent.ACTION_UP && isPanelShown()) {
            showInputPanel(false);
            showSoftInput();
        }
    }

    /**
     * Press records, release sends, and sliding up before the release cancels.
     */
    public void handleVoiceTouch(ChatDialogCallback callback, View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                cancelVoice = false;
                voiceText.setText("松开 结束");
                startRecord();
                break;
            case MotionEvent.ACTION_MOVE:
                // Cancels once the finger is more than the button's height above the press point.
                // With a 120 px button pressed at y 60, moving to y -70 gives 130 > 120 and
                // cancels; moving back down clears it.
                cancelVoice = downY - event.getY() > view.getHeight();
                voiceText.setText(cancelVoice ? "松开手指，取消发送" : "松开 结束");
                break;
            case MotionEvent.ACTION_UP:
                voiceText.setText("按住 说话");
                stopRecord(!cancelVoice);
                break;
            case MotionEvent.ACTION_CANCEL:
                voiceText.setText("按住 说话");
                // A cancelled gesture never sends.
                stopRecord(false);
                break;
        }
    }

    /**
     * Closes the panel and the keyboard. Returns true when the panel was open, so a back press
     * only closes it.
     */
    public boolean hidePanels() {
        // Read before closing, since showInputPanel(false) hides the layout.
        boolean shown = isPanelShown();
        showInputPanel(false);
        hideSoftInput();
        return shown;
    }

    private boolean isPanelShown() {
        return emotionLayout != null && emotionLayout.getVisibility() == View.VISIBLE;
    }

    private void togglePage(int page) {
        // Pressing the button of the page already open closes the panel and returns to the
        // keyboard. With page 0 open, the add button instead switches to page 1 and keeps the
        // panel.
        if (isPanelShown() && viewPager != null && viewPager.getCurrentItem() == page) {
            showInputPanel(false);
            showSoftInput();
            return;
        }
        hideSoftInput();
        // The voice button is swapped back for the text box, so the panel opens with text input.
        if (voiceText != null && voiceText.getVisibility() == View.VISIBLE) {
            voiceText.setVisibility(View.GONE);
            editText.setVisibility(View.VISIBLE);
        }
        if (viewPager != null) viewPager.setCurrentItem(page);
        showInputPanel(true);
    }

    private void showSoftInput() {
        if (editText == null) return;
        editText.requestFocus();
        // Posted so the request runs after the focus change has been processed.
        editText.post(() -> inputManager.showSoftInput(editText, 0));
    }

    // The send button takes the place of the add button while there is text to send.
    private void updateSendButton() {
        if (sendButton == null || editText == null) return;
        // Whitespace-only text counts as empty.
        boolean hasText = editText.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(editText.getText().toString().trim());
        sendButton.setVisibility(hasText ? View.VISIBLE : View.GONE);
        if (addButton != null) addButton.setVisibility(hasText ? View.GONE : View.VISIBLE);
    }

    private void sendText() {
        String content = editText.getText().toString();
        // Blank text is not sent; sent text keeps its spaces.
        if (TextUtils.isEmpty(content.trim())) return;
        MessageInfo info = new MessageInfo();
        info.messageType = MessageInfo.MessageType.TEXT;
        MessageInfo.TextBean text = new MessageInfo.TextBean();
        text.content = content;
        info.text = text;
        // content holds the TextBean as JSON alongside the typed object.
        info.content = new Gson().toJson(text);
        EventBus.getDefault().post(info);
        // Clearing fires the watcher, which hides the send button again.
        editText.setText("");
    }

    private void startRecord() {
        // Named by time, so each recording gets its own file.
        voiceFile = new File(activity.getCacheDir(), "voice_" + System.currentTimeMillis() + ".amr");
        recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(voiceFile.getAbsolutePath());
            recorder.setMaxDuration(MAX_VOICE_TIME);
            recorder.prepare();
            recorder.start();
            // The start time is set only after start succeeds.
            recordStart = System.currentTimeMillis();
        } catch (Exception e) {
            // Leaves recorder null, so the release that follows returns early in stopRecord.
            recorder.release();
            recorder = null;
            Toast.makeText(MApplication.appContext, "录音失败", Toast.LENGTH_SHORT).show();
        }
    }

    private void stopRecord(boolean send) {
        if (recorder == null) return;
        // Capped because the recorder stops itself at MAX_VOICE_TIME; holding for 75 s still gives
        // 60000.
        long voiceTime = Math.min(System.currentTimeMillis() - recordStart, MAX_VOICE_TIME);
        try {
            // stop throws when no audio was captured, for example on a very quick release, and
            // such a recording is dropped.
            recorder.stop();
        } catch (Exception e) {
            send = false;
        }
        recorder.release();
        recorder = null;
        // Example: a 700 ms recording is under 1000, so it is deleted with a toast; a cancelled
        // one is deleted without a toast.
        if (send && voiceTime < MIN_VOICE_TIME) {
            Toast.makeText(MApplication.appContext, "说话时间太短", Toast.LENGTH_SHORT).show();
            send = false;
        }
        if (!send) {
            voiceFile.delete();
            return;
        }
        MessageInfo info = new MessageInfo();
        info.messageType = MessageInfo.MessageType.VOICE;
        MessageInfo.VoiceBean voice = new MessageInfo.VoiceBean();
        voice.voiceTime = voiceTime;
        voice.pathUrl = voiceFile.getAbsolutePath();
        // Voices sent by oneself count as listened to.
        voice.read = true;
        info.voice = voice;
        info.content = new Gson().toJson(voice);
        EventBus.getDefault().post(new MessagePositionEvent(info, MessageInfo.MessageType.VOICE));
    }

    /**
     * Holder of the chat screen for the voice button; results travel as events.
     */
    public interface ChatDialogCallback {
    }

    /**
     * show is called each time the panel opens.
     */
    public interface OnPanelShowListener {
        void show();
    }
}
