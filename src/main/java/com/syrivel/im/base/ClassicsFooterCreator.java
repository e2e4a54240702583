package com.syrivel.im.base;

import android.content.Context;

import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.internal.InternalClassics;

/**
 * Global default footer factory, registered in MApplication's static block. Each refresh layout
 * gets its own new ClassicsFooter.
 */
public final class ClassicsFooterCreator implements com.scwang.smartrefresh.layout.a.a_2{
    public static final  ClassicsFooterCreator instance = new ClassicsFooterCreator();

    private ClassicsFooterCreator() {
    }

    @Override
    public final com.scwang.smartrefresh.layout.a.e_2 a(Context context, com.scwang.smartrefresh.layout.a.i_2 refreshLayout) {
        InternalClassics<?> footer =  new ClassicsFooter(context); //这一步也可以换成添加你自己的footer类
        footer.k(20.0F);
        return (com.scwang.smartrefresh.layout.a.e_2) footer;
    }
}
