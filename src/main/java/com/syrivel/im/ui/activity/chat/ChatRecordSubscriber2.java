/*
 * Receives the result of a chat record query and fills ChatRecordActivity's list from it, writing
 * directly into the activity's package-visible fields. Loading is dismissed both on completion and
 * on error, and an error also shows a toast.
 */
package com.syrivel.im.ui.activity.chat;

import android.view.View;

import rx.Observer;

import java.util.List;
import com.syrivel.im.R;

class ChatRecordSubscriber2 implements Observer {
    final ChatRecordActivity activity;

    ChatRecordSubscriber2(ChatRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {
        activity.dismissLoading();
    }

    @Override
    public void onError(Throwable e) {
        activity.dismissLoading();
        activity.toast("消息记录查询失败");
    }

    @Override
    public void onNext(Object o) {
        // The emitted item must be a List; anything else fails this cast.
        List data = (List) o;

        activity.recordList.setAdapter(activity.recordAdapter);
        activity.records = data;
        activity.recordAdapter.setNewData(activity.records);
        activity.transaction.setTextColor(activity.getResources().getColor(R.color.chat_record_subscriber2_col));
        activity.card.setTextColor(activity.getResources().getColor(R.color.chat_record_subscriber2_col));
        activity.goods.setTextColor(activity.getResources().getColor(R.color.chat_record_subscriber2_col));
        // An empty result shows layoutEmpty instead of leaving a blank list.
        if (activity.records.size() == 0) {
            activity.layoutEmpty.setVisibility(View.VISIBLE);
        } else {
            activity.layoutEmpty.setVisibility(View.GONE);
        }
    }
}
