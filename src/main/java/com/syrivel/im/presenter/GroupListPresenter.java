/*
 * Drives a GroupListView2. loadGroups sends a list of ids to createGroup behind a loading
 * indicator and shows the returned GroupEntity. loadAllGroups fetches getFriendList and hands the
 * raw list to showContactList. Requests run on the io scheduler, and views are updated on the main
 * thread.
 */
package com.syrivel.im.presenter;

import com.syrivel.im.api.FriendGroupApi;
import com.syrivel.im.entity.GroupEntity;
import com.syrivel.im.entity.HttpDataEntity;
import com.syrivel.im.network.BaseHttpObserver;
import com.syrivel.im.view.GroupListView2;

import java.util.List;

public class GroupListPresenter extends ApiPresenter<GroupListView2> {

    public GroupListPresenter(GroupListView2 baseView) {
       super(baseView);
    }

    public void loadGroups(List<String> ids){

        // showLoading is called before the request is built, so each exit path below must clear
        // it. The error handler and the success handler both call dismissLoading.
        getBaseView().showLoading();

        FriendGroupApi api = getRetrofit().create(FriendGroupApi.class);

        api.createGroup(ids).subscribeOn(rx.schedulers.Schedulers.io())
                .unsubscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<GroupEntity, HttpDataEntity<GroupEntity>>(this){

                    @Override
                    public boolean isErrorHandled(String msg, int code) {
                        getBaseView().dismissLoading();
                        return false;
                    }

                    @Override
                    public void checkEmptyList(GroupEntity result) {
                        super.checkEmptyList(result);
                        // The group is shown first and the indicator dismissed after it, so
                        // showGroup runs while the loading indicator is still up.
                        getView().showGroup(result);
                        getBaseView().dismissLoading();
                    }
                });

    }

    public void loadAllGroups(){
        FriendGroupApi api = getRetrofit().create(FriendGroupApi.class);

        api.getFriendList().subscribeOn(rx.schedulers.Schedulers.io())
                .unsubscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<List, HttpDataEntity<List>>(this){

                    @Override
                    public void checkEmptyList(List result) {
                        super.checkEmptyList(result);
                        // The raw List carries no element type, so showContactList receives its
                        // elements as Object.
                        getView().showContactList(result);
                    }

                    @Override
                    public boolean isErrorHandled(String msg, int code) {
                        return false;
                    }
                });
    }

}
