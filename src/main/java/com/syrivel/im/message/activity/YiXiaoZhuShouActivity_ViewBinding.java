/*
 * Looks up each view of the aide screen by id, stores it in the matching activity field and wires
 * the back image and the management text to onViewClicked. The constructor does all binding at
 * once, while unbind reverses it and may run only once. The two clickable views are also kept in
 * fields of this class, so that unbind can detach their listeners after the target fields are
 * cleared.
 */
package com.syrivel.im.message.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syrivel.im.R;

public class YiXiaoZhuShouActivity_ViewBinding<T extends YiXiaoZhuShouActivity> implements Unbinder {
    protected T target;

    private View imageFanhuiView;

    private View tvShangjinguanliView;

    public YiXiaoZhuShouActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the layout. The text argument names the
        // field and method in that error message.
        view = finder.findRequiredView(source, R.id.image_fanhui, "field 'imageFanhui' and method 'onViewClicked'");
        target.imageFanhui = finder.castView(view, R.id.image_fanhui, "field 'imageFanhui'", ImageView.class);
        imageFanhuiView = view;
        // DebouncingOnClickListener drops clicks that arrive before an earlier click has been
        // handled, so a quick double tap triggers onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Views with no click handler are looked up and cast in a single call.
        target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rltitle = finder.findRequiredViewAsType(source, R.id.rltitle, "field 'rltitle'", RelativeLayout.class);
        target.tvYitianjia = finder.findRequiredViewAsType(source, R.id.tv_yitianjia, "field 'tvYitianjia'", TextView.class);
        target.recyclerview = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.recyclerviewYingxiaozhushoulliebiao = finder.findRequiredViewAsType(source, R.id.recyclerview_yingxiaozhushoulliebiao, "field 'recyclerviewYingxiaozhushoulliebiao'", RecyclerView.class);
        target.smartfreshlayout = finder.findRequiredViewAsType(source, R.id.smartfreshlayout, "field 'smartfreshlayout'", SmartRefreshLayout.class);
        view = finder.findRequiredView(source, R.id.tv_shangjinguanli, "field 'tvShangjinguanli' and method 'onViewClicked'");
        target.tvShangjinguanli = finder.castView(view, R.id.tv_shangjinguanli, "field 'tvShangjinguanli'", TextView.class);
        tvShangjinguanliView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target null and throws, because the fields below have already been
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.imageFanhui = null;
        target.tvTitle = null;
        target.rltitle = null;
        target.tvYitianjia = null;
        target.recyclerview = null;
        target.recyclerviewYingxiaozhushoulliebiao = null;
        target.smartfreshlayout = null;
        target.tvShangjinguanli = null;

        // Listeners are removed through the saved views rather than through the target fields,
        // which are already null at this point.
        imageFanhuiView.setOnClickListener(null);
        imageFanhuiView = null;
        tvShangjinguanliView.setOnClickListener(null);
        tvShangjinguanliView = null;

        this.target = null;
    }
}
