package com.syrivel.im.presenter;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.syrivel.im.base.BaseView;

/**
 * What BaseActivity and BaseFragment need from the presenter that initPresenter returns:
 * attach it to the screen and give it the screen as its BaseView.
 */
public interface BasePresenter {

    void attachActivity(Activity context);

    void attachFragment(Fragment fragment);

    void setBaseView(BaseView baseView);

    default void attachView(BaseView baseView) {
        setBaseView(baseView);
    }

    /**
     * The presenter type screens return from initPresenter; presenter.Attachable and
     * presenter.base.Attachable extend it.
     */
    interface Attachable extends BasePresenter {
    }
}
