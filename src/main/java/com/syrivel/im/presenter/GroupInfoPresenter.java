/*
 * Group manager requests for a GroupInfoView, both made through GroupManagerApi. updateGroupInfo
 * sends groupId and text to removeManagers and reports only onUpdateSuccess. loadGroupDetail
 * fetches the manager list for groupId with loadManagers and passes it to showManagers. Each
 * method runs its request on the io scheduler and delivers on the Android main thread. The two
 * calls share no state, so their results may arrive in either order.
 */
package com.syrivel.im.presenter;

import com.syrivel.im.api.GroupManagerApi;
import com.syrivel.im.entity.GroupDetailsEntity;
import com.syrivel.im.entity.HttpDataEntity;
import com.syrivel.im.network.BaseHttpObserver;
import com.syrivel.im.view.GroupInfoView;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GroupInfoPresenter extends ApiPresenter<GroupInfoView> {


    public GroupInfoPresenter(GroupInfoView view) {
        super(view);
    }

    /**
     * text is forwarded unchanged, and the String returned by the server is dropped.
     */
    public void updateGroupInfo(long groupId,String text){

        GroupManagerApi api=getRetrofit().create(GroupManagerApi.class);
        Observable<HttpDataEntity<String>> observable = api.removeManagers(groupId,text);
        observable = observable.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(new BaseHttpObserver<String,HttpDataEntity<String>>(GroupInfoPresenter.this){

            @Override
            public void checkEmptyList(String obj) {
                super.checkEmptyList(obj);
                getView().onUpdateSuccess();
            }

            @Override
            public boolean isErrorHandled(String msg, int code) {
                return false;
            }
        });
    }

    /**
     * The managers come back as List<GroupDetailsEntity.MembersBean>, the same element type that
     * MemberFilterCallback filters against.
     */
    public void loadGroupDetail(long groupId){

        GroupManagerApi api=getRetrofit().create(GroupManagerApi.class);
        Observable<HttpDataEntity<List<GroupDetailsEntity.MembersBean>>> observable = api.loadManagers(groupId);
        observable = observable.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(new BaseHttpObserver<List<GroupDetailsEntity.MembersBean>,HttpDataEntity<List<GroupDetailsEntity.MembersBean>>>(GroupInfoPresenter.this){


            @Override
            public void checkEmptyList(List<GroupDetailsEntity.MembersBean> obj) {
                super.checkEmptyList(obj);
                getView().showManagers(obj);
            }

            @Override
            public boolean isErrorHandled(String msg, int code) {
                return false;
            }
        });
    }
}
