/*
 * Reopens the chat scrolled to the message position found for a member-search result; if the
 * lookup fails, it hides loading and shows a toast instead.
 */
package com.syrivel.im.ui.activity.chat;

import android.content.Intent;

import com.syrivel.im.base.MApplication;

import rx.Observer;

class MemberSearchSubscriber implements Observer {
    final MemberSearchActivity activity;

    MemberSearchSubscriber(MemberSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Throwable e) {
        activity.dismissLoading();
        activity.toast("\u6d88\u606f\u8bb0\u5f55\u67e5\u8be2\u5931\u8d25");
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onNext(Object o) {
        Integer position = (Integer) o;
        // Any open chat and chat-info screens are finished first, so the ChatActivity started
        // below does not sit on top of an older one.
        MApplication.finishActivity(ChatActivity.class);
        MApplication.finishActivity(ChatInfoActivity.class);
        MApplication.finishActivity(SingleChatInfoActivity.class);
        Intent intent = new Intent(activity, ChatActivity.class);
        intent.putExtra("sessionInfo", activity.session);
        // The position from queryIndex is passed under this exact key, and the session travels
        // with it.
        intent.putExtra("socrllPosition", position);
        activity.startActivity(intent);
    }
}
