/*
 * Looks up each widget of a FaHuoActivity layout by resource id and stores it in the matching
 * activity field, all in the constructor, so the fields are filled before any click can arrive.
 * Two views, the back image and the confirm text, get a debouncing click listener that forwards to
 * the activity's single onViewClicked. Those two views are also kept in private fields, because
 * unbind must detach their listeners after clearing the activity's fields. Any id missing from
 * source makes the Finder throw, using the description string to name the field. The object can be
 * unbound only once, since unbind clears target and a second call throws.
 */
package com.syrivel.im.personalcenter.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.syrivel.im.R;

public class FaHuoActivity_ViewBinding<T extends FaHuoActivity> implements Unbinder {
    /**
     * Set to null by unbind, which then serves as the guard against unbinding twice.
     */
    protected T target;

    /**
     * Plain View references to the two clickable views, kept only so unbind can remove their
     * listeners.
     */
    private View imageFanhuiView;
    private View tvQuerenfahuoView;

    /**
     * Source is the object the Finder searches for ids; the target's fields are written directly,
     * so they must be visible from this package.
     */
    public FaHuoActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        // Clickable views are fetched as plain View first, so the same object can get a listener
        // and also be cast into the typed field.
        view = finder.findRequiredView(source, R.id.image_fanhui, "field 'imageFanhui' and method 'onViewClicked'");
        target.imageFanhui = finder.castView(view, R.id.image_fanhui, "field 'imageFanhui'", ImageView.class);
        imageFanhuiView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so one tap on the back image
        // triggers onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Both listeners call the same onViewClicked, which must tell the two views apart
                // by v.getId().
                target.onViewClicked(v);
            }
        });
        target.rlFanhui = finder.findRequiredViewAsType(source, R.id.rl_fanhui, "field 'rlFanhui'", RelativeLayout.class);
        target.rltitle = finder.findRequiredViewAsType(source, R.id.rltitle, "field 'rltitle'", RelativeLayout.class);
        target.imageTupian = finder.findRequiredViewAsType(source, R.id.image_tupian, "field 'imageTupian'", ImageView.class);
        target.tvShuoming = finder.findRequiredViewAsType(source, R.id.tv_shuoming, "field 'tvShuoming'", TextView.class);
        target.tvJiage = finder.findRequiredViewAsType(source, R.id.tv_jiage, "field 'tvJiage'", TextView.class);
        target.tvKucun = finder.findRequiredViewAsType(source, R.id.tv_kucun, "field 'tvKucun'", TextView.class);
        target.tvShifoubaoyou = finder.findRequiredViewAsType(source, R.id.tv_shifoubaoyou, "field 'tvShifoubaoyou'", TextView.class);
        target.tvXinjiuchengdu = finder.findRequiredViewAsType(source, R.id.tv_xinjiuchengdu, "field 'tvXinjiuchengdu'", TextView.class);
        target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvPhone = finder.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvDizhi = finder.findRequiredViewAsType(source, R.id.tv_dizhi, "field 'tvDizhi'", TextView.class);
        target.rb1 = finder.findRequiredViewAsType(source, R.id.rb1, "field 'rb1'", RadioButton.class);
        target.rb2 = finder.findRequiredViewAsType(source, R.id.rb2, "field 'rb2'", RadioButton.class);
        target.rg = finder.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
        target.etTianxiewuliu = finder.findRequiredViewAsType(source, R.id.et_tianxiewuliu, "field 'etTianxiewuliu'", EditText.class);
        target.llXuanzhewuliu = finder.findRequiredViewAsType(source, R.id.ll_xuanzhewuliu, "field 'llXuanzhewuliu'", LinearLayout.class);
        target.etWuliudanhao = finder.findRequiredViewAsType(source, R.id.et_wuliudanhao, "field 'etWuliudanhao'", EditText.class);
        // The local view variable is reused for the second clickable view; the first one is
        // already saved in imageFanhuiView.
        view = finder.findRequiredView(source, R.id.tv_querenfahuo, "field 'tvQuerenfahuo' and method 'onViewClicked'");
        target.tvQuerenfahuo = finder.castView(view, R.id.tv_querenfahuo, "field 'tvQuerenfahuo'", TextView.class);
        tvQuerenfahuoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llWuliudanhao = finder.findRequiredViewAsType(source, R.id.ll_wuliudanhao, "field 'llWuliudanhao'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Guards a second unbind call, since target is nulled at the end of the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.imageFanhui = null;
        target.rlFanhui = null;
        target.rltitle = null;
        target.imageTupian = null;
        target.tvShuoming = null;
        target.tvJiage = null;
        target.tvKucun = null;
        target.tvShifoubaoyou = null;
        target.tvXinjiuchengdu = null;
        target.tvName = null;
        target.tvPhone = null;
        target.tvDizhi = null;
        target.rb1 = null;
        target.rb2 = null;
        target.rg = null;
        target.etTianxiewuliu = null;
        target.llXuanzhewuliu = null;
        target.etWuliudanhao = null;
        target.tvQuerenfahuo = null;
        target.llWuliudanhao = null;

        // The anonymous listeners capture target, so detaching them stops the views from keeping
        // the activity reachable after unbind.
        imageFanhuiView.setOnClickListener(null);
        imageFanhuiView = null;
        tvQuerenfahuoView.setOnClickListener(null);
        tvQuerenfahuoView = null;

        // Cleared last, after every field and listener, so a later call fails the guard above.
        this.target = null;
    }
}
