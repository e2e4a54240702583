package com.syrivel.im.ui.activity.center;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Holds the collection screen for item events.
 */
public final class MyCollectionItemListener implements BaseQuickAdapter.e_2 {
    public final MyCollectionActivity activity;

    public MyCollectionItemListener(MyCollectionActivity activity) {
        this.activity = activity;
    }
}
