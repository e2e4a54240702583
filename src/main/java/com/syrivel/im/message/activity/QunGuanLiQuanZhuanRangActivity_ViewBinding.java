/*
 * Binds the back image, title row, search field, member list and WaveSideBar of
 * QunGuanLiQuanZhuanRangActivity to its fields, and sends clicks on the back image to the
 * activity's no-argument onViewClicked(). The back image is the only view with a listener, so it
 * is the only one kept in a private field for unbind. unbind nulls all five fields, removes that
 * listener and clears target. A second call throws IllegalStateException.
 */
package com.syrivel.im.message.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.gjiazhe.wavesidebar.WaveSideBar;
import com.syrivel.im.R;

public class QunGuanLiQuanZhuanRangActivity_ViewBinding<T extends QunGuanLiQuanZhuanRangActivity> implements Unbinder {
    protected T target;

    /**
     * This is the one stored view, kept so unbind can remove the back image's listener after
     * target.imageFanhui has been nulled.
     */
    private View view2131231108;

    public QunGuanLiQuanZhuanRangActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        view = finder.findRequiredView(source, R.id.image_fanhui, "field 'imageFanhui' and method 'onViewClicked'");
        target.imageFanhui = finder.castView(view, R.id.image_fanhui, "field 'imageFanhui'", ImageView.class);
        view2131231108 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The activity's handler takes no View, because this is the only clickable view
                // bound here.
                target.onViewClicked();
            }
        });
        // The remaining four views only need a typed lookup. None of them gets a listener.
        target.rltitle = finder.findRequiredViewAsType(source, R.id.rltitle, "field 'rltitle'", RelativeLayout.class);
        target.etSousuo = finder.findRequiredViewAsType(source, R.id.et_sousuo, "field 'etSousuo'", EditText.class);
        target.groupList = finder.findRequiredViewAsType(source, R.id.group_list, "field 'groupList'", RecyclerView.class);
        target.wavesidebar = finder.findRequiredViewAsType(source, R.id.wavesidebar, "field 'wavesidebar'", WaveSideBar.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.imageFanhui = null;
        target.rltitle = null;
        target.etSousuo = null;
        target.groupList = null;
        target.wavesidebar = null;

        // Removing the listener drops the anonymous class's hold on target. The private field is
        // used because target.imageFanhui is already null at this point.
        view2131231108.setOnClickListener(null);
        view2131231108 = null;

        this.target = null;
    }
}
