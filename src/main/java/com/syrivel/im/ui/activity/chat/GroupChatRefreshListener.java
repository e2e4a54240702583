package com.syrivel.im.ui.activity.chat;

public final class GroupChatRefreshListener implements com.scwang.smartrefresh.layout.c.c_2 {
    public final GroupChatActivity activity;

    public GroupChatRefreshListener(GroupChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(com.scwang.smartrefresh.layout.a.i_2 refreshLayout) {
        this.activity.getPresenter().refresh();
    }
}
