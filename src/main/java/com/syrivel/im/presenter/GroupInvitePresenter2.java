/*
 * Invite flow for a GroupInviteView. loadInviteCandidates chains two requests: first the group
 * member list from GroupAddManagerApi.loadGroupMembersIndex, then, inside its success callback,
 * the manager list from GroupManagerApi.loadManagers. MemberFilterCallback compares the two lists
 * and shows only members who are not already managers. loadGroupMembers sends the chosen memberIds
 * to addManagers behind a loading indicator, which both of its observer callbacks dismiss.
 */
package com.syrivel.im.presenter;

import com.syrivel.im.api.GroupAddManagerApi;
import com.syrivel.im.api.GroupManagerApi;
import com.syrivel.im.entity.GroupDetailsEntity;
import com.syrivel.im.entity.HttpDataEntity;
import com.syrivel.im.network.BaseHttpObserver;
import com.syrivel.im.view.GroupInviteView;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GroupInvitePresenter2 extends ApiPresenter<GroupInviteView> {


    public GroupInvitePresenter2(GroupInviteView view) {
        super(view);
    }

    /**
     * memberIds is a single String forwarded as is, so its format is set by the caller.
     */
    public void loadGroupMembers(long groupId,String memberIds){
        //邀请
        getBaseView().showLoading();
        GroupAddManagerApi api=getRetrofit().create(GroupAddManagerApi.class);
        Observable<HttpDataEntity<String>> observable = api.addManagers(groupId,memberIds);
        observable = observable.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(new BaseHttpObserver<String,HttpDataEntity<String>>(GroupInvitePresenter2.this){


            @Override
            public boolean isErrorHandled(String msg, int code) {
                getBaseView().dismissLoading();
                return false;
            }

            @Override
            public void checkEmptyList(String obj) {
                super.checkEmptyList(obj);
                getBaseView().dismissLoading();
                getView().onInviteSuccess();
            }
        });
    }

    public void loadInviteCandidates(long groupId){
        //邀请
        GroupAddManagerApi api=getRetrofit().create(GroupAddManagerApi.class);
        // The member list fetched here is not shown directly. It is passed into
        // MemberFilterCallback as the full set to filter.
        Observable<HttpDataEntity<List<GroupDetailsEntity.MembersBean>>> observable = api.loadGroupMembersIndex(groupId);
        observable = observable.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(new BaseHttpObserver<List<GroupDetailsEntity.MembersBean>,HttpDataEntity<List<GroupDetailsEntity.MembersBean>>>(GroupInvitePresenter2.this){

            @Override
            public void checkEmptyList(List<GroupDetailsEntity.MembersBean> obj) {
                super.checkEmptyList(obj);
                // The manager request starts only after the member request succeeds, so the two
                // never overlap. groupId is captured from the method parameter, which is
                // effectively final.
                GroupManagerApi apis = getRetrofit().create(GroupManagerApi.class);
                Observable<HttpDataEntity<List<GroupDetailsEntity.MembersBean>>> observable2 = apis.loadManagers(groupId);
                observable2.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MemberFilterCallback(GroupInvitePresenter2.this, GroupInvitePresenter2.this, obj));
            }

            @Override
            public boolean isErrorHandled(String msg, int code) {
                return false;
            }

        });
    }
}
