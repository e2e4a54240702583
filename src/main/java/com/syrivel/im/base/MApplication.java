/*
 * Sets up process-wide services at startup and locks the app after long absences. onCreate
 * prepares ConfigManager, the chat database and logging, and starts crash reporting, push, WeChat
 * and the downloader only when phone-state permission is granted. A lifecycle listener counts
 * started activities to maintain the static inBackground flag, and it shows LockActivity on first
 * launch or after five minutes away. The exit and logout callbacks read appContext and call the
 * static activity helpers.
 */
package com.syrivel.im.base;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.multidex.MultiDex;

import cn.jpush.android.api.JPushInterface;

import com.liulishuo.filedownloader.FileDownloader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syrivel.im.ui.activity.LockActivity;
import com.syrivel.im.util.ChatDatabase;
import com.syrivel.im.util.InitHelper;
import com.syrivel.im.util.user.ConfigManager;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.net.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class MApplication extends Application {

    private IWXAPI wxApi;
    // 屏幕横向分辨率
    public static int screenWidth;
    /**
     * Counts activities between onStart and onStop; when it reaches zero in onActivityStopped, the
     * app is marked as backgrounded.
     */
    private int startedActivityCount = 0;
    public static long  resumeTime =-1;
    public static long  pauseTime =-1;
    public static Context appContext;
    /**
     * Starts true so the first onActivityStarted counts as coming to the foreground.
     */
    public static boolean inBackground = true;
    // 标记app是否第一次打开
    private boolean firstLaunch = true;
    // 记录app进入后台的时间
    private long backgroundTimestamp = 0;
    /**
     * Activities tracked for the static helpers; the last entry counts as the top activity.
     */
    static ArrayList<Activity> activityStack = new ArrayList<>();

    static {
        // Runs once when the class loads, so every SmartRefreshLayout built afterwards uses these
        // default header and footer creators.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(ClassicsHeaderCreator.instance);
        SmartRefreshLayout.setDefaultRefreshFooterCreator(ClassicsFooterCreator.instance);
    }

    public static void  finishAllActivities(){
        for (Activity activity:activityStack
             ) {
            if(activity != null) {
                activity.finish();
            }
        }
    }

    public static void finishActivity(Class activityClass){
        for (Activity activity:activityStack
        ) {
            // Matches the exact class only, so subclasses of activityClass are not finished.
            if(activity.getClass() == activityClass) {
                activity.finish();
            }
        }
    }

    public static Activity getTopActivity(){
        // Returns null for an empty stack, so callers must check the result.
        if(activityStack.size() == 0) return null;
        return activityStack.get(activityStack.size()-1);
    }

    private void registerLifecycleListener() {
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(@NonNull final Activity activity) {
                // When activity A opens B, B starts before A stops, so the count goes from 1 to 2
                // and back to 1 and never reaches zero during a switch.
                startedActivityCount++;
                // The threshold is 5 * 60 * 1000 = 300000 ms. Returning 240000 ms after
                // backgrounding shows nothing; returning 301000 ms after starts LockActivity.
                if (inBackground) {
                    // app从后台回到前台
                    inBackground = false;
                    // 只有超出锁屏时间才显示锁屏页面
                    long now = System.currentTimeMillis();
                    // On the first entry backgroundTimestamp is still 0, so the elapsed-time check
                    // would always pass. Instead, a timer delays the lock screen by 5 seconds.
                    if (firstLaunch) {
                        // app第一次启动，5秒后显示锁屏页面
                        firstLaunch = false;
                        rx.Observable.timer(5L, TimeUnit.SECONDS).subscribe(new StartLockActivityAction(activity));
                    } else if (now - backgroundTimestamp > 5 * 60 * 1000) {
                        // app不是第一次启动，需要判断是否超过锁定时间
                        activity.startActivity(new Intent(activity, LockActivity.class));
                    }
                }
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {

            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {

            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
                startedActivityCount--;
                if (startedActivityCount == 0) {
                    // app从前台回到后台
                    inBackground = true;
                    backgroundTimestamp = System.currentTimeMillis();
                }
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {

            }
        });
    }

    private void initCrashReport() {
        String processName = getProcessName(MApplication.this);
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(appContext);
        // Bugly uploads only from the main process, whose name equals the package name, or when
        // the process name can't be found.
        strategy.setUploadProcess(TextUtils.isEmpty(processName) || processName.equals(getPackageName()));
        InitHelper.init(DefaultInitCallback.instance);
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false, strategy);
    }

    private void initJPush() {
        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);
    }

    private void initDatabase() {
        int oldVersion = ConfigManager.currentInstance().getDbVersion();
        ChatDatabase.init(this);
        // When the stored version is 1, adds a unique index on (userId, uuid). Any failure, such
        // as existing duplicate pairs, is swallowed so startup continues.
        if (oldVersion == 1) {
            try {
                ChatDatabase.getDatabase().getSqliteDatabase().execSQL("CREATE UNIQUE INDEX unique_user ON message_table (userId,uuid)");
            } catch (Exception e) {
            }
        }
    }

    /**
     * Matches this process's pid against the running app processes and returns null when none
     * matches.
     */
    public String getProcessName(Context context) {
        ActivityManager am = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE));
        List<ActivityManager.RunningAppProcessInfo> runningApps = am.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo procInfo : runningApps) {
            if (procInfo.pid == android.os.Process.myPid()) {
                return procInfo.processName;
            }
        }
        return null;
    }

    /**
     * onCreate calls this only when READ_PHONE_STATE is granted; otherwise onCreate sets up none
     * of these SDKs.
     */
    public void initThirdPartySdks() {
        // 初始化bugly
        initCrashReport();
        // 初始化极光
        initJPush();
        // 将该app注册到微信
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        com.liulishuo.filedownloader.services.DownloadMgrInitialParams.InitCustomMaker initMaker = FileDownloader.setupOnApplicationOnCreate(this);
        com.liulishuo.filedownloader.connection.FileDownloadUrlConnection.Configuration connectionConfig = new com.liulishuo.filedownloader.connection.FileDownloadUrlConnection.Configuration();
        // Uses 20000 ms connect and 30000 ms read timeouts, and Proxy.NO_PROXY so downloads ignore
        // any system proxy.
        connectionConfig.connectTimeout(20000);
        connectionConfig.readTimeout(30000);
        connectionConfig.proxy(Proxy.NO_PROXY);
        initMaker.connectionCreator(new com.liulishuo.filedownloader.connection.FileDownloadUrlConnection.Creator(connectionConfig));
        com.liulishuo.filedownloader.util.FileDownloadLog.NEED_LOG = false;

    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed here so classes from secondary dex files can load by the time onCreate runs.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Creates the shared ConfigManager first, because getPrefs below and initDatabase use it.
        ConfigManager.getInstance(getApplicationContext());
        ConfigManager.getPrefs().putString("cache_dir", new File(getCacheDir(), "cache").getPath());
        MApplication.appContext = getApplicationContext();
        getApplicationContext().getFilesDir().getAbsolutePath();
        com.blankj.utilcode.util.Utils.init(this);
        com.blankj.utilcode.util.LogUtils.getConfig().setLogSwitch(false);
        com.blankj.utilcode.util.LogUtils.getConfig().setConsoleSwitch(false);
        // 初始化数据库
        initDatabase();
        // 先判断是否获取读取手机状态权限
        if (com.blankj.utilcode.util.PermissionUtils.isGranted(Manifest.permission.READ_PHONE_STATE)) {
            initThirdPartySdks();
        }
        Log.e("processName", getProcessName(this));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = getProcessName(this);
            // From Android P on, an app's processes may not share a WebView data directory, so
            // each process other than com.syrivel.im uses its own name as suffix.
            if (!"com.syrivel.im".equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }
        screenWidth = getApplicationContext().getResources().getDisplayMetrics().widthPixels;
        registerLifecycleListener();
    }

}
