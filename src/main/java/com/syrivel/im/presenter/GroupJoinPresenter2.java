/*
 * QR-code group joining for a GroupJoinView. addGroup sends the scanned content to
 * GroupQrApi.loadQrGroupDetail and passes the AddGroupEntity to onAddGroupSuccess. joinGroup sends
 * codeContent to joinGroupByQr, shows the returned context text as a toast, and then calls
 * onJoinSuccess. On error, both methods report the message and code to the view through onFailure
 * before returning false.
 */
package com.syrivel.im.presenter;

import com.syrivel.im.api.GroupQrApi;
import com.syrivel.im.entity.AddGroupEntity;
import com.syrivel.im.entity.HttpDataEntity;
import com.syrivel.im.entity.JoinGroupEntity;
import com.syrivel.im.network.BaseHttpObserver;
import com.syrivel.im.view.GroupJoinView;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GroupJoinPresenter2 extends ApiPresenter<GroupJoinView> {


    public GroupJoinPresenter2(GroupJoinView view) {
        super(view);
    }

    public void joinGroup(String codeContent){
        GroupQrApi api = getRetrofit().create(GroupQrApi.class);
        Observable<HttpDataEntity<JoinGroupEntity>> observable = api.joinGroupByQr(codeContent);
        observable.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseHttpObserver<JoinGroupEntity,HttpDataEntity<JoinGroupEntity>>(GroupJoinPresenter2.this){

            @Override
            public boolean isErrorHandled(String msg, int code) {
                getBaseView().onFailure(msg,code);
                return false;
            }

            @Override
            public void checkEmptyList(JoinGroupEntity obj) {
                super.checkEmptyList(obj);
                // The toast text is the context field of the reply, and it is shown before
                // onJoinSuccess is called.
                getBaseView().showToast(obj.context);
                getView().onJoinSuccess();
            }
        });
    }

    public void addGroup(String content){
        GroupQrApi api = getRetrofit().create(GroupQrApi.class);
        Observable<HttpDataEntity<AddGroupEntity>> observable = api.loadQrGroupDetail(content);
        observable.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseHttpObserver<AddGroupEntity,HttpDataEntity<AddGroupEntity>>(GroupJoinPresenter2.this){


            @Override
            public boolean isErrorHandled(String msg, int code) {
                getBaseView().onFailure(msg,code);
                return false;
            }

            @Override
            public void checkEmptyList(AddGroupEntity obj) {
                super.checkEmptyList(obj);
                getView().onAddGroupSuccess(obj);
            }
        });
    }
}
