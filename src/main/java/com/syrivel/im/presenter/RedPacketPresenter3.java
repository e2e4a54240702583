/*
 * Serves a red-packet screen with three independent requests: a page of packets that may still be
 * received, a packet's details, and a grab request. loadRedDetails and loadRedDetailsById hand the
 * caller's status back with the result. This lets the view tell which action a reply belongs to,
 * and the presenter keeps no state of its own.
 */
package com.syrivel.im.presenter;

import com.syrivel.im.api.RedDetailsApi;
import com.syrivel.im.api.RedPacketReceiveApi;
import com.syrivel.im.api.SocialApi;
import com.syrivel.im.entity.HttpDataEntity;
import com.syrivel.im.entity.RedDetailsEntity;
import com.syrivel.im.entity.UnfinishedRedEntity;
import com.syrivel.im.network.BaseHttpObserver;
import com.syrivel.im.view.RedPacketView3;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RedPacketPresenter3 extends ApiPresenter<RedPacketView3> {
    public RedPacketPresenter3(RedPacketView3 baseView) {
        super(baseView);
    }

    /**
     * getMayReceive takes groupId, then the constant 10, then page, in that order; the reply
     * reaches onUnfinishedRed unchanged.
     */
    public void loadUnfinishedRed(long groupId, int page) {
        getRetrofit().create(RedPacketReceiveApi.class)
                .getMayReceive(groupId, 10, page)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<UnfinishedRedEntity, HttpDataEntity<UnfinishedRedEntity>>(this) {
                    @Override
                    public boolean isErrorHandled(String msg, int errCode) {
                        return false;
                    }

                    @Override
                    public void checkEmptyList(UnfinishedRedEntity unfinishedRedEntity) {
                        super.checkEmptyList(unfinishedRedEntity);
                        getView().onUnfinishedRed(unfinishedRedEntity);
                    }
                });
    }

    /**
     * groupId is passed as getRedDetail's first argument and a fixed second argument follows.
     * status never goes to the server and is only handed back to onRedDetails with the entity.
     */
    public void loadRedDetails(final String groupId,final int status) {
        getRetrofit().create(RedDetailsApi.class)
                .getRedDetail(groupId, "")
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<RedDetailsEntity, HttpDataEntity<RedDetailsEntity>>(this) {
                    @Override
                    public boolean isErrorHandled(String msg, int errCode) {
                        return false;
                    }

                    @Override
                    public void checkEmptyList(RedDetailsEntity redDetails) {
                        super.checkEmptyList(redDetails);
                        // status comes from the call, so loadRedDetails(id, 2) reports
                        // onRedDetails(details, 2) whatever the server returned.
                        getView().onRedDetails(redDetails, status);
                    }
                });
    }
    /**
     * redPacket.id is read before any request is made, so a null entity throws at once. The request
     * goes to SocialApi.grabRedEnvelope, and status is echoed back as in loadRedDetails.
     */
    public void loadRedDetailsById(final RedDetailsEntity redPacket,final int status) {
        getRetrofit().create(SocialApi.class)
                .grabRedEnvelope(redPacket.id)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<RedDetailsEntity, HttpDataEntity<RedDetailsEntity>>(this) {
                    // None of the three observers here calls the view on failure, so a failed grab
                    // produces no callback from this presenter.
                    @Override
                    public boolean isErrorHandled(String msg, int errCode) {
                        return false;
                    }

                    @Override
                    public void checkEmptyList(RedDetailsEntity redDetails) {
                        super.checkEmptyList(redDetails);
                        getView().onRedDetailsById(redDetails, status);
                    }
                });
    }
}
