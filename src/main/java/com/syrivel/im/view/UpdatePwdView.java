package com.syrivel.im.view;

/**
 * The password screen's callbacks; PairPresenter reports through PairView.
 */
public interface UpdatePwdView extends PairView {
}
