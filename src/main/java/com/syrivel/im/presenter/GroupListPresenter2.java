/*
 * Supplies a forwarding screen with data from three APIs: the user's groups from GroupIndexApi,
 * one group's details from SocialApi, and the friend list from FriendListApi. Each method builds
 * its own API proxy, subscribes on the IO scheduler and calls the matching ForwardView method on
 * the main thread. If the view starts several loads at once, it may receive the results in any
 * order. None of the methods keeps its result.
 */
package com.syrivel.im.presenter;

import com.syrivel.im.api.FriendListApi;
import com.syrivel.im.api.GroupIndexApi;
import com.syrivel.im.api.SocialApi;
import com.syrivel.im.entity.GroupDetailsEntity;
import com.syrivel.im.entity.HttpDataEntity;
import com.syrivel.im.network.BaseHttpObserver;
import com.syrivel.im.view.ForwardView;

import java.util.List;

/**
 * 群列表
 */
public class GroupListPresenter2 extends ApiPresenter<ForwardView> {
    public GroupListPresenter2(ForwardView mView) {
        super(mView);
    }

    /**
     * 加载群列表
     */
    public void loadGroups() {
        // The groups arrive as a raw List; its element type is not fixed by this code and is left
        // to showGroups.
        getRetrofit().create(GroupIndexApi.class)
                .getGroupIndex()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .unsubscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<List, HttpDataEntity<List>>(this) {
                    @Override
                    public boolean isErrorHandled(String message, int code) {
                        return false;
                    }

                    @Override
                    public void checkEmptyList(List groups) {
                        super.checkEmptyList(groups);
                        getView().showGroups(groups);
                    }
                });
    }

    /**
     * 加载群信息
     *
     * @param groupCode
     */
    public void loadGroupDetails(long groupCode) {
        // groupCode is a long and is passed as given to getGroupInfo. The GroupDetailsEntity reply
        // goes to showGroupDetails unchanged.
        getRetrofit().create(SocialApi.class)
                .getGroupInfo(groupCode)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .unsubscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<GroupDetailsEntity, HttpDataEntity<GroupDetailsEntity>>(this) {
                    @Override
                    public boolean isErrorHandled(String message, int code) {
                        return false;
                    }

                    @Override
                    public void checkEmptyList(GroupDetailsEntity groupDetails) {
                        super.checkEmptyList(groupDetails);
                        getView().showGroupDetails(groupDetails);
                    }
                });
    }

    /**
     * Loads the friend list. It takes no parameters, and the raw List result is handed to
     * showFriends, just as loadGroups hands its list to showGroups.
     */
    public void loadFriends() {
        getRetrofit().create(FriendListApi.class)
                .getFriendList()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .unsubscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<List, HttpDataEntity<List>>(this) {
                    @Override
                    public void checkEmptyList(List friendEntities) {
                        super.checkEmptyList(friendEntities);
                        getView().showFriends(friendEntities);
                    }

                    @Override
                    public boolean isErrorHandled(String message, int code) {
                        return false;
                    }
                });
    }
}
