package com.syrivel.im.presenter;

import com.syrivel.im.view.AddressListView2;

/**
 * MyAddressActivity's presenter: loadGroups loads the address list of AddressListPresenter.
 */
public class GroupListPresenter4 extends AddressListPresenter {
    public GroupListPresenter4(AddressListView2 addressListView2) {
        super(addressListView2);
    }

    public void loadGroups() {
        loadAddresses();
    }
}
