package com.syrivel.im.presenter;

import com.syrivel.im.api.GroupManagerApi;
import com.syrivel.im.api.GroupStewardApi;
import com.syrivel.im.entity.GroupDetailsEntity;
import com.syrivel.im.entity.HttpDataEntity;
import com.syrivel.im.network.BaseHttpObserver;
import com.syrivel.im.view.GroupManagerView;

import j.k.b.a_2;
import j.q.c_2;

import java.util.List;

public class GroupMembersPresenter3 extends ApiPresenter<GroupManagerView> {
    public GroupMembersPresenter3(GroupManagerView baseView) {
        super(baseView);
    }

    /**
     * Array order is steward request first, manager request second. The observer expects a single
     * List of MembersBean, which reaches showManagers as is.
     */
    public void loadMembers(long groupId) {
        // both requests are combined into one member list by IdentityMapper
        j.n.d.h_2.m(new j.c_2[]{
                getRetrofit().create(GroupStewardApi.class).getGroupSteward(groupId),
                getRetrofit().create(GroupManagerApi.class).loadManagers(groupId)
        }).c(new j.n.a.t(IdentityMapper.INSTANCE)).h(c_2.b())
                .l(c_2.b())
                .d(a_2.a())
                .f(new BaseHttpObserver<List<GroupDetailsEntity.MembersBean>, HttpDataEntity<List<GroupDetailsEntity.MembersBean>>>(this) {
                    @Override
                    public boolean isErrorHandled(String msg, int errCode) {
                        return false;
                    }

                    @Override
                    public void checkEmptyList(List<GroupDetailsEntity.MembersBean> oList) {
                        super.checkEmptyList(oList);
                        getView().showManagers(oList);
                    }
                });

    }

    /**
     * groupId and uid go to triggerGroupSteward. The returned string is ignored, and only the two
     * view callbacks report the outcome.
     */
    public void removeMember(long groupId, long uid) {
        getRetrofit().create(GroupStewardApi.class)
                .triggerGroupSteward(groupId, uid)
                .h(c_2.b())
                .l(c_2.b())
                .d(a_2.a())
                .f(new BaseHttpObserver<String, HttpDataEntity<String>>(this) {
                    @Override
                    public boolean isErrorHandled(String msg, int errCode) {
                        // The view hears of the failure before false is returned.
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
