/*
 * Callbacks for an OrderDetailsEntity, loading start and end, a boolean refresh status, and an
 * empty state.
 */
package com.syrivel.im.view;

import com.syrivel.im.entity.OrderDetailsEntity;

public interface OrderDetailsView {
    void showOrderDetails(OrderDetailsEntity data);

    void onOrderLoading();

    void setOrderRefresh(boolean status);

    void hideOrderLoading();

    void showOrderEmpty();
}
