/*
 * Drives one MediaRecorder per touch gesture. The recorder field is null whenever no recording is
 * running, and both the move path and the stop path check it first. A main-thread Handler reposts
 * a runnable each second to report elapsed time until the stop. Prompts, times and results go only
 * to the listener, so with no listener set, recording still runs but reports nothing.
 */
package com.syrivel.im.message.yuyin;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import java.io.File;

/**
 * Hold to talk: pressing starts a recording, releasing ends it and hands the file to the listener.
 * Sliding the finger up out of the view cancels; a recording under one second is too short.
 */
public class AudioRecorderImageView extends AppCompatImageView {
    /**
     * Pixels above the view's top edge that the finger must pass to arm cancel; getY is relative
     * to the view, so y = -51 arms it and y = -50 does not.
     */
    private static final int DISTANCE_Y_CANCEL = 50;

    private AudioFinishRecorderListener listener;
    private MediaRecorder recorder;
    private String filePath;
    private long startTime;
    private boolean isCancel;
    private final Handler handler = new Handler(Looper.getMainLooper());
    // Reports the elapsed whole seconds once a second while recording.
    private final Runnable timeRunnable = new Runnable() {
        @Override
        public void run() {
            if (listener != null) {
                // Integer division floors the time: the first run reports 0, and 2999 ms elapsed
                // reports 2.
                listener.showtime((int) ((System.currentTimeMillis() - startTime) / 1000));
            }
            // Reposts itself, so it keeps ticking until stopRecord removes it.
            handler.postDelayed(this, 1000);
        }
    };

    public AudioRecorderImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAudioFinishRecorderListener(AudioFinishRecorderListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                isCancel = false;
                startRecord();
                break;
            case MotionEvent.ACTION_MOVE:
                // Acts only while recording and only when the finger crosses the line: with
                // isCancel false and y = -60, true != false, so the flag flips and the prompt
                // changes once rather than on every move.
                if (recorder != null && isCancel != event.getY() < -DISTANCE_Y_CANCEL) {
                    isCancel = !isCancel;
                    status(isCancel ? "松开手指，取消发送" : "手指上滑，取消发送");
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A system ACTION_CANCEL always discards the recording, the same as releasing
                // while cancel is armed.
                stopRecord(event.getAction() == MotionEvent.ACTION_CANCEL || isCancel);
                break;
        }
        // Returning true claims the gesture, so the later MOVE and UP events reach this view.
        return true;
    }

    private void startRecord() {
        // Falls back to the internal cache when getExternalCacheDir returns null.
        File dir = getContext().getExternalCacheDir() != null ? getContext().getExternalCacheDir() : getContext().getCacheDir();
        filePath = new File(dir, System.currentTimeMillis() + ".amr").getAbsolutePath();
        recorder = new MediaRecorder();
        try {
            // MediaRecorder needs this order: source, then format, then encoder and file, then
            // prepare before start.
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(filePath);
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            e.printStackTrace();
            // On failure the recorder is released and nulled, so MOVE and UP ignore the rest of
            // the gesture and no timer is posted.
            recorder.release();
            recorder = null;
            return;
        }
        startTime = System.currentTimeMillis();
        status("手指上滑，取消发送");
        handler.post(timeRunnable);
    }

    private void stopRecord(boolean cancel) {
        if (recorder == null) {
            return;
        }
        // The ticks stop first, so showtime is never called after the result.
        handler.removeCallbacks(timeRunnable);
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // stop() throws when nothing was recorded yet.
            cancel = true;
        }
        recorder.release();
        recorder = null;
        float seconds = (System.currentTimeMillis() - startTime) / 1000f;
        status("按住说话");
        // A 0.6 s recording without cancel deletes the file and calls tooShort, a cancelled
        // recording of any length is deleted with no callback, and a 3.2 s recording calls
        // onFinish(3.2, path).
        if (cancel || seconds < 1) {
            new File(filePath).delete();
            if (!cancel && listener != null) {
                listener.tooShort();
            }
        } else if (listener != null) {
            listener.onFinish(seconds, filePath);
        }
    }

    private void status(String status) {
        if (listener != null) {
            listener.shouzhizhuangtai(status);
        }
    }

    public interface AudioFinishRecorderListener {
        void onFinish(float seconds, String filePath);

        void showtime(int time);

        void tooShort();

        void shouzhizhuangtai(String status);
    }
}
