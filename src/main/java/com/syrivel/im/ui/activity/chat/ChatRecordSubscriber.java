/*
 * Receives one page of chat records for ChatRecordActivity. Each onNext appends the list to the
 * record adapter and then re-reads the activity's records from the adapter's data, while
 * completion and error both end the load-more state of refresh.
 */
package com.syrivel.im.ui.activity.chat;

import rx.Observer;

import java.util.List;

class ChatRecordSubscriber implements Observer {
    final ChatRecordActivity activity;

    ChatRecordSubscriber(ChatRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {
        activity.refresh.finishLoadMore();
    }

    @Override
    public void onError(Throwable e) {
        activity.refresh.finishLoadMore();
    }

    @Override
    public void onNext(Object o) {
        List data = (List) o;
        activity.recordAdapter.addData(data);
        activity.records = activity.recordAdapter.getData();
    }
}
