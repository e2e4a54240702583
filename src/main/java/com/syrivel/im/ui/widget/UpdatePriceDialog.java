/*
 * Dialog that edits a goods price. showCurrentPrice shows it with the current price as hint and
 * limits the typed value; confirm hides the keyboard and, when a listener is set, passes the text
 * to the PriceDialogListener's activity for its position. Views are bound by ButterKnife in
 * onCreate, so show must run before the fields are touched.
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

import androidx.annotation.NonNull;

import com.syrivel.im.util.TextHelper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.syrivel.im.R;
import com.syrivel.im.ui.activity.chat.PriceDialogListener;

public class UpdatePriceDialog extends Dialog {
    /**
     * Kept to look up the InputMethodManager when confirming.
     */
    private Context context;
    /**
     * Must be a PriceDialogListener when set, because confirm casts it to that type.
     */
    private OnDialogClickListener dialogClickListener;
    @BindView(R.id.edit)
    EditText edit;
    @BindView(R.id.clear)
    ImageView clear;

    public UpdatePriceDialog(@NonNull Context context) {
        super(context, R.style.Dialog);
        this.context = context;
    }

    public void showCurrentPrice(String price) {
        // show comes first so that onCreate has run and edit and clear are bound before they are
        // used below.
        show();
        edit.setHint("当前售价：¥" + price);
        edit.setSelection(edit.getText().length());
        // A new watcher is attached on each call.
        edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button is visible only while there is text.
                clear.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                String temp = s.toString().trim();
                if (TextUtils.isEmpty(temp)) {
                    return;
                }
                // at most two decimals, at most 8 digits without a decimal point
                int posDot = temp.indexOf(".");
                // With a dot after the first character, only two decimals are kept: for "12.345",
                // posDot is 2 and 6 - 2 - 1 = 3 > 2, so the character at 5 is deleted, leaving
                // "12.34". A leading dot gives posDot 0 and falls to the length rule.
                if (posDot > 0) {
                    if (temp.length() - posDot - 1 > 2) {
                        s.delete(posDot + 3, posDot + 4);
                    }
                } else {
                    // Without such a dot the length is capped at 8: typing a ninth digit, as in
                    // "123456789", deletes the last character, leaving "12345678".
                    if (temp.length() > 8) {
                        s.delete(temp.length() - 1, temp.length());
                    }
                }
            }
        });

        // The window fills the screen and centres its content.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(layoutParams);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_update_price);
        // Binding needs the content view set first; until then edit and clear are null.
        ButterKnife.bind(this, getWindow().getDecorView());
    }

    @OnClick({R.id.clear, R.id.cancel, R.id.confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.clear:
                edit.setText("");
                break;
            case R.id.cancel:
                dismiss();
                break;
            case R.id.confirm:
                // An empty field shows a toast and leaves the dialog open.
                if (TextHelper.isEmpty(edit)) {
                    ToastUtils.showShort("请输入价格");
                    return;
                }
                InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                // The keyboard is hidden before dismissing so it does not stay up over the screen
                // behind.
                if (inputMethodManager != null)
                    inputMethodManager.hideSoftInputFromWindow(edit.getWindowToken(), 0);
                if (dialogClickListener != null) {
                    // The raw text is passed as typed, without trimming.
                    String price = edit.getText().toString();
                    PriceDialogListener priceListener = (PriceDialogListener) dialogClickListener;
                    priceListener.activity.updateGoodsPrice(priceListener.position, price);
                }
                dismiss();
                break;
        }
    }

    public void setOnDialogClickListener(OnDialogClickListener dialogClickListener) {
        this.dialogClickListener = dialogClickListener;
    }

    public interface OnDialogClickListener {
    }

}
