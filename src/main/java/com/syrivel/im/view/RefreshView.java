/*
 * Two no-argument callbacks, showRefresh and hideRefresh, that return nothing.
 */
package com.syrivel.im.view;

public interface RefreshView {
    void showRefresh();
    void hideRefresh();
}
