// Stand-in for the one-click number sign-in SDK (com.mobile.auth, not served): the task scheduler (a small
// background pool and the main thread's Handler).
package com.mobile.auth.dispatch;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.RunnableScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class TaskScheduler {
    private static final TaskScheduler INSTANCE = new TaskScheduler();

    private final ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(2);
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static TaskScheduler getInstance() {
        return INSTANCE;
    }

    public void runOnThread(Runnable task) {
        executor.execute(task);
    }

    public void runOnMain(Runnable task) {
        mainHandler.post(task);
    }

    public RunnableScheduledFuture<?> runOnThreadDelayed(Runnable task, long delayMillis) {
        return (RunnableScheduledFuture<?>) executor.schedule(task, delayMillis, TimeUnit.MILLISECONDS);
    }

    public void runOnMainDelayed(Runnable task, long delayMillis) {
        mainHandler.postDelayed(task, delayMillis);
    }

    public void removeTask(Runnable task) {
        mainHandler.removeCallbacks(task);
        executor.remove(task);
    }

    public void cancelFuture(RunnableScheduledFuture<?> future) {
        future.cancel(false);
        executor.remove(future);
    }
}
