/*
 * Result listener for ConfirmationOrderActivity. When a dispatched result is confirmed, it hands
 * the activity a newly built order entity through onOrderCreated.
 */
package com.syrivel.im.ui.activity.market;

import com.syrivel.im.entity.OrderEntity;
import com.syrivel.im.util.ActivityResultDispatcher;

import java.util.Objects;

public final class ConfirmOrderListener implements ActivityResultDispatcher.ResultListener {
    public final ConfirmationOrderActivity activity;

    @Override
    public final void onConfirm() {
        ConfirmationOrderActivity activity = this.activity;
        // Throws NullPointerException here if no activity was given, before any order entity is
        // built.
        Objects.requireNonNull(activity);
        OrderEntity orderInfo = new OrderEntity();
        activity.onOrderCreated(orderInfo);
    }

    public ConfirmOrderListener(ConfirmationOrderActivity activity) {
        this.activity = activity;
    }
}
