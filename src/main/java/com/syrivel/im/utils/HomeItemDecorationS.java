/*
 * Same spacing as HomeItemDecoration, with every argument passed straight to the parent
 * constructor.
 */
package com.syrivel.im.utils;

import android.content.Context;

/**
 * 网格的间距(商品详情推荐、类别列表)，同 HomeItemDecoration
 */
public class HomeItemDecorationS extends HomeItemDecoration {

    public HomeItemDecorationS(Context context, int space, int spanCount) {
        super(context, space, spanCount);
    }
}
