/*
 * Checks whether a class named by the subclass can be loaded through the application context's
 * class loader, and records the answer in a static flag. The flag belongs to the base class, so
 * every subclass shares it and the first check made decides it for all. If no context is set yet,
 * the flag stays null and the next construction tries again.
 */
package com.mobile.auth.loader;

import android.content.Context;
import android.util.Log;

/**
 * <p>Description: 所有Delegate的基类，用于load特定类，并且判断是否存在</p >
 */
public abstract class DelegateLoader {
    public static final String logTag = "com.nirvana.tools.core.BaseDelegate";

    /**
     * 标志Delegate类是否存在
     */
    public static volatile Boolean available = null;

    public DelegateLoader() {
        if (available == null) {
            Context context = AppContextHolder.appContext;
            if (context == null) {
                return;
            }
            try {
                context.getClassLoader().loadClass(
                        getDelegateClassName());
                available = true;
            } catch (ClassNotFoundException e) {
                Log.d(logTag, "Load class "
                        + getDelegateClassName() + " failed!");
                available = false;
            }
        }
    }

    /**
     * 获取理论上的delegate类名
     *
     * @return Delegate类名
     */
    public abstract String getDelegateClassName();
}
