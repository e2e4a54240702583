/*
 * Checks whether the top activity of the most recent task, as reported by
 * ActivityManager.getRunningTasks(1), has a given class name; isForeground passes the activity's
 * own class. On newer Android versions getRunningTasks reports only the caller's own tasks.
 */
package com.syrivel.im.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;

import java.util.List;

/**
 * 判断界面是否在前台
 */
public class ActivityUtils {

    /**
     * 栈顶的Activity是否为 className
     */
    public static boolean isForegrounds(Context context, String className) {
        if (context == null || className == null) {
            return false;
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(1);
        if (list != null && list.size() > 0) {
            ComponentName cpn = list.get(0).topActivity;
            // The full class name is compared, for example "com.x.MainActivity", not the simple
            // name.
            return cpn != null && className.equals(cpn.getClassName());
        }
        return false;
    }

    public static boolean isForeground(Activity activity) {
        return activity != null && isForegrounds(activity, activity.getClass().getName());
    }
}
