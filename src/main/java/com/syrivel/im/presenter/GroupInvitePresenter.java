/*
 * Connects a group-examine view to GroupJoinAuditApi. One call fetches the details of an invite
 * into a group, and the other sends the audit with the literal "invite". Both run on the IO
 * scheduler with callbacks on the main thread, and on success they call the base checkEmptyList
 * before updating the view. Nothing here ties the two calls together or enforces an order between
 * them.
 */
package com.syrivel.im.presenter;

import com.syrivel.im.api.GroupJoinAuditApi;
import com.syrivel.im.entity.ExamineAddGroupEntity;
import com.syrivel.im.entity.HttpDataEntity;
import com.syrivel.im.network.BaseHttpObserver;
import com.syrivel.im.view.ExamineGroupView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GroupInvitePresenter extends ApiPresenter<ExamineGroupView> {
    public GroupInvitePresenter(ExamineGroupView view) {
        super(view);
    }

    public void inviteToGroup(int groupId) {
        // The string "invite" is fixed. QrGroupPresenter sends "qr" to a method of the same name
        // on GroupQrApplyApi.
        getRetrofit().create(GroupJoinAuditApi.class).auditJoinGroupApply(groupId, "invite")
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<String, HttpDataEntity<String>>(this) {
                    @Override
                    public void checkEmptyList(String str) {
                        super.checkEmptyList(str);
                        // The returned string is ignored; only the fact of success reaches the
                        // view, through onAuditSuccess.
                        getView().onAuditSuccess();
                    }

                    @Override
                    public boolean isErrorHandled(String msg, int errorCode) {
                        return false;
                    }
                });
    }

    public void loadGroupJoinRequest(int groupId) {
        getRetrofit().create(GroupJoinAuditApi.class).getInviteGroupDetail(groupId)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<ExamineAddGroupEntity, HttpDataEntity<ExamineAddGroupEntity>>(this) {
                    // On failure showGroupApply is never called, because the error override below
                    // returns false without touching the view.
                    @Override
                    public void checkEmptyList(ExamineAddGroupEntity groupApply) {
                        super.checkEmptyList(groupApply);
                        getView().showGroupApply(groupApply);
                    }

                    @Override
                    public boolean isErrorHandled(String msg, int errorCode) {
                        return false;
                    }
                });
    }


}
