// Stand-in for the one-click number sign-in SDK (com.mobile.auth, not served): the holder of the
// application context that the SDK's loaders read.
package com.mobile.auth.loader;

import android.content.Context;

public class AppContextHolder {
    public static Context appContext;
}
