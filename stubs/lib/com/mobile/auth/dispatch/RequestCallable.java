// Stand-in for the one-click number sign-in SDK (com.mobile.auth, not served): the request that a dispatcher runs;
// execute() does the request, call() runs it as a Callable.
package com.mobile.auth.dispatch;

import java.util.concurrent.Callable;

public abstract class RequestCallable<T extends Response> implements Callable<T> {

    public abstract T execute();

    @Override
    public T call() throws Exception {
        return execute();
    }
}
