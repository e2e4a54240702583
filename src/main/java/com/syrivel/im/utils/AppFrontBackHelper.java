/*
 * Tracks whether the app is in front by counting started activities through lifecycle callbacks
 * registered on the Application. The listener gets onFront when the count goes from 0 to 1 and
 * onBack when it drops from 1 to 0. register needs to run before any activity starts, since the
 * count only sees the starts and stops that happen after it.
 */
package com.syrivel.im.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * 监听app前后台切换：started 的Activity数从0变1为回到前台，从1变0为进入后台
 */
public class AppFrontBackHelper {

    private OnAppStatusListener mOnAppStatusListener;
    /**
     * Moving from one activity to another starts the new one before the old one stops, so the
     * count goes 1, 2, 1 and neither callback fires.
     */
    private int activityStartCount = 0;

    public void register(Application application, OnAppStatusListener listener) {
        mOnAppStatusListener = listener;
        application.registerActivityLifecycleCallbacks(activityLifecycleCallbacks);
    }

    public void unRegister(Application application) {
        // The listener and the count are left as they are; registering again keeps counting from
        // the old value.
        application.unregisterActivityLifecycleCallbacks(activityLifecycleCallbacks);
    }

    private Application.ActivityLifecycleCallbacks activityLifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
            activityStartCount++;
            if (activityStartCount == 1 && mOnAppStatusListener != null) {
                mOnAppStatusListener.onFront(activity);
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
            activityStartCount--;
            if (activityStartCount == 0 && mOnAppStatusListener != null) {
                mOnAppStatusListener.onBack(activity);
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    };

    public interface OnAppStatusListener {
        void onFront(Activity activity);

        void onBack(Activity activity);
    }
}
