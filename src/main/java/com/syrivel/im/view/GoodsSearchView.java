package com.syrivel.im.view;

/**
 * The goods search screen's callbacks; GoodsPresenter2 reports through GoodsView.
 */
public interface GoodsSearchView extends GoodsView {
}
