/*
 * Fills the widget fields of GengHuanBangDingShouJiActivity by resource id when constructed, and
 * wires three views (back image, get-code text, confirm text) to the activity's onViewClicked
 * through debouncing listeners. Those three views are also held privately so unbind can detach
 * their listeners after nulling the activity's fields. A missing id makes the Finder throw, naming
 * the field from the description string. unbind works once; target is then null and a second call
 * throws.
 */
package com.syrivel.im.personalcenter.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.syrivel.im.R;

public class GengHuanBangDingShouJiActivity_ViewBinding<T extends GengHuanBangDingShouJiActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can remove the click listeners from these three views.
     */
    private View imageFanhuiView;
    private View tvGetcodeView;
    private View tvQuerengenghuanView;

    public GengHuanBangDingShouJiActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        // Each clickable view is found as a plain View, cast into the typed field, and then given
        // a listener on the same object.
        view = finder.findRequiredView(source, R.id.image_fanhui, "field 'imageFanhui' and method 'onViewClicked'");
        target.imageFanhui = finder.castView(view, R.id.image_fanhui, "field 'imageFanhui'", ImageView.class);
        imageFanhuiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvPhone = finder.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.etNeePhone = finder.findRequiredViewAsType(source, R.id.et_nee_phone, "field 'etNeePhone'", EditText.class);
        target.etCode = finder.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        // The get-code text is clickable; the activity itself ignores these clicks while its
        // countdown is running.
        view = finder.findRequiredView(source, R.id.tv_getcode, "field 'tvGetcode' and method 'onViewClicked'");
        target.tvGetcode = finder.castView(view, R.id.tv_getcode, "field 'tvGetcode'", TextView.class);
        tvGetcodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_querengenghuan, "field 'tvQuerengenghuan' and method 'onViewClicked'");
        target.tvQuerengenghuan = finder.castView(view, R.id.tv_querengenghuan, "field 'tvQuerengenghuan'", TextView.class);
        tvQuerengenghuanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Bound but given no listener; the activity neither clicks nor reads it.
        target.llTankuang = finder.findRequiredViewAsType(source, R.id.ll_tankuang, "field 'llTankuang'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // The first unbind nulls target, so a repeat call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.imageFanhui = null;
        target.tvPhone = null;
        target.etNeePhone = null;
        target.etCode = null;
        target.tvGetcode = null;
        target.tvQuerengenghuan = null;
        target.llTankuang = null;

        // The listeners capture target, so removing them stops the views from keeping the activity
        // reachable.
        imageFanhuiView.setOnClickListener(null);
        imageFanhuiView = null;
        tvGetcodeView.setOnClickListener(null);
        tvGetcodeView = null;
        tvQuerengenghuanView.setOnClickListener(null);
        tvQuerengenghuanView = null;

        // Cleared last, arming the guard against a second unbind.
        this.target = null;
    }
}
