/*
 * Assigns the view fields of TianJiaJinZhiLinHongBaoRenYuanActivity from its layout and sends
 * clicks on the back image and the confirm text to its onViewClicked. The constructor looks up
 * every view at once and keeps the two clickable ones, so unbind can detach their listeners, null
 * every field and finally clear target. Calling unbind a second time throws.
 */
package com.syrivel.im.message.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.gjiazhe.wavesidebar.WaveSideBar;
import com.syrivel.im.R;

public class TianJiaJinZhiLinHongBaoRenYuanActivity_ViewBinding<T extends TianJiaJinZhiLinHongBaoRenYuanActivity> implements Unbinder {
    protected T target;

    /**
     * The back image view, held only so unbind can remove its click listener.
     */
    private View view2131231108;

    /**
     * The confirm text view, held for the same reason.
     */
    private View view2131231898;

    public TianJiaJinZhiLinHongBaoRenYuanActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        // findRequiredView throws if the layout has no view with this id, and castView checks the
        // type, so a mismatched layout fails at bind time.
        view = finder.findRequiredView(source, R.id.image_fanhui, "field 'imageFanhui' and method 'onViewClicked'");
        target.imageFanhui = finder.castView(view, R.id.image_fanhui, "field 'imageFanhui'", ImageView.class);
        view2131231108 = view;
        // DebouncingOnClickListener ignores a click that follows too closely after one it already
        // passed on, so a quick double tap on confirm reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_queding, "field 'tvQueding' and method 'onViewClicked'");
        target.tvQueding = finder.castView(view, R.id.tv_queding, "field 'tvQueding'", TextView.class);
        view2131231898 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without click handling are found and type-checked in a single call each.
        target.rltitle = finder.findRequiredViewAsType(source, R.id.rltitle, "field 'rltitle'", RelativeLayout.class);
        target.etSousuo = finder.findRequiredViewAsType(source, R.id.et_sousuo, "field 'etSousuo'", EditText.class);
        target.groupList = finder.findRequiredViewAsType(source, R.id.group_list, "field 'groupList'", RecyclerView.class);
        target.wavesidebar = finder.findRequiredViewAsType(source, R.id.wavesidebar, "field 'wavesidebar'", WaveSideBar.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target marks bindings already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.imageFanhui = null;
        target.tvQueding = null;
        target.rltitle = null;
        target.etSousuo = null;
        target.groupList = null;
        target.wavesidebar = null;


        // Detaching the listeners releases the anonymous listeners' hold on target, so these views
        // stop referencing the activity.
        view2131231108.setOnClickListener(null);
        view2131231108 = null;
        view2131231898.setOnClickListener(null);
        view2131231898 = null;


        this.target = null;
    }
}
