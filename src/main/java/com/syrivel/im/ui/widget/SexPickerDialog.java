/*
 * Dialog with a two-item wheel for choosing 男 or 女. selectedSex follows the wheel and is passed to
 * the presenter's changeGender as "M" or "F". onCreate runs on the first show and binds the wheel,
 * so showWithSex calls show() before it touches the wheel. showWithSex also pins the window to the
 * bottom at full size and stores the listener.
 */
package com.syrivel.im.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.contrarywind.view.WheelView;
import com.syrivel.im.R;
import com.syrivel.im.ui.activity.center.UserInfoSexListener;

import java.util.ArrayList;
import java.util.List;
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;

public class SexPickerDialog extends Dialog {

    @BindView(R.id.sex)
    WheelView sex;
    /**
     * Current choice; it starts as the first option and is reset on every showWithSex.
     */
    private String selectedSex = "男";
    private OnSexSelectedListener listener;

    public SexPickerDialog(@NonNull Context context) {
        super(context, R.style.common_dialog);
    }

    public void showWithSex(String sex, OnSexSelectedListener listener) {
        // Runs first because onCreate, which binds the wheel, only runs on the first show; before
        // that the wheel field is null.
        show();
        // Any value other than "女", including null, selects index 0.
        if (TextUtils.equals(sex, "女")) {
            this.sex.setCurrentItem(1);
        } else {
            this.sex.setCurrentItem(0);
        }
        // Set directly so the choice matches the wheel even if the user never scrolls.
        selectedSex = TextUtils.equals(sex, "女") ? "女" : "男";
        // Full size with bottom gravity; this is applied after show, when the window exists.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(params);
        // Stored after show, so it stays null until the dialog is first shown with a listener.
        this.listener = listener;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_sex_picker);
        ButterKnife.bind(this, getWindow().getDecorView());
        // Index 0 is "男" and index 1 is "女"; showWithSex depends on this order.
        List<String> options = new ArrayList<>();
        options.add("男");
        options.add("女");
        // Non-cyclic, so the wheel stops at the two ends instead of wrapping.
        sex.setCyclic(false);
        sex.setAdapter(new ArrayWheelAdapter(options));
        sex.setOnItemSelectedListener(index -> selectedSex = options.get(index));
        sex.setCurrentItem(0);
    }

    @OnClick({R.id.close, R.id.confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel_button:
                dismiss();
                break;
            case R.id.sure:
                // The listener must be a UserInfoSexListener, or this cast fails.
                if (listener != null) {
                    // "男" maps to "M" and anything else to "F".
                    String selected = selectedSex;
                    ((UserInfoSexListener) listener).activity.getPresenter()
                            .changeGender(TextUtils.equals(selected, "男") ? "M" : "F");
                }
                dismiss();
                break;

        }
    }

    /**
     * Declares no methods; the click handler casts it to UserInfoSexListener.
     */
    public interface OnSexSelectedListener {
    }
}
