package com.syrivel.im.util;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Input box of a screen: the window resizes for the keyboard and keeps it hidden on start, and a
 * tap on the box focuses it and opens the keyboard.
 */
public class EditTextHelper {

    private final Activity activity;

    private EditTextHelper(Activity activity) {
        this.activity = activity;
    }

    public static EditTextHelper with(Activity activity) {
        return new EditTextHelper(activity);
    }

    public void attach(EditText editText) {
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        editText.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                editText.requestFocus();
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
                }
            }
            return false;
        });
    }
}
