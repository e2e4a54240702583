/*
 * Adds an aide to a group and lists a group's aides through GroupAideListApi, reporting to
 * GroupHelperView. loadMessages sends addAide and signals onAideAdded with no data, while
 * loadMessageList fetches the aide list and passes it to showAides.
 */
package com.syrivel.im.presenter;

import com.syrivel.im.api.GroupAideListApi;
import com.syrivel.im.entity.HttpDataEntity;
import com.syrivel.im.network.BaseHttpObserver;
import com.syrivel.im.view.GroupHelperView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.List;

public class MessageListPresenter extends ApiPresenter<GroupHelperView> {
    public MessageListPresenter(GroupHelperView baseView) {
        super(baseView);
    }

    /**
     * helperType is forwarded as the second argument of addAide; the response body is passed to
     * the base check and otherwise ignored.
     */
    public void loadMessages(long groupId, int helperType) {
        getRetrofit().create(GroupAideListApi.class)
                .addAide(groupId, helperType)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<Object, HttpDataEntity<Object>>(this) {
                    @Override
                    public boolean isErrorHandled(String msg, int errCode) {
                        return false;
                    }

                    @Override
                    public void checkEmptyList(Object status) {
                        super.checkEmptyList(status);
                        getView().onAideAdded();
                    }
                });
    }

    /**
     * The raw observer leaves the payload untyped, so it is cast to List in the success callback.
     */
    public void loadMessageList(long groupId) {
        getRetrofit().create(GroupAideListApi.class)
                .findGroupAides(groupId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver(this) {
                    @Override
                    public boolean isErrorHandled(String msg, int errCode) {
                        return false;
                    }

                    @Override
                    public void checkEmptyList(Object data) {
                        // A payload that is not a List throws ClassCastException here; a null
                        // payload passes the cast and reaches the base check and showAides as
                        // null.
                        List aideEntityList = (List) data;
                        super.checkEmptyList(aideEntityList);
                        getView().showAides(aideEntityList);
                    }
                });
    }
}
