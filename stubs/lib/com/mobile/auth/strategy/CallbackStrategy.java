// Stand-in for the one-click number sign-in SDK (com.mobile.auth, not served): the callback policy type that a
// request config carries (no value of it is read here).
package com.mobile.auth.strategy;

public enum CallbackStrategy {
}
