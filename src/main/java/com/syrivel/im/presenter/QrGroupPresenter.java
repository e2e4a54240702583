/*
 * Handles a group join request that came from a QR code. One call loads the request details from
 * GroupQrApplyApi, and the other sends the audit with the fixed mode "qr". Both schedule work the
 * same way as the other presenters here and call the base checkEmptyList before notifying the
 * view.
 */
package com.syrivel.im.presenter;

import com.syrivel.im.api.GroupQrApplyApi;
import com.syrivel.im.entity.ExamineCodeAddEntity;
import com.syrivel.im.entity.HttpDataEntity;
import com.syrivel.im.network.BaseHttpObserver;
import com.syrivel.im.view.ExamineCodeView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class QrGroupPresenter extends ApiPresenter<ExamineCodeView> {
    public QrGroupPresenter(ExamineCodeView view) {
        super(view);
    }

    public void scanGroupQr(int groupId) {
        // The whole Rx chain sits on one line but schedules the same way as the others: IO for the
        // request and teardown, main thread for callbacks. The string result is ignored, and
        // success alone triggers onAuditSuccess.
        getRetrofit().create(GroupQrApplyApi.class).auditJoinGroupApply(groupId, "qr").subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<String, HttpDataEntity<String>>(this) {
                    @Override
                    public void checkEmptyList(String str) {
                        super.checkEmptyList(str);
                        getView().onAuditSuccess();
                    }

                    @Override
                    public boolean isErrorHandled(String msg, int errorCode) {
                        return false;
                    }
                });
    }

    public void loadQrJoinRequest(int groupId) {
        getRetrofit().create(GroupQrApplyApi.class).getQrGroupApplyDetail(groupId)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<ExamineCodeAddEntity, HttpDataEntity<ExamineCodeAddEntity>>(this) {
                    @Override
                    public void checkEmptyList(ExamineCodeAddEntity qrApply) {
                        super.checkEmptyList(qrApply);
                        // The loaded ExamineCodeAddEntity goes to showQrApply unchanged.
                        getView().showQrApply(qrApply);
                    }

                    @Override
                    public boolean isErrorHandled(String msg, int errorCode) {
                        return false;
                    }
                });
    }
}
