// Stand-in for the one-click number sign-in SDK (com.mobile.auth, not served): a dispatched request's result.
package com.mobile.auth.dispatch;

public interface Response {

    /**
     * Whether listeners that waited longer than their timeout are skipped for this result.
     */
    boolean needCheckTimeout();
}
