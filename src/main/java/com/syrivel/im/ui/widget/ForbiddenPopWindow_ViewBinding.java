/*
 * Connects ForbiddenPopWindow's remind field to the layout's image view when the popup is bound,
 * and nulls it again on unbind. A second unbind throws, because the target reference is cleared on
 * the first.
 */
package com.syrivel.im.ui.widget;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrivel.im.R;

public class ForbiddenPopWindow_ViewBinding implements Unbinder {
    private ForbiddenPopWindow target;

    @UiThread
    public ForbiddenPopWindow_ViewBinding(ForbiddenPopWindow target, View source) {
        this.target = target;

        // findRequiredView throws if the layout lacks remind, and castView throws if the view is
        // not an ImageView.
        target.remind = Utils.castView(Utils.findRequiredView(source, R.id.remind, "field 'remind'"), R.id.remind, "field 'remind'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ForbiddenPopWindow target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.remind = null;
    }
}
