// Stand-in for the one-click number sign-in SDK (com.mobile.auth, not served): a listener waiting for a request's
// result, with its deadline (timestamp), timeout and the thread it wants to be called on.
package com.mobile.auth.dispatch;

import com.mobile.auth.strategy.ThreadStrategy;

public abstract class ResultListener<T extends Response> {
    private final long timeout;
    private final ThreadStrategy threadStrategy;
    private long timestamp;

    public ResultListener(long timeout, ThreadStrategy threadStrategy) {
        this.timeout = timeout;
        this.threadStrategy = threadStrategy;
    }

    public abstract void onResult(T response);

    public long getTimeout() {
        return timeout;
    }

    public ThreadStrategy getThreadStrategy() {
        return threadStrategy;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
