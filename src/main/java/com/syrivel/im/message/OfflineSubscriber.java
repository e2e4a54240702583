/*
 * An Rx observer for one page of offline messages. onNext parses each JSON string into an
 * IMMessageEntity, counts it on the owner's processor and passes it to handleIncomingMessage with
 * true and the page size. onCompleted sends a completion entity carrying the page's delete key,
 * schedules the next page when there is one, posts an EmptyEvent and logs the item count and
 * elapsed time.
 */
package com.syrivel.im.message;

import com.blankj.utilcode.util.LogUtils;
import com.belletor.im.bean.IMMessageEntity;
import com.google.gson.Gson;
import com.syrivel.im.entity.OfflineEntity;
import com.syrivel.im.event.EmptyEvent;
import com.syrivel.im.util.ThreadUtils;
import com.syrivel.im.util.TimeUtils;
import com.syrivel.im.util.user.ConfigManager;

import rx.Observable;
import rx.Observer;

import java.util.concurrent.TimeUnit;

class OfflineSubscriber implements Observer {
    /**
     * Set by the creator and used only to compute the elapsed time in the completion log; for
     * example, a start 350 ms earlier logs 350.
     */
    final long startTime;
    final OfflineEntity offlineEntity;

    /**
     * Reached through its processor both to handle each item and, via OfflineDeleteAction, to
     * request the next page.
     */
    final OfflineOwner owner;

    OfflineSubscriber(OfflineOwner offlineOwner, OfflineEntity offlineEntity, long startTime) {
        this.owner = offlineOwner;
        this.offlineEntity = offlineEntity;
        this.startTime = startTime;
    }

    public void onCompleted() {
        IMMessageEntity iMMessageEntity = new IMMessageEntity();
        iMMessageEntity.t = TimeUtils.formatToken(ConfigManager.currentInstance().getToken());
        iMMessageEntity.ht = 14;
        iMMessageEntity.snt = 0;
        IMMessageEntity.MCBean mCBean = new IMMessageEntity.MCBean();
        mCBean.dk = this.offlineEntity.delKey;
        iMMessageEntity.mc = mCBean;
        // The send runs on a ThreadUtils worker rather than the thread that completed the stream.
        ThreadUtils.execute(() -> MessageProcessor2.sendMessage(iMMessageEntity));
        // On a further page, OfflineDeleteAction is handed to Observable.timer with a 1-second delay and
        // requests that page.
        if (this.offlineEntity.isNextPage) {
            Observable.timer(1L, TimeUnit.SECONDS).subscribe(new OfflineDeleteAction(this, this.offlineEntity));
        }
        // Posted after every page, including one that schedules another page.
        org.greenrobot.eventbus.EventBus.getDefault().post(new EmptyEvent());
        LogUtils.log(6, MessageProcessor2.TAG, "离线消息:" + this.offlineEntity.list.size() + "条，耗时：" + (System.currentTimeMillis() - this.startTime) + "毫秒");
    }

    public void onError(Throwable th) {
        th.printStackTrace();
        // Running the completion path means a failed page still sends its delete key and still
        // schedules the next page.
        onCompleted();
    }

    public void onNext(Object obj) {
        String json = (String) obj;
        // The count goes up before parsing, so malformed items are still counted.
        this.owner.processor.offlineCount++;
        try {
            this.owner.processor.handleIncomingMessage(new Gson().fromJson(json, IMMessageEntity.class), true, this.offlineEntity.list.size());
        } catch (Exception e) {
            // A malformed item is skipped, so the rest of the page is still handled.
            e.printStackTrace();
        }
    }
}
