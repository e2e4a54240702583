package com.syrivel.im.ui.activity.market;

import com.donkingliang.labels.LabelsView;

/**
 * Keeps the GoodsSearchActivity it was created for.
 */
public final class GoodsSearchLabelListener implements LabelsView.a_2 {

    public final GoodsSearchActivity activity;

    public GoodsSearchLabelListener(GoodsSearchActivity activity) {
        this.activity = activity;
    }
}
