// Stand-in for the one-click number sign-in SDK (com.mobile.auth, not served): how a new listener joins the
// listeners already waiting for the same request (added to the list, or replacing them).
package com.mobile.auth.strategy;

public enum MergeStrategy {
    LIST,
    COVER
}
