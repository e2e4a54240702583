/*
 * A singleton that hands one successful activity result to whoever registered for it. Callers
 * register one callback, any number of ResultListeners and one finish listener. The screen then
 * forwards its result through dispatch, dispatchResult or onActivityResult, which all do the same
 * thing. A RESULT_OK result with a request code other than 16 clears every registration, then runs
 * the callback, the listeners in the order they were added, and the finish listener.
 */
package com.syrivel.im.util;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * 把支付页面的 onActivityResult 交给等待结果的一方。页面把 onActivityResult 转过来；结果为
 * RESULT_OK 时依次回调等待的 callback、各个 listener 和 finish 监听，然后全部清空。
 * requestCode 16（银行卡支付页）由页面自己处理，这里不回调。
 */
public class ActivityResultDispatcher {

    public static final int REQUEST_BANK_PAY = 16;

    private static final ActivityResultDispatcher instance = new ActivityResultDispatcher();

    /**
     * Only one callback is kept. Either setCallback overload replaces the previous one, and
     * passing null clears it.
     */
    private Runnable callback;
    private final List<ResultListener> listeners = new ArrayList<>();
    private OnFinishListener finishListener;

    public static ActivityResultDispatcher getInstance() {
        return instance;
    }

    public void setCallback(ResultCallback callback) {
        this.callback = callback == null ? null : callback::onResult;
    }

    public void setCallback(OnActionListener listener) {
        this.callback = listener == null ? null : listener::onAction;
    }

    public void addListener(ResultListener listener) {
        // Null listeners and listeners already added are ignored, so each listener is called at
        // most once per dispatch.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void setOnFinishListener(OnFinishListener listener) {
        this.finishListener = listener;
    }

    public void dispatch(int requestCode, int resultCode, Intent data) {
        // Cancelled results and request 16 return early without clearing anything, so the waiting
        // registrations stay for a later result.
        if (requestCode == REQUEST_BANK_PAY || resultCode != Activity.RESULT_OK) {
            return;
        }
        // Registrations are copied and cleared before any of them run. A handler that registers
        // again is therefore kept for the next result, instead of running in this one or being
        // wiped.
        Runnable pending = callback;
        List<ResultListener> waiting = new ArrayList<>(listeners);
        OnFinishListener finish = finishListener;
        callback = null;
        listeners.clear();
        finishListener = null;
        if (pending != null) {
            pending.run();
        }
        for (ResultListener listener : waiting) {
            listener.onResult(resultCode, requestCode, data);
        }
        if (finish != null) {
            finish.onFinish();
        }
    }

    public void dispatchResult(int requestCode, int resultCode, Intent data) {
        dispatch(requestCode, resultCode, data);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        dispatch(requestCode, resultCode, data);
    }

    public interface ResultCallback {
        void onResult();
    }

    public interface OnActionListener {
        void onAction();
    }

    public interface OnFinishListener {
        void onFinish();
    }

    /**
     * onResult gets the result; listeners that only need to know that one came override onConfirm.
     */
    public interface ResultListener {
        /**
         * Note the parameter order: resultCode comes before requestCode.
         */
        default void onResult(int resultCode, int requestCode, Intent data) {
            onConfirm();
        }

        default void onConfirm() {
        }
    }
}
