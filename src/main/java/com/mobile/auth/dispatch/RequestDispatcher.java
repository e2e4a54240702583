/*
 * Collects listeners waiting for the same request, runs the request's callable once, and hands the
 * one response to every waiting listener. enqueue adds a listener according to the merge strategy
 * and stamps it with a deadline. schedule starts the callable both at once (ScheduledTask) and
 * after the config delay. dispatchResult delivers the response on each listener's chosen thread.
 * Listeners left undelivered cause a new schedule with a shorter delay; once none are left, the
 * IdleListener is told. The listener list is shared state, guarded by this object's lock in
 * enqueue and dispatchResult.
 */
package com.mobile.auth.dispatch;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.RunnableScheduledFuture;

/**
 * <p>Description: 请求分发器</p >
 */
public class RequestDispatcher<T extends Response> {
    public RequestDispatcher(RequestConfig<T> config, IdleListener idleListener) {
        this.config = config;

        listeners = new ArrayList<ResultListener<T>>();

        this.idleListener = idleListener;
    }

    private RequestConfig<T> config;

    private IdleListener idleListener;
    /**
     * 回调监听对象
     */
    List<ResultListener<T>> listeners;

    private ScheduledTask scheduledTask;

    /**
     * Clearing the field is what lets schedule() build a new task, because schedule() does nothing
     * while one exists.
     */
    void cancelScheduled() {
        if (scheduledTask != null) {
            scheduledTask.cancel();
            scheduledTask = null;
        }
    }

    void setTimeout(long timeout) {
        if (this.config != null) {
            this.config.setTimeout(timeout);
        }
    }

    /**
     * The runnables built in schedule() read this field when they run, so a config set here is
     * used by a task already queued.
     */
    void setConfig(RequestConfig<T> config) {
        this.config = config;
    }

    /**
     * 分发结果，通知所有回调监听
     */
    synchronized void dispatchResult(final T response) {
        if (this.listeners.size() > 0) {
            long minWait = 0L;
            ArrayList<ResultListener<T>> listeners = new ArrayList<>(this.listeners.size());

            Iterator<ResultListener<T>> iterator = this.listeners.iterator();
            while (iterator.hasNext()) {
                final ResultListener<T> listener = iterator.next();
                if (response.needCheckTimeout()) {
                    // The timestamp was set in enqueue to enqueue time plus delay, so wait is how
                    // far past that deadline we are. If the listener's timeout is 500 and this
                    // runs 700 ms after the deadline, wait is 700 > 500, the listener is kept, and
                    // minWait becomes 700.
                    long wait = System.currentTimeMillis() - listener.getTimestamp();
                    if (wait > listener.getTimeout()) {
                        if (minWait == 0L || minWait > wait) {
                            minWait = wait;
                        }
                        continue;
                    }
                }
                // 结果进行分发
                switch (listener.getThreadStrategy()) {
                    // 子线程回调
                    case THREAD:
                        TaskScheduler.getInstance().runOnThread(new Runnable() {
                            @Override
                            public void run() {
                                listener.onResult(response);
                            }
                        });
                        break;
                    // 主线程回调
                    case THREAD_MAIN:
                        TaskScheduler.getInstance().runOnMain(new Runnable() {
                            @Override
                            public void run() {
                                listener.onResult(response);
                            }
                        });
                        break;
                    // 与请求同线程，统一回调
                    case SAME_WITH_CALLABLE:
                        // These listeners are gathered and called after the loop, on the thread
                        // that ran the callable.
                        listeners.add(listener);
                        break;
                    // A listener with any other strategy is still removed below, without being
                    // called.
                    default:
                        break;
                }

                // 移除
                iterator.remove();
            }


            for (ResultListener<T> listener : listeners) {
                listener.onResult(response);
            }
            listeners.clear();

            // Listeners skipped as timed out remain; the smallest such wait becomes the new delay,
            // and the old task is cancelled so schedule() can start a fresh one.
            if (!this.listeners.isEmpty()) {
                setTimeout(minWait);
                cancelScheduled();
                schedule();
            } else {
                if (idleListener != null) {
                    idleListener.onIdle(this);
                }
            }
        }
    }

    /**
     * 返回请求配置
     *
     * @return 请求配置信息
     */
    public RequestConfig<T> getConfig() {
        return config;
    }

    synchronized void enqueue(RequestConfig<T> config) {
        // The stamp is deadline time, now plus the config delay, not the enqueue time;
        // dispatchResult measures against it.
        config.getListener().setTimestamp(config.getTimeout() + System.currentTimeMillis());
        // 合并策略
        switch (config.getMergeStrategy()) {
            // 保存所有回调
            case LIST:
                listeners.add(config.getListener());
                break;
            // 只保存最后一个
            case COVER:
                listeners.clear();
                listeners.add(config.getListener());
                break;
            default:
                break;
        }

        // Guarantees at least one listener: with an unhandled merge strategy, the new listener is
        // added only when the list is empty.
        if (listeners.isEmpty()) {
            listeners.add(config.getListener());
        }
    }

    void schedule() {
        if (scheduledTask == null) {
            // Runs the callable through execute(), whereas ScheduledTask.run uses call();
            // whichever fires delivers the result through dispatchResult.
            Runnable simpleRunnable = new Runnable() {
                @Override
                public void run() {
                    T response = config.getCallable().execute();
                    dispatchResult(response);
                }
            };
            scheduledTask = new ScheduledTask(simpleRunnable);
            switch (config.getThreadStrategy()) {
                // 请求在子线程
                case THREAD:
                    // Runs twice: ScheduledTask at once, and simpleRunnable again after the config
                    // delay, with its future kept so cancel() can stop it.
                    TaskScheduler.getInstance().runOnThread(scheduledTask);
                    scheduledTask.setFuture(
                            TaskScheduler.getInstance().runOnThreadDelayed(simpleRunnable, config.getTimeout()));
                    break;
                // 请求在主线程
                case THREAD_MAIN:
                    TaskScheduler.getInstance().runOnMain(scheduledTask);
                    // The delayed runnable here is not stored as a future; cancel() reaches it
                    // only through removeTask(runnable).
                    TaskScheduler.getInstance().runOnMainDelayed(simpleRunnable, config.getTimeout());
                    break;
                default:
                    throw new IllegalArgumentException("Request Callable ThreadStrategy Illegal");
            }
        }
    }

    /**
     * Wraps one scheduling so it can be cancelled; cancelled is checked both before and after the
     * callable, so a result that arrives after cancel() is dropped.
     */
    class ScheduledTask implements Runnable {

        public ScheduledTask(Runnable r) {
            runnable = r;
        }

        private volatile boolean cancelled = false;
        private Runnable runnable = null;
        private RunnableScheduledFuture<?> future = null;

        public synchronized void cancel() {
            if (runnable != null) {
                TaskScheduler.getInstance().removeTask(runnable);
            }
            if (future != null) {
                TaskScheduler.getInstance().cancelFuture(future);
            }
            cancelled = true;
        }

        public void setFuture(RunnableScheduledFuture<?> future) {
            this.future = future;
        }

        public void run() {
            if (cancelled) {
                return;
            }
            try {
                T response = config.getCallable().call();
                if (!cancelled) {
                    dispatchResult(response);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Called with the dispatcher once its listener list is empty after a dispatch.
     */
    public interface IdleListener {
        void onIdle(RequestDispatcher dispatcher);
    }
}
