/*
 * Holds the settings for one kind of request: the result listener, the callable that does the
 * work, the thread, callback and merge strategies, a delay in milliseconds, and a cache key.
 * RequestDispatcher reads these fields to queue listeners, to decide where the callable runs and
 * to set its delay. The cache key is built lazily from the subclass prefix plus the response class
 * name, so two configs with the same prefix and response class share a key.
 */
package com.mobile.auth.dispatch;

import android.text.TextUtils;

import com.mobile.auth.strategy.CallbackStrategy;
import com.mobile.auth.strategy.MergeStrategy;
import com.mobile.auth.strategy.ThreadStrategy;

/**
 * <p>Description: 请求配置类</p >
 */
public abstract class RequestConfig<T extends Response> {

    /**
     * 唯一id，务必在子类实现里，做成唯一值
     */
    protected abstract String getKeyPrefix();

    /**
     * Unlike the constructor, this stores the value as given with no 500 floor, so the dispatcher
     * can set a smaller or zero delay when it reschedules.
     */
    public void setTimeout(long timeout) {
        this.timeout = timeout;
    }

    /**
     * 同名请求异步结果接收器
     */
    private ResultListener<T> listener;

    /**
     * 调用主体
     */
    private RequestCallable<T> callable;

    /**
     * 线程策略
     */
    private ThreadStrategy threadStrategy;

    /**
     * 回调策略
     */
    private CallbackStrategy callbackPolicy;

    /**
     * 合并策略
     */
    private MergeStrategy mergeStrategy;

    /**
     * 延时调用
     */
    private long timeout = 500;

    /**
     * 调用主体
     *
     * @return 请求回调接口
     */
    public ResultListener<T> getListener() {
        return listener;
    }

    /**
     * 调用主体
     *
     * @return 请求执行具体对象
     */
    public RequestCallable<T> getCallable() {
        return callable;
    }

    /**
     * 线程策略
     *
     * @return 操作线程类型
     */
    public ThreadStrategy getThreadStrategy() {
        return threadStrategy;
    }

    /**
     * 回调策略
     *
     * @return 回调线程类型
     */
    public CallbackStrategy getCallbackPolicy() {
        return callbackPolicy;
    }

    /**
     * 合并策略
     *
     * @return 回调合并类型
     */
    public MergeStrategy getMergeStrategy() {
        return mergeStrategy;
    }

    /**
     * 构造函数
     *
     * @param listener       响应监听对象
     * @param callable       请求执行具体对象
     * @param threadStrategy 线程策略
     * @param callbackPolicy 调用策略
     * @param mergeStrategy  结果合并策略
     * @param timeout        延时时长
     * @param responseClass  响应类，用于区分请求
     */
    public RequestConfig(ResultListener<T> listener,
                         RequestCallable<T> callable, ThreadStrategy threadStrategy,
                         CallbackStrategy callbackPolicy,
                         MergeStrategy mergeStrategy,
                         long timeout, Class<T> responseClass) {
        this.listener = listener;
        this.callable = callable;
        this.threadStrategy = threadStrategy;
        this.callbackPolicy = callbackPolicy;
        this.mergeStrategy = mergeStrategy;
        // The constructor only raises the delay above the 500 default: passing 300 keeps 500,
        // passing 800 stores 800.
        if (timeout > this.timeout) {
            this.timeout = timeout;
        }
        // responseClass must not be null; its full name becomes part of the cache key.
        className = responseClass.getName();
    }

    /**
     * 返回延时时长
     *
     * @return 延时时长
     */
    public long getTimeout() {
        return timeout;
    }

    private String className;

    private String cacheKey;

    /**
     * 缓存key
     *
     * @return 缓存Key
     */
    public String getCacheKey() {
        // Computed on first use and then reused; if the generator returns an empty string, it is
        // recomputed on every call.
        if (TextUtils.isEmpty(cacheKey)) {
            cacheKey = CacheKeyGenerator.getInstance().generate(
                    getKeyPrefix() + className);
        }
        return cacheKey;
    }

}
