/*
 * Receives each successful result; NoStringPorogressSubcxriber forwards its onNext values here.
 */
package com.syrivel.im.net.subscribers;

/**
 * 请求成功后的回调
 */
public interface SubscriberOnNextListener<T> {
    void onNext(T t);
}
