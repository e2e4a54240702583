/*
 * Passes each LabelsView label click, unchanged, to onHistoryLabelClick on the GoodsSearchActivity
 * given at construction.
 */
package com.syrivel.im.ui.activity.market;

import android.widget.TextView;

import com.donkingliang.labels.LabelsView;

public final class GoodsSearchLabelListener implements LabelsView.OnLabelClickListener {

    public final GoodsSearchActivity activity;

    public GoodsSearchLabelListener(GoodsSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLabelClick(TextView label, Object data, int position) {
        activity.onHistoryLabelClick(label, data, position);
    }
}
