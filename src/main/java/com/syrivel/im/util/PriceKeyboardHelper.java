/*
 * Replaces the system soft keyboard with an in-layout price keyboard for one EditText. The
 * constructor loads the keyboard layout and finds the keyboard view in the activity. bindEditText
 * suppresses and hides the system keyboard, then shows the view with the key listener attached.
 * The listener edits the text at the cursor or closes the keyboard, and it reaches the two public
 * listeners only from the cancel and done keys.
 */
package com.syrivel.im.util;

import android.app.Activity;
import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.syrivel.im.R;
import com.syrivel.im.ui.activity.market.GoodsReleaseCallback;
import com.syrivel.im.ui.activity.market.PriceSelectHider;
import com.syrivel.im.ui.widget.PriceKeyBoardView;

import java.lang.reflect.Method;

public class PriceKeyboardHelper {
    private Activity activity;
    private Keyboard keyboard;
    private PriceKeyBoardView keyBoardView;
    private EditText editText;

    public ConfirmListener confirmListener;

    public interface ConfirmListener {
        void hidePriceSelect();
    }

    public CancelListener cancelListener = null;

    public interface CancelListener {

    }

    public PriceKeyboardHelper(Activity activity) {
        this.activity = activity;
        keyboard = new Keyboard(this.activity, R.xml.keyboard_insert_real_price);
        // findViewById returns null when the activity's layout lacks this view or is not yet set;
        // bindEditText looks it up again in that case.
        keyBoardView = (PriceKeyBoardView) this.activity.findViewById(R.id.keyboard_real_price);
    }

    public void bindEditText(EditText editText) {
        this.editText = editText;
        Context context = activity.getApplicationContext();
        EditText edittext = this.editText;
        // The call is made by reflection, and any exception is only printed, so binding continues
        // even if the system keyboard still opens on focus.
        try {
            // 禁止获取焦点时弹出系统软键盘
            Method setSoftInputOnFocus = EditText.class.getMethod("setShowSoftInputOnFocus", new Class[]{Boolean.TYPE});
            setSoftInputOnFocus.setAccessible(true);
            setSoftInputOnFocus.invoke(edittext, new Object[]{false});
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Closes any system keyboard already open for this field's window.
        imm.hideSoftInputFromWindow(edittext.getWindowToken(), 0);
        if (this.keyboard == null) {
            this.keyboard = new Keyboard(this.activity, R.xml.keyboard_insert_real_price);
        }

        if (this.keyBoardView == null) {
            this.keyBoardView = (PriceKeyBoardView) this.activity.findViewById(R.id.keyboard_real_price);
        }

        this.keyBoardView.setKeyboard(this.keyboard);
        this.keyBoardView.setEnabled(true);
        this.keyBoardView.setPreviewEnabled(false);
        this.keyBoardView.setVisibility(View.VISIBLE);
        // The listener reads the editText field, so keys act on the field passed to the latest
        // bindEditText call.
        this.keyBoardView.setOnKeyboardActionListener(this.keyActionListener);
    }

    private KeyboardView.OnKeyboardActionListener keyActionListener = new KeyboardView.OnKeyboardActionListener() {
        @Override
        public void onKey(int primaryCode, int[] keyCodes) {
            Editable editable = editText.getText();
            int start = editText.getSelectionStart();
            if (primaryCode == Keyboard.KEYCODE_DELETE) {
                // Deletes the one character before the cursor: for "12.5" with the cursor at 4 it
                // removes range 3 to 4 and leaves "12."; with the cursor at 0, nothing changes.
                if (editable != null && editable.length() > 0 && start > 0) {
                    editable.delete(start - 1, start);
                }
                return;
            }

            // The cancel key hides the keyboard and then calls hidePriceSelect; confirmListener
            // must be a PriceSelectHider, or the cast throws ClassCastException.
            if (primaryCode == Keyboard.KEYCODE_CANCEL) {
                hideKeyboard();
                if (confirmListener != null) {
                    ((PriceSelectHider)confirmListener).hidePriceSelect();
                }
                return;
            }

            // The done key hides the keyboard and calls confirmPrice on the activity of
            // cancelListener, which must be a GoodsReleaseCallback.
            if (primaryCode == Keyboard.KEYCODE_DONE) {
                hideKeyboard();
                if (cancelListener != null) {
                    ((GoodsReleaseCallback)cancelListener).activity.confirmPrice();
                }
                return;
            }

            // Any other key inserts the character whose code is primaryCode at the cursor; for
            // example, code 46 inserts '.'.
            editable.insert(start, Character.toString((char) primaryCode));
        }

        @Override
        public void onPress(int primaryCode) {
        }

        @Override
        public void onRelease(int primaryCode) {
        }

        @Override
        public void onText(CharSequence text) {
        }

        @Override
        public void swipeLeft() {
        }

        @Override
        public void swipeRight() {
        }

        @Override
        public void swipeDown() {

        }

        @Override
        public void swipeUp() {

        }
    };

    /**
     * Only hides the view; the listener stays attached, and a later bindEditText makes the view
     * visible again.
     */
    public void hideKeyboard() {
        if (this.keyBoardView.getVisibility() == View.VISIBLE) {
            this.keyBoardView.setVisibility(View.GONE);
        }
    }
}
