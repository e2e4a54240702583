/*
 * Callbacks for a list of ContactsEntity objects and for a single GroupEntity.
 */
package com.syrivel.im.view;

import com.syrivel.im.entity.ContactsEntity;
import com.syrivel.im.entity.GroupEntity;

import java.util.List;

public interface GroupListView2 {
    void showContactList(List<ContactsEntity> data);

    void showGroup(GroupEntity data);
}
