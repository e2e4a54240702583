/*
 * Pull-to-refresh handler for the message list that hands the gesture to the fragment's own
 * loadData().
 */
package com.syrivel.im.ui.fragment;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public final class MessageRefreshListener implements OnRefreshListener {
    public final MessageFragment fragment;

    public MessageRefreshListener(MessageFragment messageFragment) {
        this.fragment = messageFragment;
    }

    @Override // com.scwang.smartrefresh.layout.listener.OnRefreshListener
    public final void onRefresh(RefreshLayout refreshLayout) {
        // The RefreshLayout argument is ignored, so the refresh animation is not finished by this
        // method.
        this.fragment.loadData();
    }
}
