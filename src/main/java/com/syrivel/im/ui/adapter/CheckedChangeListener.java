/*
 * Copies a compound button's checked state into the isCheck flag of one collection record, so the
 * selection lives in the data and not only in the view.
 */
package com.syrivel.im.ui.adapter;

import android.widget.CompoundButton;

import com.syrivel.im.entity.MyCollectionEntity;

/**
 * 选中监听事件
 */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final MyCollectionEntity.RecordsBean bean;

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        bean.isCheck = isChecked;
    }

    public CheckedChangeListener(MyCollectionEntity.RecordsBean recordsBean) {
        bean = recordsBean;
    }
}
