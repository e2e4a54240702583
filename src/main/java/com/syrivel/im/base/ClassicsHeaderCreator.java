/*
 * Supplies the default pull-to-refresh header for SmartRefreshLayout. MApplication's static block
 * registers it, and each call colours the calling layout and then builds a new ClassicsHeader.
 */
package com.syrivel.im.base;

import android.content.Context;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.syrivel.im.R;

public final class ClassicsHeaderCreator implements com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator{
    public static final ClassicsHeaderCreator instance = new ClassicsHeaderCreator();

    private ClassicsHeaderCreator() {
    }
    /**
     * Expects a SmartRefreshLayout, because it casts the layout to set primary and accent colours
     * from color resources; any other RefreshLayout implementation makes the cast throw.
     */
    @Override
    public final com.scwang.smartrefresh.layout.api.RefreshHeader createRefreshHeader(Context context, com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        ((SmartRefreshLayout)refreshLayout).setPrimaryColorsId(R.color.color_FAFAFA, R.color.color_353535);//全局设置
        return (com.scwang.smartrefresh.layout.api.RefreshHeader) (new ClassicsHeader(context));
    }
}
