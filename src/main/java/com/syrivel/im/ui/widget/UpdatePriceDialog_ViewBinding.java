/*
 * ButterKnife binding for UpdatePriceDialog. The constructor finds the edit and clear views,
 * assigns them to the dialog's fields and routes clicks on clear, cancel and confirm to
 * onViewClicked; unbind reverses all of this once. It is created when the dialog calls
 * ButterKnife.bind.
 */
package com.syrivel.im.ui.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrivel.im.R;

public class UpdatePriceDialog_ViewBinding implements Unbinder {
    private UpdatePriceDialog target;

    /**
     * Clicked views are kept so unbind can detach their listeners.
     */
    private View viewClear;

    private View viewCancel;

    private View viewConfirm;

    @UiThread
    public UpdatePriceDialog_ViewBinding(UpdatePriceDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from source, and castView throws if the view
        // has another type; the quoted text names the field in that message.
        target.edit = Utils.castView(Utils.findRequiredView(source, R.id.edit, "field 'edit'"), R.id.edit, "field 'edit'", EditText.class);
        view = Utils.findRequiredView(source, R.id.clear, "field 'clear' and method 'onViewClicked'");
        target.clear = Utils.castView(view, R.id.clear, "field 'clear'", ImageView.class);
        viewClear = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks before calling doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // cancel and confirm only route clicks, so they are not stored on the dialog.
        view = Utils.findRequiredView(source, R.id.cancel, "method 'onViewClicked'");
        viewCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.confirm, "method 'onViewClicked'");
        viewConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UpdatePriceDialog target = this.target;
        // A second unbind throws, since target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edit = null;
        target.clear = null;

        // Listeners are cleared so the views no longer reference the dialog.
        viewClear.setOnClickListener(null);
        viewClear = null;
        viewCancel.setOnClickListener(null);
        viewCancel = null;
        viewConfirm.setOnClickListener(null);
        viewConfirm = null;
    }
}
