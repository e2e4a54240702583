/*
 * Callbacks that deliver a GroupDetailsEntity, a RedDetailsEntity with or without an isGrab flag,
 * a ContactsEntity, a single member, and request start and finish signals.
 */
package com.syrivel.im.view;

import com.syrivel.im.entity.ContactsEntity;
import com.syrivel.im.entity.GroupDetailsEntity;
import com.syrivel.im.entity.RedDetailsEntity;

public interface GroupDetailsView {
    void showGroupDetails(GroupDetailsEntity data);
    void showRedDetailsStatus(RedDetailsEntity data, boolean isGrab);
    void showRedDetails(RedDetailsEntity data);
    void showContact(ContactsEntity data);

    void onRequestStart();

    void onRequestFinish();

    /**
     * Only the error callback carries both an int code and a message.
     */
    void onRequestError(int code, String msg);

    void showGroupMember(GroupDetailsEntity.MembersBean data);

    void hideNotice();

    void showContactsEmpty();
}
