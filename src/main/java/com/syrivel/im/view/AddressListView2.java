/*
 * A callback that receives a list of AddressEntity objects through showAddressList.
 */
package com.syrivel.im.view;

import com.syrivel.im.entity.AddressEntity;

import java.util.List;

public interface AddressListView2 {
    void showAddressList(List<AddressEntity> data);
}
