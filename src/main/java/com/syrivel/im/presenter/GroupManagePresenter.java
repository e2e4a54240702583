/*
 * Manages a group's mute settings: loading the list of muted members, removing one member from it,
 * and turning mute-all on or off. The first two use GroupForbiddenApi. The third uses
 * GroupStewardApi's generic switch call with the field name isForbidden. setMemberForbidden is the
 * only method that calls the view on failure, and it pushes back the opposite of the requested
 * value.
 */
package com.syrivel.im.presenter;

import com.syrivel.im.api.GroupForbiddenApi;
import com.syrivel.im.api.GroupStewardApi;
import com.syrivel.im.entity.HttpDataEntity;
import com.syrivel.im.network.BaseHttpObserver;
import com.syrivel.im.view.ForbiddenView;

import java.util.List;

public class GroupManagePresenter extends ApiPresenter<ForbiddenView> {

    public GroupManagePresenter(ForbiddenView mView) {
        super(mView);
    }

    /**
     * 获取禁言列表
     *
     * @param groupId
     */
    public void loadGroupMembers(long groupId) {
        // The muted members come back as a raw List and go to showForbiddenList as they are.
        getRetrofit().create(GroupForbiddenApi.class)
                .getForbiddenList(groupId)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .unsubscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<List, HttpDataEntity<List>>(this) {
                    @Override
                    public void checkEmptyList(List members) {
                        super.checkEmptyList(members);
                        getView().showForbiddenList(members);
                    }

                    @Override
                    public boolean isErrorHandled(String message, int code) {
                        return false;
                    }
                });
    }

    /**
     * 删除禁言群成员
     *
     * @param userId
     * @param groupCode
     */
    public void renameGroup(long userId, String groupCode) {
        // userId and groupCode go to deleteForbidden. groupCode is a String here, while the other
        // two methods take a long group id.
        getRetrofit().create(GroupForbiddenApi.class)
                .deleteForbidden(userId, groupCode)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .unsubscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<String, HttpDataEntity<String>>(this) {
                    @Override
                    public void checkEmptyList(String response) {
                        super.checkEmptyList(response);
                        getView().onDeleteSuccess();
                    }

                    @Override
                    public boolean isErrorHandled(String message, int code) {
                        return false;
                    }
                });
    }

    /**
     * 设置全员禁言
     *
     * @param groupId
     * @param isForbidden
     */
    public void setMemberForbidden(long groupId, boolean isForbidden) {
        // The field name isForbidden is sent as text together with the new value; for example,
        // groupId 5 and true sends (5, "isForbidden", true).
        getRetrofit().create(GroupStewardApi.class)
                .setGroupSwitch(groupId, "isForbidden", isForbidden)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .unsubscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<String, HttpDataEntity<String>>(this) {
                    @Override
                    public boolean isErrorHandled(String message, int code) {
                        // On error the view is set to the negation; for example, a failed request
                        // for true calls setForbidden(false). On success the same view method
                        // receives the requested value instead.
                        getView().setForbidden(!isForbidden);
                        return false;
                    }

                    @Override
                    public void checkEmptyList(String s) {
                        super.checkEmptyList(s);
                        getView().setForbidden(isForbidden);
                    }
                });
    }
}
