/*
 * A single callback that receives a list of ContactsEntity objects.
 */
package com.syrivel.im.view;

import com.syrivel.im.entity.ContactsEntity;

import java.util.List;

public interface ContactsView3 {
    void showContacts(List<ContactsEntity> data);
}
