/*
 * Looks up every view the activity needs by resource id and assigns it to the activity's fields.
 * On five of those views it installs click listeners that forward to onViewClicked. The
 * constructor does all lookups at once and fails fast on a missing or wrongly typed view. unbind
 * reverses the work: it clears the fields, detaches the listeners and drops its own references. A
 * second unbind call throws.
 */
package com.syrivel.im.personalcenter.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syrivel.im.R;

public class KeFuActivity_ViewBinding<T extends KeFuActivity> implements Unbinder {
    /**
     * Held so unbind can reach the activity's fields; null after unbind, which marks the binding
     * as cleared.
     */
    protected T target;
    /**
     * Only the five clickable views are kept here, because unbind must detach their listeners. The
     * remaining views are looked up without a stored reference.
     */
    private View imageFanhuiView;
    private View imageyuyingView;
    private View biaoqingView;
    private View tvFasongView;
    private View imagejiahaoView;

    public KeFuActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;
        View view;
        // findRequiredView throws when the id is not found. The description string names the field
        // and method so the error message points to the failing binding.
        view = finder.findRequiredView(source, R.id.image_fanhui, "field 'imageFanhui' and method 'onViewClicked'");
        // castView checks the found view against RelativeLayout and throws if the layout uses
        // another type for this id.
        target.imageFanhui = finder.castView(view, R.id.image_fanhui, "field 'imageFanhui'", RelativeLayout.class);
        imageFanhuiView = view;
        // The debouncing listener drops a second click that arrives before clicks are re-enabled
        // on the main thread, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All five listeners forward to the same method, which tells the views apart by
                // id.
                target.onViewClicked(v);
            }
        });
        // For views without listeners, lookup and type check are done in one call.
        target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvKefufianhua = finder.findRequiredViewAsType(source, R.id.tv_kefufianhua, "field 'tvKefufianhua'", TextView.class);
        target.rltitle = finder.findRequiredViewAsType(source, R.id.rltitle, "field 'rltitle'", RelativeLayout.class);
        target.recyclerview = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.smartfreshlayout = finder.findRequiredViewAsType(source, R.id.smartfreshlayout, "field 'smartfreshlayout'", SmartRefreshLayout.class);
        view = finder.findRequiredView(source, R.id.imageyuying, "field 'imageyuying' and method 'onViewClicked'");
        target.imageyuying = finder.castView(view, R.id.imageyuying, "field 'imageyuying'", ImageView.class);
        imageyuyingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etContext = finder.findRequiredViewAsType(source, R.id.et_context, "field 'etContext'", EditText.class);
        view = finder.findRequiredView(source, R.id.biaoqing, "field 'biaoqing' and method 'onViewClicked'");
        target.biaoqing = finder.castView(view, R.id.biaoqing, "field 'biaoqing'", ImageView.class);
        biaoqingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_fasong, "field 'tvFasong' and method 'onViewClicked'");
        target.tvFasong = finder.castView(view, R.id.tv_fasong, "field 'tvFasong'", TextView.class);
        tvFasongView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.imagejiahao, "field 'imagejiahao' and method 'onViewClicked'");
        target.imagejiahao = finder.castView(view, R.id.imagejiahao, "field 'imagejiahao'", ImageView.class);
        imagejiahaoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llGongnenngkuan = finder.findRequiredViewAsType(source, R.id.ll_gongnenngkuan, "field 'llGongnenngkuan'", LinearLayout.class);
        target.tvContext = finder.findRequiredViewAsType(source, R.id.tv_context, "field 'tvContext'", TextView.class);
        target.llZhezhao = finder.findRequiredViewAsType(source, R.id.ll_zhezhao, "field 'llZhezhao'", LinearLayout.class);
        target.idContent = finder.findRequiredViewAsType(source, R.id.id_content, "field 'idContent'", FrameLayout.class);
        target.layEdit = finder.findRequiredViewAsType(source, R.id.lay_edit, "field 'layEdit'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Guards against a double unbind: after the first call target is null, so a second call
        // fails here instead of with a null dereference below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // After this, activity code that touches these fields gets a NullPointerException, so
        // nothing may use them once unbinding has happened.
        target.imageFanhui = null;
        target.tvTitle = null;
        target.tvKefufianhua = null;
        target.rltitle = null;
        target.recyclerview = null;
        target.smartfreshlayout = null;
        target.imageyuying = null;
        target.etContext = null;
        target.biaoqing = null;
        target.tvFasong = null;
        target.imagejiahao = null;
        target.llGongnenngkuan = null;
        target.tvContext = null;
        target.llZhezhao = null;
        target.idContent = null;
        target.layEdit = null;

        // Each listener is removed before its reference is dropped, so the view can no longer call
        // onViewClicked on the activity.
        imageFanhuiView.setOnClickListener(null);
        imageFanhuiView = null;
        imageyuyingView.setOnClickListener(null);
        imageyuyingView = null;
        biaoqingView.setOnClickListener(null);
        biaoqingView = null;
        tvFasongView.setOnClickListener(null);
        tvFasongView = null;
        imagejiahaoView.setOnClickListener(null);
        imagejiahaoView = null;

        // Cleared last, so the guard above only reports cleared bindings once every field and
        // listener has been reset.
        this.target = null;
    }
}
