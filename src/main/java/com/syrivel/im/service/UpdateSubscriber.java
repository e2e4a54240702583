/*
 * Handles the check-update HTTP response for a CheckUpdateService. It stores the returned
 * UpdateEntity on the service, may wipe and reopen the chat database, and then posts an
 * UpdateEvent on the default EventBus. Only onNext acts; onError and onCompleted do nothing, so a
 * failed request posts no event.
 */
package com.syrivel.im.service;

import android.text.TextUtils;

import com.syrivel.im.base.MApplication;
import com.syrivel.im.entity.HttpDataEntity;
import com.syrivel.im.entity.UpdateEntity;
import com.syrivel.im.event.UpdateEvent;
import com.syrivel.im.network.BaseHttpObserver;
import com.syrivel.im.util.ChatDatabase;
import com.syrivel.im.util.user.ConfigManager;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

/**
 * @Description 检查更新响应
 */
class UpdateSubscriber extends Subscriber {

    final CheckUpdateService service;

    UpdateSubscriber(CheckUpdateService checkUpdateService){
        this.service=checkUpdateService;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onNext(Object obj) {
        HttpDataEntity entity= (HttpDataEntity)obj;
        // A non-success status leaves service.updateInfo at its previous value, which may be null.
        if (entity.status==BaseHttpObserver.STATUS_SUCCESS){
            service.updateInfo = (UpdateEntity) entity.data;
        }
        //判断是否删除数据库数据,
        if (service.updateInfo!=null && service.updateInfo.isDelData && !TextUtils.isEmpty(service.updateInfo.versionCode)
                &&!TextUtils.equals(service.updateInfo.versionCode, ConfigManager.getPrefs().getString("updateDBVersion", ""))) {//服务返回删除数据库控制
            // The version is recorded only after deleteAll succeeds, so a failed wipe is tried
            // again on the next check. For example, with "" stored and server version "12", the
            // database is wiped once; after that "12" matches and the wipe is skipped.
            if (ChatDatabase.getDatabase().deleteAll()) {
                ConfigManager.getPrefs().put("updateDBVersion", service.updateInfo.versionCode);
                ChatDatabase.init(MApplication.appContext);
            }
        }
        if (service.updateInfo!=null && service.updateInfo.isUpdate){
            //更新应用
            EventBus.getDefault().post(new UpdateEvent(service.updateInfo,1));
        }else {
            //弹出版本信息
            EventBus.getDefault().post(new UpdateEvent(service.updateInfo,0));
        }
    }
}
