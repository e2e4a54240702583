/*
 * Passes long presses on collection-list rows to the activity and returns its result, which tells
 * the adapter whether the event was consumed.
 */
package com.syrivel.im.ui.activity.center;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class MyCollectionItemListener implements BaseQuickAdapter.OnItemLongClickListener {
    public final MyCollectionActivity activity;

    public MyCollectionItemListener(MyCollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        return activity.onCollectionItemLongClick(adapter, view, position);
    }
}
