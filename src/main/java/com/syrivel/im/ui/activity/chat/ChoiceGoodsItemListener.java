/*
 * Keeps the ChoiceGoodsActivity as a goods-checked listener for ChoiceGoodsAdapter; it stores the
 * activity and declares no methods of its own.
 */
package com.syrivel.im.ui.activity.chat;

import com.syrivel.im.ui.adapter.ChoiceGoodsAdapter;

public final class ChoiceGoodsItemListener implements ChoiceGoodsAdapter.OnGoodsCheckedListener {
    public final ChoiceGoodsActivity activity;

    public ChoiceGoodsItemListener(ChoiceGoodsActivity choiceGoodsActivity) {
        this.activity = choiceGoodsActivity;
    }
}
