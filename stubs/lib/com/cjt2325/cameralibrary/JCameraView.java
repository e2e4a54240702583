// Plain stand-in for CameraView (cjt2325 JCameraView): a FrameLayout with a back button and a
// shutter. There is no camera here: the settings and listeners are kept, the shutter hands the
// capture listener a blank frame of the view's size, nothing is ever recorded, and
// onPause/onResume do nothing.
package com.cjt2325.cameralibrary;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cjt2325.cameralibrary.listener.ClickListener;
import com.cjt2325.cameralibrary.listener.ErrorListener;
import com.cjt2325.cameralibrary.listener.JCameraListener;

public class JCameraView extends FrameLayout {
    private String saveVideoPath;
    private int mediaQuality;
    private ErrorListener errorListener;
    private JCameraListener jCameraListener;
    private ClickListener leftClickListener;
    private ClickListener rightClickListener;

    public JCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addButton(context, "返回", Gravity.BOTTOM | Gravity.START).setOnClickListener(v -> {
            if (leftClickListener != null) {
                leftClickListener.onClick();
            }
        });
        addButton(context, "拍照", Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL).setOnClickListener(v -> {
            if (jCameraListener != null) {
                jCameraListener.captureSuccess(Bitmap.createBitmap(Math.max(getWidth(), 1),
                        Math.max(getHeight(), 1), Bitmap.Config.ARGB_8888));
            }
        });
    }

    private TextView addButton(Context context, String text, int gravity) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextColor(0xFFFFFFFF);
        button.setPadding(48, 48, 48, 48);
        addView(button, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity));
        return button;
    }

    /**
     * Only stored here and never read, since this stub records nothing; the library writes
     * recorded videos under this path.
     */
    public void setSaveVideoPath(String path) {
        saveVideoPath = path;
    }

    public void setMediaQuality(int quality) {
        mediaQuality = quality;
    }

    /**
     * Stored but never called in this stub, while the library reports camera and audio permission
     * failures through this listener.
     */
    public void setErrorLisenter(ErrorListener listener) {
        errorListener = listener;
    }

    public void setJCameraLisenter(JCameraListener listener) {
        jCameraListener = listener;
    }

    public void setLeftClickListener(ClickListener listener) {
        leftClickListener = listener;
    }

    public void setRightClickListener(ClickListener listener) {
        rightClickListener = listener;
    }

    public void onPause() {
    }

    public void onResume() {
    }
}
