/*
 * Binds RequestAddressActivity's two address labels and two inputs by id and routes its four
 * button clicks to onViewClicked; unbind undoes this. The constructor keeps each button in its own
 * field because unbind needs those references to remove the listeners. An instance can be unbound
 * once, and a second unbind throws.
 */
package com.syrivel.im.ui.activity.center;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrivel.im.R;

public class RequestAddressActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared first in unbind; its null state marks the binding as
     * already cleared.
     */
    private RequestAddressActivity target;

    private View viewProd;
    private View viewDev;
    private View viewTest;
    private View viewSave;

    @UiThread
    public RequestAddressActivity_ViewBinding(RequestAddressActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is absent or the view is not of the expected class, naming
        // the field in the message.
        target.oldAddress = Utils.castView(Utils.findRequiredView(source, R.id.old_address, "field 'oldAddress'"), R.id.old_address, "field 'oldAddress'", TextView.class);
        target.oldImAddress = Utils.castView(Utils.findRequiredView(source, R.id.old_im_address, "field 'oldImAddress'"), R.id.old_im_address, "field 'oldImAddress'", TextView.class);
        target.address = Utils.castView(Utils.findRequiredView(source, R.id.address, "field 'address'"), R.id.address, "field 'address'", EditText.class);
        target.imAddress = Utils.castView(Utils.findRequiredView(source, R.id.im_address, "field 'imAddress'"), R.id.im_address, "field 'imAddress'", EditText.class);
        // All four buttons get the same debounced listener that forwards the clicked view, and
        // onViewClicked tells them apart by id.
        view = Utils.findRequiredView(source, R.id.btn_prod, "method 'onViewClicked'");
        viewProd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_dev, "method 'onViewClicked'");
        viewDev = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_test, "method 'onViewClicked'");
        viewTest = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
        viewSave = view;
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
        RequestAddressActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clearing these fields drops the activity's references to the bound views.
        target.oldAddress = null;
        target.oldImAddress = null;
        target.address = null;
        target.imAddress = null;

        // Removing each listener also releases its hold on target, since each anonymous listener
        // captures it.
        viewProd.setOnClickListener(null);
        viewProd = null;
        viewDev.setOnClickListener(null);
        viewDev = null;
        viewTest.setOnClickListener(null);
        viewTest = null;
        viewSave.setOnClickListener(null);
        viewSave = null;
    }
}
