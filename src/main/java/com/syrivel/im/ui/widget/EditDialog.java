/*
 * Shows a full-screen text-input dialog with a title, a message, an edit box and a clear icon, and
 * hands the typed text to a registered listener on confirm. onCreate inflates the layout and binds
 * the fields, and showEditor fills them, so showEditor should be the call that displays the
 * dialog. One click handler routes the clear, cancel and confirm buttons. A watcher added in
 * showEditor strips spaces as the user types and toggles the clear icon.
 */
package com.syrivel.im.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syrivel.im.R;

public class EditDialog extends Dialog {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.edit)
    EditText edit;
    @BindView(R.id.clear)
    ImageView clear;
    private OnDialogClickListener listener;
    /**
     * Kept for the input method service lookup in hideKeyboard.
     */
    private Context context;

    public EditDialog(@NonNull Context context) {
        super(context, R.style.common_dialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_edit);
        ButterKnife.bind(this, getWindow().getDecorView());
    }

    @OnClick({R.id.cancel_button, R.id.sure, R.id.clear})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Clearing the text fires the watcher, whose afterTextChanged then hides the clear icon.
        if (id == R.id.clear) {
            edit.setText("");
        } else if (id == R.id.cancel_button) {
            //取消
            hideKeyboard();
            dismiss();
        } else if (id == R.id.sure) {
            // Confirm hides the keyboard and passes the text on, but does not dismiss the dialog
            // here.
            hideKeyboard();
            //确定
            if (listener != null) {
                listener.onConfirm(edit.getText().toString());
            }
        }
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The edit box's window token identifies this dialog's window to the input method; a null
        // manager just skips the call.
        if (imm != null) imm.hideSoftInputFromWindow(edit.getWindowToken(), 0); //隐藏键盘
    }


    public void showEditor(String t, String c, String e) {
        // show() comes first because Dialog runs onCreate on its first show, and the bound views
        // are non-null only after that.
        show();
        title.setText(t);
        // The icon starts visible only when initial text exists, so it is hidden for null or "".
        clear.setVisibility(TextUtils.isEmpty(e)?View.GONE:View.VISIBLE);
        content.setText(c);
        edit.setText(e);
        // Puts the cursor at the end of the prefilled text.
        edit.setSelection(edit.getText().length());
        edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Removes every space by splitting on " " and joining the pieces, so "a b c"
                // becomes "abc". setText re-enters this method, but the new text has no space, so
                // the recursion stops after one pass; the cursor is then moved back to the end.
                if (s.toString().contains(" ")) {
                    String[] strings = s.toString().split(" ");
                    StringBuilder str = new StringBuilder();
                    for (String string : strings) {
                        str.append(string);
                    }
                    edit.setText(str.toString());
                    edit.setSelection(edit.getText().length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                clear.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }
        });
        // MATCH_PARENT in both directions with centred gravity makes the window cover the screen
        // and leaves placement to the layout.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(layoutParams);
    }

    public interface OnDialogClickListener {
        void onConfirm(String text);
    }

    /**
     * May be set before or after showEditor; with a null listener, confirm only hides the
     * keyboard.
     */
    public void setOnDialogClickListener(final OnDialogClickListener listener) {
        this.listener = listener;
    }
}
