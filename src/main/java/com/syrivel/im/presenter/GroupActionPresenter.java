/*
 * Sends a group action for a GroupActionView. exitGroup passes groupId and type unchanged to
 * GroupNoticeApi.setGroupNotice. The String payload of the reply is ignored, and the only result
 * reported is onExitSuccess.
 */
package com.syrivel.im.presenter;

import com.syrivel.im.api.GroupNoticeApi;
import com.syrivel.im.entity.HttpDataEntity;
import com.syrivel.im.network.BaseHttpObserver;
import com.syrivel.im.view.GroupActionView;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GroupActionPresenter extends ApiPresenter<GroupActionView> {


    public GroupActionPresenter(GroupActionView view) {
        super(view);
    }

    public void exitGroup(long groupId,String type){
        GroupNoticeApi api=getRetrofit().create(GroupNoticeApi.class);
        Observable<HttpDataEntity<String>> observable = api.setGroupNotice(groupId,type);
        observable = observable.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        // The observer callbacks run on the Android main thread because of the observeOn in the
        // assignment above.
        observable.subscribe(new BaseHttpObserver<String,HttpDataEntity<String>>(GroupActionPresenter.this){

            @Override
            public void checkEmptyList(String obj) {
                super.checkEmptyList(obj);
                getView().onExitSuccess();
            }

            @Override
            public boolean isErrorHandled(String msg, int code) {
                return false;
            }
        });
    }
}
