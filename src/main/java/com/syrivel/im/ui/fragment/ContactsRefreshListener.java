/*
 * Pull-to-refresh handler for the contacts screen: a refresh gesture asks the fragment's presenter
 * to reload the contacts.
 */
package com.syrivel.im.ui.fragment;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public final class ContactsRefreshListener implements OnRefreshListener {
    public final ContactsFragment fragment;

    public ContactsRefreshListener(ContactsFragment contactsFragment) {
        this.fragment = contactsFragment;
    }

    @Override // com.scwang.smartrefresh.layout.listener.OnRefreshListener
    public final void onRefresh(RefreshLayout refreshLayout) {
        // The RefreshLayout argument is not used, so this method does not call finishRefresh.
        this.fragment.getPresenter().loadContacts();
    }
}
