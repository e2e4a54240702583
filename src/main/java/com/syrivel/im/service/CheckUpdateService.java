/*
 * A started-only service that asks VersionApi.checkAppVersion about this install's versionCode.
 * The request runs on an IO thread and its result is delivered on the main thread to
 * UpdateSubscriber. Once the stream ends, either way, the service stops itself for this start
 * request.
 */
package com.syrivel.im.service;

import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.IBinder;

import com.syrivel.im.api.VersionApi;
import com.syrivel.im.entity.UpdateEntity;
import com.syrivel.im.network.RetrofitClient;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 检查更新：把本机 versionCode 交给 VersionApi.checkAppVersion，结果由 UpdateSubscriber 处理
 * （发出 UpdateEvent，有新版本时界面弹出 UpdateDialog）。每次启动检查一次，检查完即停止。
 */
public class CheckUpdateService extends Service {

    public static final String APP_TYPE = "android";

    UpdateEntity updateInfo;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // stopSelf(startId) runs after either completion or error. It only stops the service if no
        // later start has arrived since.
        RetrofitClient.getInstance().getRetrofit().create(VersionApi.class)
                .checkAppVersion(APP_TYPE, String.valueOf(getVersionCode()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> stopSelf(startId))
                .subscribe(new UpdateSubscriber(this));
        // If the process is killed, the check is not restarted until something starts the service
        // again.
        return START_NOT_STICKY;
    }

    private long getVersionCode() {
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails, version "0" is sent.
            return 0;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service cannot be bound; it is only started.
        return null;
    }
}
