/*
 * Pull-to-refresh handler for GroupChatActivity: each refresh gesture asks the activity's
 * presenter to reload the list through loadList.
 */
package com.syrivel.im.ui.activity.chat;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public final class GroupChatRefreshListener implements OnRefreshListener {
    public final GroupChatActivity activity;

    public GroupChatRefreshListener(GroupChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {
        this.activity.getPresenter().loadList();
    }
}
