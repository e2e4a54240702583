/*
 * Generated ButterKnife binding for ChoseBankDialog. It finds the list view and wires the close
 * and add buttons to onViewClicked. unbind undoes all of this exactly once.
 */
package com.syrivel.im.ui.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrivel.im.R;

public class ChoseBankDialog_ViewBinding implements Unbinder {
    private ChoseBankDialog target;

    private View closeView;
    private View addBankView;

    @UiThread
    public ChoseBankDialog_ViewBinding(ChoseBankDialog target, View source) {
        this.target = target;

        // findRequiredView throws if the layout has no bank_list, and castView throws if that view
        // is not a RecyclerView. The quoted text only labels the error message.
        target.bankList = Utils.castView(Utils.findRequiredView(source, R.id.bank_list, "field 'bankList'"), R.id.bank_list, "field 'bankList'", RecyclerView.class);
        closeView = Utils.findRequiredView(source, R.id.close, "method 'onViewClicked'");
        // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap cannot fire
        // twice.
        closeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        addBankView = Utils.findRequiredView(source, R.id.bank_add, "method 'onViewClicked'");
        addBankView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChoseBankDialog target = this.target;
        // Clearing target first means a second call to unbind fails here instead of clearing
        // fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bankList = null;

        // Removing the listeners drops their references to the dialog.
        closeView.setOnClickListener(null);
        closeView = null;
        addBankView.setOnClickListener(null);
        addBankView = null;
    }
}
