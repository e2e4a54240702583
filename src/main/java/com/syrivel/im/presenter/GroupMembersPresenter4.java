/*
 * Drives a GroupMembersView2 through GroupForbidApi. One method sends addForbidden and shows the
 * empty state. The other fetches a group's member list and keeps only the members whose userType
 * is "myJoin". Both requests run on the io scheduler and are observed on the main thread.
 */
package com.syrivel.im.presenter;

import com.syrivel.im.api.GroupForbidApi;
import com.syrivel.im.entity.GroupDetailsEntity;
import com.syrivel.im.network.BaseHttpObserver;
import com.syrivel.im.view.GroupMembersView2;

import java.util.ArrayList;
import java.util.List;

public class GroupMembersPresenter4 extends ApiPresenter<GroupMembersView2> {

    public GroupMembersPresenter4(GroupMembersView2 baseView) {
        super(baseView);
    }

    /**
     * ids is a single String sent as is. status is passed through to addForbidden unchanged.
     */
    public void addGroupMember(long groupId, String ids, int status) {
        // The request is GroupForbidApi.addForbidden. Once checkEmptyList gets the response, the
        // view is told to show its empty state.
        getRetrofit().create(GroupForbidApi.class)
                .addForbidden(groupId, ids, status)
                .subscribeOn(rx.schedulers.Schedulers.io()).unsubscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver(this) {
            @Override
            public boolean isErrorHandled(String message, int code) {
                return false;
            }

            @Override
            public void checkEmptyList(Object response) {
                super.checkEmptyList(response);
                getView().showMembersEmpty();
            }
        });
    }

    public void loadMyJoinedMembers(long groupId) {
        getRetrofit().create(GroupForbidApi.class)
                .getGroupMembers(groupId)
                .subscribeOn(rx.schedulers.Schedulers.io()).unsubscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver(this) {
            @Override
            public boolean isErrorHandled(String message, int code) {
                return false;
            }

            @Override
            public void checkEmptyList(Object response) {
                // The raw cast assumes a List of GroupDetailsEntity.MembersBean. An element of
                // another type throws ClassCastException inside the loop.
                List datas = (List) response;
                super.checkEmptyList(datas);
                // keep only the members of type "myJoin"
                ArrayList<GroupDetailsEntity.MembersBean> items = new ArrayList<>();
                for (int i = 0; i < datas.size(); i++) {
                    // Every element's userType must be non-null, or equals throws. For example,
                    // the types myJoin, owner, myJoin yield two items in their original order.
                    if (((GroupDetailsEntity.MembersBean) datas.get(i)).userType.equals("myJoin")) {
                        items.add((GroupDetailsEntity.MembersBean) datas.get(i));
                    }
                }
                getView().showMembers(items);
            }
        });
    }
}
