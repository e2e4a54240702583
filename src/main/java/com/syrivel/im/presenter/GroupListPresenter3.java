/*
 * Group list requests for a GroupListView, both made through GroupNotRedApi. loadGroupList fetches
 * the members for groupId with loadNotRedMembers and passes them to showGroupList.
 * updateGroupSetting sends groupId and text to deleteNotRedMember and, on success, passes its own
 * type argument back through onSettingUpdated. Both requests run on the io scheduler and deliver
 * on the Android main thread.
 */
package com.syrivel.im.presenter;

import com.syrivel.im.api.GroupNotRedApi;
import com.syrivel.im.entity.GroupDetailsEntity;
import com.syrivel.im.entity.HttpDataEntity;
import com.syrivel.im.network.BaseHttpObserver;
import com.syrivel.im.view.GroupListView;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GroupListPresenter3 extends ApiPresenter<GroupListView> {


    public GroupListPresenter3(GroupListView view) {
        super(view);
    }

    /**
     * type is never sent to the server. It is captured by the anonymous observer and only returned
     * to the view. For example, updateGroupSetting(7, "a", 2) posts 7 and "a" and then calls
     * onSettingUpdated(2).
     */
    public void updateGroupSetting(long groupId,String text,int type){
        GroupNotRedApi api=getRetrofit().create(GroupNotRedApi.class);
        Observable<HttpDataEntity<String>> observable = api.deleteNotRedMember(groupId,text);
        observable = observable.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(new BaseHttpObserver<String,HttpDataEntity<String>>(GroupListPresenter3.this){


            @Override
            public void checkEmptyList(String obj) {
                super.checkEmptyList(obj);
                getView().onSettingUpdated(type);
            }

            @Override
            public boolean isErrorHandled(String msg, int code) {
                return false;
            }
        });
    }

    /**
     * The returned list is passed to showGroupList unchanged, with no filtering here.
     */
    public void loadGroupList(long groupId){
        GroupNotRedApi api=getRetrofit().create(GroupNotRedApi.class);
        Observable<HttpDataEntity<List<GroupDetailsEntity.MembersBean>>> observable = api.loadNotRedMembers(groupId);
        observable = observable.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(new BaseHttpObserver<List<GroupDetailsEntity.MembersBean>,HttpDataEntity<List<GroupDetailsEntity.MembersBean>>>(GroupListPresenter3.this){


            @Override
            public void checkEmptyList(List<GroupDetailsEntity.MembersBean> obj) {
                super.checkEmptyList(obj);
                getView().showGroupList(obj);
            }

            @Override
            public boolean isErrorHandled(String msg, int code) {
                return false;
            }
        });
    }
}
