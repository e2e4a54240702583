package com.syrivel.im.ui.activity.chat;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class MemberSearchItemClickListener implements BaseQuickAdapter.d_2 {
    public final MemberSearchActivity activity;

    public MemberSearchItemClickListener(MemberSearchActivity memberSearchActivity) {
        this.activity = memberSearchActivity;
    }

    // Looks up the message position off the main thread, then opens the chat there
    @Override
    public final void a(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        MemberSearchActivity memberSearchActivity = this.activity;
        // The loading indicator is shown before the lookup starts. MemberSearchSubscriber
        // dismisses it only in onError.
        memberSearchActivity.showLoading();
        j.c_2.a(subscriber -> memberSearchActivity.findMessagePosition(position, (j.i_2) subscriber))
                .h(j.q.c_2.b()).d(j.k.b.a_2.a()).e(new MemberSearchSubscriber(memberSearchActivity));
    }
}
