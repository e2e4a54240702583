/*
 * Pull-to-refresh handler for NewFriendActivity. Each pull-down gesture asks the activity's
 * presenter to reload the friend applications.
 */
package com.syrivel.im.ui.activity.chat;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public final class NewFriendRefreshListener implements OnRefreshListener {

    public final NewFriendActivity activity;

    public NewFriendRefreshListener(NewFriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {
        activity.getPresenter().loadApplies();
    }
}
