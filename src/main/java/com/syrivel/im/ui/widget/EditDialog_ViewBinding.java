/*
 * Binds an EditDialog to its inflated view tree. The constructor casts four required views into
 * the dialog's title, content, edit and clear fields, and routes clicks on clear, cancel and sure
 * to the dialog's onViewClicked. It keeps its own references to the three clickable views so that
 * unbind can detach their listeners after nulling the dialog's fields. unbind works once per
 * instance.
 */
package com.syrivel.im.ui.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.syrivel.im.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EditDialog_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and unbind.
     */
    private EditDialog target;

    private View viewClear;

    private View viewCancelButton;

    private View viewSure;

    @UiThread
    public EditDialog_ViewBinding(final EditDialog target, View source) {
        this.target = target;

        View view;
        // castView throws if the view found under this id is not the expected type, so a layout
        // that changes the widget type fails at bind time.
        target.title = Utils.castView(Utils.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'", TextView.class);
        target.content = Utils.castView(Utils.findRequiredView(source, com.belletor.im.R.id.content, "field 'content'"), com.belletor.im.R.id.content, "field 'content'", TextView.class);
        target.edit = Utils.castView(Utils.findRequiredView(source, R.id.edit, "field 'edit'"), R.id.edit, "field 'edit'", EditText.class);
        // clear is both a field and a click source, so one lookup feeds both the cast and the
        // listener.
        view = Utils.findRequiredView(source, R.id.clear, "field 'clear' and method 'onViewClicked'");
        target.clear = Utils.castView(view, R.id.clear, "field 'clear'", ImageView.class);
        viewClear = view;
        // Debouncing collapses rapid repeat taps, so a double tap on clear runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Cancel and sure only receive clicks; the dialog keeps no field for them.
        view = Utils.findRequiredView(source, R.id.cancel_button, "method 'onViewClicked'");
        viewCancelButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.sure, "method 'onViewClicked'");
        viewSure = view;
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
        EditDialog target = this.target;
        // A second unbind reaches this check because the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After unbind, any later use of these fields in EditDialog, such as in showEditor, sees
        // null.
        target.title = null;
        target.content = null;
        target.edit = null;
        target.clear = null;

        // Detaching the listeners drops the links from these views back to the dialog through the
        // anonymous listeners.
        viewClear.setOnClickListener(null);
        viewClear = null;
        viewCancelButton.setOnClickListener(null);
        viewCancelButton = null;
        viewSure.setOnClickListener(null);
        viewSure = null;
    }
}
