/*
 * An Rx subscriber that shows a progress dialog when subscribed, hides it on completion or error,
 * and forwards each item to a SubscriberOnNextListener. On error it picks a toast by exception
 * type and reports the exception text to the analytics agent. The ProgressDialogHandler receives
 * this object as its ProgressCancelListener, so a cancel passed through it unsubscribes the
 * request.
 */
package com.syrivel.im.net.subscribers;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.syrivel.im.net.L;
import com.syrivel.im.net.progress.ProgressCancelListener;
import com.syrivel.im.net.progress.ProgressDialogHandler;
import com.umeng.analytics.MobclickAgent;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

/**
 * 用于在Http请求开始时，自动显示一个ProgressDialog
 * 在Http请求结束是，关闭ProgressDialog
 * 调用者自己对请求数据进行处理
 */
public class StringProgressSubscriber<T> extends Subscriber<T> implements ProgressCancelListener {


    private SubscriberOnNextListener mSubscriberOnNextListener;
    private ProgressDialogHandler mProgressDialogHandler;

    private Context context;

    public StringProgressSubscriber(SubscriberOnNextListener subscriberOnNextListener, Context context) {
        this.mSubscriberOnNextListener = subscriberOnNextListener;
        this.context = context;
        // The handler gets false here and in the constructor that swaps the arguments; the next
        // constructor lets the caller choose the flag.
        mProgressDialogHandler = new ProgressDialogHandler(context, this, false);
    }
    public StringProgressSubscriber(SubscriberOnNextListener subscriberOnNextListener, Context context,boolean show) {
        this.mSubscriberOnNextListener = subscriberOnNextListener;
        this.context = context;
        mProgressDialogHandler = new ProgressDialogHandler(context, this, show);
    }
    public StringProgressSubscriber(Context context,SubscriberOnNextListener subscriberOnNextListener) {
        this.mSubscriberOnNextListener = subscriberOnNextListener;
        this.context = context;
        mProgressDialogHandler = new ProgressDialogHandler(context, this, false);
    }

    private void showProgressDialog() {
        if (mProgressDialogHandler != null) {
            mProgressDialogHandler.obtainMessage(1).sendToTarget();
        }
    }

    private void dismissProgressDialog() {
        if (mProgressDialogHandler != null) {
            // Clearing the handler makes later calls no-ops, so the dismiss message is sent at
            // most once and no dialog is shown again afterwards.
            mProgressDialogHandler.obtainMessage(2).sendToTarget();
            mProgressDialogHandler = null;
        }
    }


    @Override
    public void onStart() {


        showProgressDialog();

    }


    @Override
    public void onCompleted() {

        dismissProgressDialog();
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        Log.d("Asd_cw",e.toString());
        e.toString().contains("HTTP 401 Unauthorized");
        // Only SocketTimeoutException and ConnectException get their own messages; every other
        // error falls to the generic toast.
        if (e instanceof SocketTimeoutException) {
            Toast.makeText(context, "连接超时稍后再试", Toast.LENGTH_SHORT).show();
        } else if (e instanceof ConnectException) {
            Toast.makeText(context, "网络连接异常", Toast.LENGTH_SHORT).show();
        } else {

            L.i ("Exception"+e.toString());
            Toast.makeText(context, "等我一下马上回来", Toast.LENGTH_SHORT).show();
        }
        //下面是Exception统计
        Map<String, Object> maps = new HashMap<>();
        // Every error, whatever its type, is also recorded as a "check-Back" event with the
        // exception text.
        maps.put("Exception", e.toString());
        MobclickAgent.onEventObject(context, "check-Back", maps);
        // Dismissal happens here because onCompleted is not called after onError.
        dismissProgressDialog();

    }


    @Override
    public void onNext(T t) {
        // Only items are forwarded; completion and errors are handled here and never reach the
        // listener.
        if (mSubscriberOnNextListener != null) {
            mSubscriberOnNextListener.onNext(t);
        }
    }

    @Override
    public void onCancelProgress() {


        if (!this.isUnsubscribed()){
            this.unsubscribe();
        }
    }
}
