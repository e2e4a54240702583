/*
 * Bottom dialog with a titled, non-cyclic wheel over a list of strings. setupPicker shows the
 * dialog, fills the wheel, preselects a matching entry and stores the listener. Clicking sure
 * reports the current choice. selectedItem is set during setup and updated by the wheel's
 * selection callback, then read when sure is clicked.
 */
package com.syrivel.im.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.view.WheelView;
import com.syrivel.im.R;

import java.util.List;

public class SinglePickerDialog extends Dialog {

    @BindView(R.id.wheel)
    WheelView wheel;
    @BindView(R.id.title)
    TextView title;

    /**
     * The string confirm hands to the listener, unchanged from the last selection or from setup.
     */
    private String selectedItem;
    private OnPickerConfirmListener pickerListener;

    public SinglePickerDialog(@NonNull Context context) {
        super(context, R.style.common_dialog);
    }

    public void setupPicker(String winTitle, List<String> items, String selected, OnPickerConfirmListener listener) {
        // show() must run first because onCreate binds wheel and title on the first show.
        show();
        title.setText(winTitle);
        wheel.setCyclic(false);
        wheel.setAdapter(new ArrayWheelAdapter<>(items));

        // The callback gets a position into items, and the lambda reads the same list that fills
        // the adapter.
        wheel.setOnItemSelectedListener(index -> selectedItem = items.get(index));

        // start on the last item equal to the preselected value, else the first one
        int selectedIndex = 0;
        // For items [A, B, A] with selected A, the loop ends on index 2. With no match,
        // selectedIndex stays 0.
        for (int i = 0; i < items.size(); i++) {
            if (TextUtils.equals(selected, items.get(i))) {
                selectedIndex = i;
            }
        }

        wheel.setCurrentItem(selectedIndex);
        // Seeding selectedItem here means confirm without scrolling still reports the shown entry.
        // items must be non-empty, or this get throws.
        selectedItem = items.get(selectedIndex);

        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(layoutParams);

        // Assigned last. A null listener makes confirm a plain dismiss.
        pickerListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_single_picker);
        ButterKnife.bind(this, getWindow().getDecorView());
    }

    @OnClick({R.id.cancel_button, R.id.sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel_button:
                dismiss();
                break;
            case R.id.sure:
                // Without a listener, confirm behaves like cancel.
                if (pickerListener != null) {
                    pickerListener.onPicked(selectedItem);
                }
                dismiss();
                break;
        }
    }

    public interface OnPickerConfirmListener {
        void onPicked(String selected);
    }

}
