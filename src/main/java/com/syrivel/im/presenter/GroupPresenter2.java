/*
 * Shows a group's details and applies two kinds of change: upgrading the group and toggling a
 * named switch. After a successful upgrade, upgradeGroup calls loadGroupDetails again, so the view
 * receives fresh details. setGroupFlag reports the switch state the view should show: the
 * requested state on success and its opposite on failure.
 */
package com.syrivel.im.presenter;

import com.syrivel.im.api.GroupStewardApi;
import com.syrivel.im.api.SocialApi;
import com.syrivel.im.entity.GroupDetailsEntity;
import com.syrivel.im.entity.HttpDataEntity;
import com.syrivel.im.network.BaseHttpObserver;
import com.syrivel.im.view.GroupManageView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GroupPresenter2 extends ApiPresenter<GroupManageView> {
    public GroupPresenter2(GroupManageView baseView) {
        super(baseView);
    }

    /**
     * Fetches through SocialApi.getGroupInfo; upgradeGroup also calls this to refresh after an
     * upgrade.
     */
    public void loadGroupDetails(final long groupId) {
        getRetrofit().create(SocialApi.class)
                .getGroupInfo(groupId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<GroupDetailsEntity, HttpDataEntity<GroupDetailsEntity>>(this) {
                    @Override
                    public boolean isErrorHandled(String msg, int errCode) {
                        return false;
                    }

                    @Override
                    public void checkEmptyList(GroupDetailsEntity groupDetailsEntity) {
                        super.checkEmptyList(groupDetailsEntity);
                        getView().showGroupDetails(groupDetailsEntity);
                    }
                });
    }

    /**
     * On success this shows a toast and then issues a second request, loadGroupDetails with the
     * same groupId. One upgrade therefore costs two round trips, and showGroupDetails arrives
     * after the toast.
     */
    public void upgradeGroup(final long groupId) {
        getRetrofit().create(GroupStewardApi.class)
                .upgradeGroup(groupId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<String, HttpDataEntity<String>>(this) {
                    @Override
                    public boolean isErrorHandled(String msg, int errCode) {
                        return false;
                    }

                    @Override
                    public void checkEmptyList(String s) {
                        super.checkEmptyList(s);
                        getBaseView().showToast("群升级成功");
                        loadGroupDetails(groupId);
                    }
                });
    }

    /**
     * flag names the switch and open is its requested state; both are final because the anonymous
     * observer reads them.
     */
    public void setGroupFlag(long groupId, final String flag, final boolean open) {
        getRetrofit().create(GroupStewardApi.class)
                .setGroupSwitch(groupId, flag, open)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<String, HttpDataEntity<String>>(this) {
                    @Override
                    public boolean isErrorHandled(String msg, int errCode) {
                        // On failure the view receives the inverse of open. For example, a request
                        // to turn a switch on (open true) that fails reports onGroupFlagSet(flag,
                        // false), so a toggle the UI already flipped can be set back.
                        getView().onGroupFlagSet(flag, !open);
                        return false;
                    }

                    @Override
                    public void checkEmptyList(String s) {
                        super.checkEmptyList(s);
                        getView().onGroupFlagSet(flag, open);
                    }
                });
    }
}
