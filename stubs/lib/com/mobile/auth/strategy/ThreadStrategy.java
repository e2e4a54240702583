// Stand-in for the one-click number sign-in SDK (com.mobile.auth, not served): on which thread a request
// runs and its listener is called.
package com.mobile.auth.strategy;

public enum ThreadStrategy {
    THREAD,
    THREAD_MAIN,
    SAME_WITH_CALLABLE
}
