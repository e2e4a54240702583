/*
 * Loads a group's steward and managers as one sequential stream, and removes a member through
 * GroupStewardApi.triggerGroupSteward. loadMembers concatenates two Retrofit observables, so
 * showManagers is called once per response. removeMember reports success and failure through
 * separate view callbacks, onMemberRemoved and onRemoveFailed.
 */
package com.syrivel.im.presenter;

import com.syrivel.im.api.GroupManagerApi;
import com.syrivel.im.api.GroupStewardApi;
import com.syrivel.im.entity.GroupDetailsEntity;
import com.syrivel.im.entity.HttpDataEntity;
import com.syrivel.im.network.BaseHttpObserver;
import com.syrivel.im.view.GroupManagerView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.List;

public class GroupMembersPresenter3 extends ApiPresenter<GroupManagerView> {
    public GroupMembersPresenter3(GroupManagerView baseView) {
        super(baseView);
    }

    /**
     * Array order is steward request first, manager request second. Each answer reaches
     * showManagers as is: the steward's MembersBean (or null), then the managers' List.
     */
    public void loadMembers(long groupId) {
        // both requests are emitted one after the other through IdentityMapper
        rx.Observable.from(new rx.Observable[]{
                getRetrofit().create(GroupStewardApi.class).getGroupSteward(groupId),
                getRetrofit().create(GroupManagerApi.class).loadManagers(groupId)
        }).concatMap(IdentityMapper.INSTANCE).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<Object, HttpDataEntity<Object>>(this) {
                    // concatMap subscribes to the manager request only after the steward request
                    // completes. A failure in the steward request therefore ends the stream: the
                    // manager request is never made and showManagers is not called at all.
                    @Override
                    public boolean isErrorHandled(String msg, int errCode) {
                        return false;
                    }

                    @Override
                    public void checkEmptyList(Object oList) {
                        super.checkEmptyList(oList);
                        // oList is either the steward bean or the manager List, so showManagers
                        // has to tell the two apart by type.
                        getView().showManagers(oList);
                    }
                });

    }

    /**
     * uid is sent with groupId to triggerGroupSteward, and the returned String is not read.
     */
    public void removeMember(long groupId, long uid) {
        getRetrofit().create(GroupStewardApi.class)
                .triggerGroupSteward(groupId, uid)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<String, HttpDataEntity<String>>(this) {
                    @Override
                    public boolean isErrorHandled(String msg, int errCode) {
                        // The view learns of the failure through onRemoveFailed before false is
                        // returned.
                        getView().onRemoveFailed();
                        return false;
                    }

                    @Override
                    public void checkEmptyList(String s) {
                        super.checkEmptyList(s);
                        getView().onMemberRemoved();
                    }
                });
    }
}
