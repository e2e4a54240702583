package com.syrivel.im.base;

import android.content.Context;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.syrivel.im.R;

/**
 * Global default header factory, registered in MApplication's static block. Each call also applies
 * the two color resources to the given layout.
 */
public final class ClassicsHeaderCreator implements com.scwang.smartrefresh.layout.a.b_2{
    public static final ClassicsHeaderCreator instance = new ClassicsHeaderCreator();

    private ClassicsHeaderCreator() {
    }
    @Override
    public final com.scwang.smartrefresh.layout.a.f_2 a(Context context, com.scwang.smartrefresh.layout.a.i_2 refreshLayout) {
        ((SmartRefreshLayout)refreshLayout).C(R.color.color_FAFAFA, R.color.color_353535);//全局设置
        return (com.scwang.smartrefresh.layout.a.f_2) (new ClassicsHeader(context));
    }
}
