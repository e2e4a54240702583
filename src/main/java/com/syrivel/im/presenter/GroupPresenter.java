/*
 * Serves a member-deletion view over GroupMemberManageApi. One call loads a group's members as a
 * raw list, and the other posts to delGroupMember. Requests run on the IO scheduler and callbacks
 * on the main thread. Each success path calls the base checkEmptyList and then one view method.
 */
package com.syrivel.im.presenter;

import com.syrivel.im.api.GroupMemberManageApi;
import com.syrivel.im.entity.HttpDataEntity;
import com.syrivel.im.network.BaseHttpObserver;
import com.syrivel.im.view.DeleteMembersView;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GroupPresenter extends ApiPresenter<DeleteMembersView> {
    public GroupPresenter(DeleteMembersView view) {
        super(view);
    }

    public void joinGroup(long groupId, String content) {
        // Sends delGroupMember with groupId and content and, on success, reports onMembersDeleted;
        // the returned string is not passed on.
        getRetrofit().create(GroupMemberManageApi.class).delGroupMember(groupId, content)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<String, HttpDataEntity<String>>(this) {
                    @Override
                    public void checkEmptyList(String result) {
                        super.checkEmptyList(result);
                        getView().onMembersDeleted();
                    }

                    @Override
                    public boolean isErrorHandled(String msg, int errorCode) {
                        return false;
                    }
                });
    }

    public void loadGroupMembers(long groupId) {
        // groupId is a long here, while GroupInvitePresenter and QrGroupPresenter take int group
        // ids.
        getRetrofit().create(GroupMemberManageApi.class).getGroupMembers(groupId)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<List, HttpDataEntity<List>>(this) {
                    @Override
                    public void checkEmptyList(List list) {
                        super.checkEmptyList(list);
                        // The raw List goes to showGroupMembers unchecked.
                        getView().showGroupMembers(list);
                    }

                    @Override
                    public boolean isErrorHandled(String msg, int errorCode) {
                        return false;
                    }
                });
    }
}
