/*
 * Turns a tap on a member-search result into a jump to that message in the chat. It shows loading,
 * has the activity look up the message position on an IO thread, then hands the result to
 * MemberSearchSubscriber on the main thread.
 */
package com.syrivel.im.ui.activity.chat;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;
import rx.Observable;
import rx.Subscriber;

public final class MemberSearchItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final MemberSearchActivity activity;

    public MemberSearchItemClickListener(MemberSearchActivity memberSearchActivity) {
        this.activity = memberSearchActivity;
    }

    // Looks up the message position off the main thread, then opens the chat there
    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        MemberSearchActivity memberSearchActivity = this.activity;
        memberSearchActivity.showLoading();
        // Observable.create defers queryIndex until subscribe, and queryIndex must emit the
        // position, or an error, through the Subscriber it receives.
        Observable.create(subscriber -> memberSearchActivity.queryIndex(position, (Subscriber) subscriber))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MemberSearchSubscriber(memberSearchActivity));
    }
}
