/*
 * Holds the presenter's typed view, an optional BaseView used for the loading indicator and
 * Context, and an attached flag.
 */
package com.syrivel.im.presenter;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.syrivel.im.base.BaseView;
import com.syrivel.im.presenter.base.Attachable;


public class BaseMvpPresenter<T> implements Attachable {
    private T view;
    private BaseView baseView;
    /**
     * Starts true. attachActivity and attachFragment clear it, and only markAttached sets it
     * again.
     */
    private boolean attached=true;

    public BaseMvpPresenter(T view){
        this.view=view;
    }

    @Override
    public void attachActivity(Activity activity) {
        attached=false;
    }

    @Override
    public void setBaseView(BaseView baseView) {
        this.baseView=baseView;
    }

    @Override
    public void attachFragment(Fragment fragment) {
        attached=false;
    }

    public BaseView getBaseView() {
        return baseView;
    }

    /**
     * Returns null until setBaseView has supplied a BaseView, so callers must handle a null
     * Context.
     */
    public Context getContext(){
        return baseView==null?null:baseView.getContext();
    }

    public T getView() {
        return view;
    }

    public boolean isAttached() {
        return attached;
    }

    public void markAttached(){
        this.attached=true;
    }
}
