/*
 * Extends the presenter package's Attachable with hooks to attach an Activity, a Fragment or a
 * BaseView.
 */
package com.syrivel.im.presenter.base;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.syrivel.im.base.BaseView;

public interface Attachable extends com.syrivel.im.presenter.Attachable {

    void attachActivity(Activity context);

    void setBaseView(BaseView baseView);

    void attachFragment(Fragment fragment);
}
