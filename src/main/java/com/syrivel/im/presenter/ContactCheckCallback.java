/*
 * Finishes the group invite picker. Given the group's current members, it marks which of the
 * already loaded contacts may still be selected, then passes the contacts to the
 * GroupMemberPresenter's view.
 */
package com.syrivel.im.presenter;

import com.syrivel.im.entity.ContactsEntity;
import com.syrivel.im.entity.GroupDetailsEntity;
import com.syrivel.im.entity.HttpDataEntity;
import com.syrivel.im.network.BaseHttpObserver;

import java.util.ArrayList;
import java.util.List;

class ContactCheckCallback extends BaseHttpObserver<List<GroupDetailsEntity.MembersBean>, HttpDataEntity<List<GroupDetailsEntity.MembersBean>>> {

    final GroupMemberPresenter presenter;
    /**
     * Raw list whose elements are each cast to ContactsEntity. Any element of another type throws
     * a ClassCastException in checkEmptyList.
     */
    final  List contacts;

    ContactCheckCallback(GroupMemberPresenter groupMemberPresenter, BaseMvpPresenter baseMvpPresenter, List contacts) {
        super(baseMvpPresenter);
        this.presenter=groupMemberPresenter;
        this.contacts=contacts;
    }

    @Override
    public boolean isErrorHandled(String errorMessage, int errorCode) {
        return false;
    }

    @Override
    public void checkEmptyList(List<GroupDetailsEntity.MembersBean> membersBeans) {
        super.checkEmptyList(membersBeans);
        // Member ids are collected as strings so they can be compared with each contact's
        // friendUserId once it is turned into a string.
        List<String> users=new ArrayList<>();
        for(int i = 0; i<membersBeans.size(); i++){
            users.add(membersBeans.get(i).userId);
        }

        // contacts that are already group members can't be checked
        for(int j = 0; j<contacts.size(); j++){
            ((ContactsEntity)contacts.get(j)).canCheck=!users.contains(((ContactsEntity)contacts.get(j)).friendUserId+"");
        }

        // Worked example: members with userId "7" and "9", and contacts with friendUserId 9 and
        // 12, give canCheck false for 9 and true for 12. With no members, every contact stays
        // selectable. The same list object is changed in place and then passed on.
        presenter.getView().showContacts(contacts);

    }
}
