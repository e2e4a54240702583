/*
 * Holds the screen callback and context set by attach; detach clears only the view, so the context
 * stays referenced.
 */
package com.syrivel.im.base;

import android.content.Context;

/**
 * 老版(拼音)界面的Presenter基类：mView 为界面回调，context 为所在的Activity
 */
public class BasePresenter<V> {
    public V mView;
    public Context context;

    public void attach(V view, Context context) {
        this.mView = view;
        this.context = context;
    }

    public void detach() {
        this.mView = null;
    }
}
