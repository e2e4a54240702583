package com.syrivel.im.ui.activity.chat;

public final class NewFriendRefreshListener implements com.scwang.smartrefresh.layout.c.c_2 {

    public final NewFriendActivity activity;

    public NewFriendRefreshListener(NewFriendActivity activity) {
        this.activity = activity;
    }

    /**
     * On refresh, this only asks the presenter to reload.
     */
    @Override
    public final void a(com.scwang.smartrefresh.layout.a.i_2 refreshLayout) {
        activity.getPresenter().reload();
    }
}
