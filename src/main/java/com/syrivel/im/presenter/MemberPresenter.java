/*
 * Lists a group's active users and removes a member by name, both through GroupActiveMemberApi.
 * Removal only signals onMemberRemoved and does not reload the list, so any refresh requires a
 * separate loadMemberList call.
 */
package com.syrivel.im.presenter;

import com.syrivel.im.api.GroupActiveMemberApi;
import com.syrivel.im.entity.HttpDataEntity;
import com.syrivel.im.network.BaseHttpObserver;
import com.syrivel.im.view.GroupInactiveView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.List;

public class MemberPresenter extends ApiPresenter<GroupInactiveView> {
    public MemberPresenter(GroupInactiveView baseView) {
        super(baseView);
    }

    /**
     * The member is identified by name rather than by an id, and the returned String is not read.
     */
    public void removeMemberByName(long groupId, String name) {
        getRetrofit().create(GroupActiveMemberApi.class)
                .deleteGroupMember(groupId, name)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<String, HttpDataEntity<String>>(this) {
                    @Override
                    public boolean isErrorHandled(String msg, int errCode) {
                        return false;
                    }

                    @Override
                    public void checkEmptyList(String s) {
                        super.checkEmptyList(s);
                        getView().onMemberRemoved();
                    }
                });
    }

    /**
     * A raw BaseHttpObserver is used here, so the payload arrives as an untyped Object and must be
     * cast.
     */
    public void loadMemberList(long groupId) {
        getRetrofit().create(GroupActiveMemberApi.class)
                .getGroupActiveUsers(groupId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver(this) {
                    @Override
                    public boolean isErrorHandled(String msg, int errCode) {
                        return false;
                    }

                    @Override
                    public void checkEmptyList(Object data) {
                        // The cast is to a raw List. A payload that is not a List throws
                        // ClassCastException before the base check, and the elements reach
                        // showActiveUsers unchecked.
                        List groupInactiveUserEntityList = (List) data;
                        super.checkEmptyList(groupInactiveUserEntityList);
                        getView().showActiveUsers(groupInactiveUserEntityList);
                    }
                });
    }
}
