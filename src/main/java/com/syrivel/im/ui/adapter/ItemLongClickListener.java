/*
 * Forwards a long press on one pager page to MyPagerAdapter.onPageLongClick, passing the position
 * fixed at construction and the pressed view.
 */
package com.syrivel.im.ui.adapter;

import android.view.View;

/**
 * 页面长点击
 */
public final class ItemLongClickListener implements View.OnLongClickListener {
    public final MyPagerAdapter adapter;
    public final int position;

    @Override
    public final boolean onLongClick(View v) {
        this.adapter.onPageLongClick(this.position, v);
        // Returning true consumes the long press, so no ordinary click fires after it.
        return true;
    }

    public ItemLongClickListener(MyPagerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
