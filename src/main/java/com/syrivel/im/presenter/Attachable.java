package com.syrivel.im.presenter;

/**
 * Same contract as BasePresenter.Attachable; presenter.base.Attachable extends it.
 */
public interface Attachable extends BasePresenter.Attachable {
}
