/*
 * Loads the members of one group for a DataListView. loadRecords passes groupId to
 * GroupMemberApi.loadGroupMembers and runs the request on the io scheduler. On the Android main
 * thread it hands the List<GroupDetailsEntity.MembersBean> to showList unchanged. The list is not
 * filtered or sorted here, and isErrorHandled returns false with no other action.
 */
package com.syrivel.im.presenter;

import com.syrivel.im.api.GroupMemberApi;
import com.syrivel.im.entity.GroupDetailsEntity;
import com.syrivel.im.entity.HttpDataEntity;
import com.syrivel.im.network.BaseHttpObserver;
import com.syrivel.im.view.DataListView;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DataListPresenter extends ApiPresenter<DataListView> {


    public DataListPresenter(DataListView view) {
        super(view);
    }

    /**
     * groupId is not checked here, so zero or negative values are sent as given.
     */
    public void loadRecords(long groupId){
        GroupMemberApi api = getRetrofit().create(GroupMemberApi.class);
        Observable<HttpDataEntity<List<GroupDetailsEntity.MembersBean>>> observable = api.loadGroupMembers(groupId);
        observable.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseHttpObserver<List<GroupDetailsEntity.MembersBean>,HttpDataEntity<List<GroupDetailsEntity.MembersBean>>>(DataListPresenter.this){

            @Override
            public void checkEmptyList(List<GroupDetailsEntity.MembersBean> obj) {
                super.checkEmptyList(obj);
                getView().showList(obj);
            }

            @Override
            public boolean isErrorHandled(String msg, int code) {
                return false;
            }
        });
    }
}
