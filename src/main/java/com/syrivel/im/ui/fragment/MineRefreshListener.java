/*
 * Pull-to-refresh on the mine screen asks the presenter for two reloads in turn: the user profile,
 * then the wallet.
 */
package com.syrivel.im.ui.fragment;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public final class MineRefreshListener implements OnRefreshListener {
    public final MineFragment fragment;

    public MineRefreshListener(MineFragment mineFragment) {
        this.fragment = mineFragment;
    }

    @Override // com.scwang.smartrefresh.layout.listener.OnRefreshListener
    public final void onRefresh(RefreshLayout refreshLayout) {
        MineFragment mineFragment = this.fragment;
        // Neither result is awaited here, and the RefreshLayout argument goes unused, so this
        // method does not end the refresh.
        mineFragment.getPresenter().loadUserProfile();
        mineFragment.getPresenter().loadWallet();
    }
}
