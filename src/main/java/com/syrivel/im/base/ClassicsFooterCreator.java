/*
 * Supplies the default load-more footer for SmartRefreshLayout. MApplication's static block
 * registers the one shared instance, which builds a new ClassicsFooter for each layout.
 */
package com.syrivel.im.base;

import android.content.Context;

import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.internal.InternalClassics;

public final class ClassicsFooterCreator implements com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator{
    /**
     * Holds no state, so one instance serves every layout; the private constructor keeps it the
     * only one.
     */
    public static final  ClassicsFooterCreator instance = new ClassicsFooterCreator();

    private ClassicsFooterCreator() {
    }

    @Override
    public final com.scwang.smartrefresh.layout.api.RefreshFooter createRefreshFooter(Context context, com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        InternalClassics<?> footer =  new ClassicsFooter(context); //这一步也可以换成添加你自己的footer类
        // Sets the footer's icon size to 20 before the layout receives it.
        footer.setDrawableSize(20.0F);
        return (com.scwang.smartrefresh.layout.api.RefreshFooter) footer;
    }
}
