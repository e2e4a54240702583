/*
 * An Rx action that ignores its emitted value and asks the owner's processor to sync offline
 * messages with the delete key of the page it was built for.
 */
package com.syrivel.im.message;

import com.syrivel.im.entity.OfflineEntity;

import rx.functions.Action1;

public final class OfflineDeleteAction implements Action1 {
    public final OfflineSubscriber subscriber;
    public final OfflineEntity entity;

    public OfflineDeleteAction(OfflineSubscriber offlineSubscriber, OfflineEntity offlineEntity) {
        this.subscriber = offlineSubscriber;
        this.entity = offlineEntity;
    }

    @Override // rx.functions.Action1
    public void call(Object obj) {
        this.subscriber.owner.processor.syncOfflineMessages(this.entity.delKey);
    }
}
