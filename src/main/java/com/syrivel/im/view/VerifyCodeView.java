/*
 * Shows a numeric code as text in COUNT fixed boxes while an invisible EditText laid over them
 * takes the focus and keystrokes. Its TextWatcher copies each character into the matching box
 * after every edit, then tells the listener, if one is set, whether the code is complete.
 * getEditContent and chear work on that same EditText, so reading or clearing goes through the
 * input rather than the boxes.
 */
package com.syrivel.im.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 验证码输入框：一排 COUNT 个格子，上面盖一个透明的输入框。输满 COUNT 位时回调 inputComplete，
 * 删改后不满时回调 invalidContent。
 */
public class VerifyCodeView extends RelativeLayout {

    public static final int COUNT = 6;

    private final EditText editText;
    /**
     * One box per code position; afterTextChanged fills box i from character i of the input and
     * blanks every box past the input's length.
     */
    private final TextView[] boxes = new TextView[COUNT];
    private InputCompleteListener inputCompleteListener;

    public VerifyCodeView(Context context) {
        this(context, null);
    }

    public VerifyCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < COUNT; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(22);
            box.setTextColor(Color.BLACK);
            box.setBackgroundColor(Color.parseColor("#F2F2F2"));
            // Width 0 with weight 1 splits the row into equal boxes; at density 2 each box is 96
            // px tall with 8 px margins on its left and right.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, (int) (48 * density), 1);
            params.setMargins((int) (4 * density), 0, (int) (4 * density), 0);
            row.addView(box, params);
            boxes[i] = box;
        }
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        // Added after the row, so the RelativeLayout draws it on top and it receives the taps; its
        // 48 dp height matches the boxes.
        editText = new EditText(context);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The length filter cuts typed or pasted input at COUNT characters, so afterTextChanged
        // never sees more than six.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(COUNT)});
        // Transparent text, background and cursor leave only the boxes visible.
        editText.setTextColor(Color.TRANSPARENT);
        editText.setBackgroundColor(Color.TRANSPARENT);
        editText.setCursorVisible(false);
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (48 * density)));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                for (int i = 0; i < COUNT; i++) {
                    boxes[i].setText(i < s.length() ? String.valueOf(s.charAt(i)) : "");
                }
                // The boxes are refreshed before this check, so they follow the input even when no
                // listener is set.
                if (inputCompleteListener == null) {
                    return;
                }
                // Any shorter length, including the empty text chear sets, goes to invalidContent;
                // five digits, for example, call invalidContent and a sixth then calls
                // inputComplete.
                if (s.length() == COUNT) {
                    inputCompleteListener.inputComplete();
                } else {
                    inputCompleteListener.invalidContent();
                }
            }
        });
    }

    public void setInputCompleteListener(InputCompleteListener listener) {
        this.inputCompleteListener = listener;
    }

    public String getEditContent() {
        return editText.getText().toString();
    }

    /**
     * 清空已输入的验证码
     */
    public void chear() {
        editText.setText("");
    }

    public interface InputCompleteListener {
        void inputComplete();

        void invalidContent();
    }
}
