/*
 * RxJava subscriber with no progress dialog: it passes each result to a SubscriberOnNextListener
 * and, on error, toasts a timeout or connection message or else only logs. Completion does
 * nothing.
 */
package com.syrivel.im.net.subscribers;

import android.content.Context;
import android.widget.Toast;

import com.syrivel.im.net.L;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import rx.Subscriber;

/**
 * 不显示ProgressDialog的请求订阅者，调用者自己对请求数据进行处理
 */
public class NoStringPorogressSubcxriber<T> extends Subscriber<T> {

    private SubscriberOnNextListener mSubscriberOnNextListener;

    private Context context;

    public NoStringPorogressSubcxriber(SubscriberOnNextListener subscriberOnNextListener, Context context) {
        this.mSubscriberOnNextListener = subscriberOnNextListener;
        this.context = context;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        // Only these two exception types produce a toast; any other error is only printed and
        // logged.
        if (e instanceof SocketTimeoutException) {
            Toast.makeText(context, "连接超时稍后再试", Toast.LENGTH_SHORT).show();
        } else if (e instanceof ConnectException) {
            Toast.makeText(context, "网络连接异常", Toast.LENGTH_SHORT).show();
        } else {
            L.i("Exception" + e.toString());
        }
    }

    @Override
    public void onNext(T t) {
        // With a null listener, results are silently dropped.
        if (mSubscriberOnNextListener != null) {
            mSubscriberOnNextListener.onNext(t);
        }
    }
}
