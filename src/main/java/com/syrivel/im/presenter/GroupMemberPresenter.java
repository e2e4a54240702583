/*
 * Presenter for adding people to a group. loadGroupMembers chains two requests: it first loads the
 * user's friends, then loads the group's members. ContactCheckCallback then marks which friends
 * are already in the group before the list reaches GroupMemberView. inviteMembers sends the chosen
 * user ids for a group and tells the view when the server accepts them. Every call runs on the IO
 * scheduler and reports on the main thread.
 */
package com.syrivel.im.presenter;

import com.syrivel.im.api.FriendApi;
import com.syrivel.im.api.GroupMemberApi;
import com.syrivel.im.entity.ContactsEntity;
import com.syrivel.im.entity.HttpDataEntity;
import com.syrivel.im.network.BaseHttpObserver;
import com.syrivel.im.view.GroupMemberView;

import java.util.List;

public class GroupMemberPresenter extends ApiPresenter<GroupMemberView> {

    public GroupMemberPresenter(GroupMemberView groupMemberView) {
        super(groupMemberView);
    }

    /**
     * Sends the ids in users for groupId through FriendApi. The view is notified only on success,
     * and failures get no handling here.
     */
    public void inviteMembers(long groupId, List<String> users){
        FriendApi friendApi=getRetrofit().create(FriendApi.class);
        friendApi.inviteMembers(groupId, users)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .unsubscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<String, HttpDataEntity<String>>(this){

                    @Override
                    public boolean isErrorHandled(String errorMessage, int errorCode) {
                        return false;
                    }

                    @Override
                    public void checkEmptyList(String s) {
                        super.checkEmptyList(s);
                        getView().onMembersInvited();
                    }
                });
    }

    public void loadGroupMembers(long groupId){
        FriendApi friendApi=getRetrofit().create(FriendApi.class);
        // The group id is not used by this first request. It is held for the member lookup that
        // starts after the friend list arrives.
        friendApi.loadFriends()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .unsubscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<List<ContactsEntity>, HttpDataEntity<List<ContactsEntity>>>(this){

                    @Override
                    public boolean isErrorHandled(String errorMessage, int errorCode) {
                        return false;
                    }

                    @Override
                    public void checkEmptyList(List<ContactsEntity> contactsEntities) {
                        super.checkEmptyList(contactsEntities);
                        // The member request starts only after the friend request succeeds, so a
                        // failed friend load leaves the view with no contacts. The presenter is
                        // passed both as the view owner and as the observer's BaseMvpPresenter,
                        // together with the friend list to be marked.
                        GroupMemberApi groupMemberApi=getRetrofit().create(GroupMemberApi.class);
                        groupMemberApi.loadGroupMembers(groupId)
                                .subscribeOn(rx.schedulers.Schedulers.io())
                                .unsubscribeOn(rx.schedulers.Schedulers.io())
                                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                                .subscribe(new ContactCheckCallback(GroupMemberPresenter.this, GroupMemberPresenter.this, contactsEntities));
                    }
                });
    }
}
