/*
 * Runs background tasks one at a time, in submission order, on one shared worker thread that is
 * never shut down here. A slow task delays every task after it.
 */
package com.syrivel.im.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 后台线程：runAsync 与 execute 都把任务交给同一个单线程池，按提交顺序执行
 */
public class ThreadUtils {

    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    public static void runAsync(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }

    public static void execute(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }
}
