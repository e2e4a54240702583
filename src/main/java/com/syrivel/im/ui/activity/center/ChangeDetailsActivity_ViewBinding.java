/*
 * Binds ChangeDetailsActivity's annotated view fields and sends clicks on the category panel, back
 * button and title row to onViewClicked. unbind undoes both. Each lookup throws if the view is
 * missing or has the wrong type. unbind nulls target first, so calling it a second time throws.
 */
package com.syrivel.im.ui.activity.center;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import com.syrivel.im.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ChangeDetailsActivity_ViewBinding implements Unbinder {
    private ChangeDetailsActivity target;

    /**
     * Kept only so unbind can detach the click listeners set in the constructor.
     */
    private View viewLayClassify;
    private View viewBack;
    private View viewLayTitle;

    @UiThread
    public ChangeDetailsActivity_ViewBinding(final ChangeDetailsActivity target, View source) {
        this.target = target;

        View view;
        target.title = Utils.castView(Utils.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'", TextView.class);
        target.recordList = Utils.castView(Utils.findRequiredView(source, R.id.recordList, "field 'recordList'"), R.id.recordList, "field 'recordList'", RecyclerView.class);
        target.classifyList = Utils.castView(Utils.findRequiredView(source, R.id.classifyList, "field 'classifyList'"), R.id.classifyList, "field 'classifyList'", RecyclerView.class);
        // layClassify is both a bound field and a click source, so one lookup serves both.
        view = Utils.findRequiredView(source, R.id.layClassify, "field 'layClassify' and method 'onViewClicked'");
        target.layClassify = Utils.castView(view, R.id.layClassify, "field 'layClassify'", LinearLayout.class);
        viewLayClassify = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.refresh = Utils.castView(Utils.findRequiredView(source, R.id.refresh, "field 'refresh'"), R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
        target.arrow = Utils.castView(Utils.findRequiredView(source, R.id.arrow, "field 'arrow'"), R.id.arrow, "field 'arrow'", ImageView.class);

        // The back button and title row are bound only for clicks, not stored as fields on the
        // activity.
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.layTitle, "method 'onViewClicked'");
        viewLayTitle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Nulls each bound field and removes the three listeners so the activity stops holding its
     * views.
     */
    @Override
    @CallSuper
    public void unbind() {
        ChangeDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.recordList = null;
        target.classifyList = null;
        target.layClassify = null;
        target.refresh = null;
        target.arrow = null;

        viewLayClassify.setOnClickListener(null);
        viewLayClassify = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewLayTitle.setOnClickListener(null);
        viewLayTitle = null;
    }
}
