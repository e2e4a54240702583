package com.syrivel.im.presenter;

import com.syrivel.im.api.GroupMembersApi;
import com.syrivel.im.entity.GroupDetailsEntity;
import com.syrivel.im.entity.HttpDataEntity;
import com.syrivel.im.network.BaseHttpObserver;
import com.syrivel.im.util.user.ConfigManager;
import com.syrivel.im.view.MembersRefreshView;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads a group's members for the members page, leaving out the signed-in user.
 */
public class GroupMembersPresenter extends ApiPresenter<MembersRefreshView> {

    public GroupMembersPresenter(MembersRefreshView baseView) {
        super(baseView);
    }

    public void loadMembers(long groupId){
        GroupMembersApi api = getRetrofit().create(GroupMembersApi.class);

        api.getGroupMembers(groupId).subscribeOn(rx.schedulers.Schedulers.io())
                .unsubscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<List<GroupDetailsEntity.MembersBean>, HttpDataEntity<List<GroupDetailsEntity.MembersBean>>>(this){

                    @Override
                    public void checkEmptyList(List<GroupDetailsEntity.MembersBean> result) {
                        super.checkEmptyList(result);

                        List<GroupDetailsEntity.MembersBean> list = new ArrayList<>();
                        boolean isManager = false;

                        // Everyone except the current user is listed; isManager is set when the current user's type is not "myJoin"
                        for(int i = 0; i < result.size(); i++){
                           // Every member's userId must be non-null, since equals is called on it.
                           // The current user's id is read from ConfigManager again on each check.
                           if(!result.get(i).userId.equals(ConfigManager.currentInstance().getUserInfo().id)){
                               list.add(result.get(i));
                           }

                           // userType is only read for the current user's entry, so only that
                           // entry needs a non-null userType. Example: 5 members including the
                           // current user give a list of 4. If the current user is absent, all 5
                           // are kept and isManager stays false.
                           if(result.get(i).userId.equals(ConfigManager.currentInstance().getUserInfo().id)
                                   && !result.get(i).userType.equals("myJoin")){
                               isManager = true;
                           }
                        }

                        getView().showMembersPage(list, isManager);
                    }

                    @Override
                    public boolean isErrorHandled(String msg, int code) {
                        return false;
                    }
                });
    }

}
