/*
 * Drives a friend-application screen keyed by an apply code: it can load the application's
 * details, accept it with a remark, or send a blacklist add/restore flag for it. Each call goes
 * through its own FriendApplyApi proxy on the IO scheduler and reports to FriendApplicationView on
 * the main thread once checkEmptyList runs. None of the three methods calls the view from
 * isErrorHandled.
 */
package com.syrivel.im.presenter;

import com.syrivel.im.api.FriendApplyApi;
import com.syrivel.im.entity.HttpDataEntity;
import com.syrivel.im.entity.NewFriendEntity;
import com.syrivel.im.network.BaseHttpObserver;
import com.syrivel.im.view.FriendApplicationView;

/**
 * 添加好友
 */
public class FriendRequestPresenter extends ApiPresenter<FriendApplicationView> {
    public FriendRequestPresenter(FriendApplicationView mView) {
        super(mView);
    }

    /**
     * 移入黑名单
     *
     * @param applyCode
     * @param isApply   true 移入 false 恢复
     */
    public void setFriendStar(String applyCode, boolean isApply) {
        // The reply string is ignored. The view gets back the same isApply flag, captured by the
        // anonymous observer, so it can set its state without a second request.
        getRetrofit().create(FriendApplyApi.class)
                .addOrMoveToBlacklist(applyCode, isApply)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .unsubscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<String, HttpDataEntity<String>>(this) {
                    @Override
                    public boolean isErrorHandled(String message, int code) {
                        return false;
                    }

                    @Override
                    public void checkEmptyList(String s) {
                        super.checkEmptyList(s);
                        getView().onFriendStarChanged(isApply);
                    }
                });
    }

    /**
     * 同意添加好友
     *
     * @param applyCode
     * @param remark
     */
    public void acceptFriend(String applyCode, String remark) {
        // remark is sent together with the apply code. On success the view is only told that the
        // accept went through; it is not given any returned data.
        getRetrofit().create(FriendApplyApi.class)
                .agreeFriendApply(applyCode, remark)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .unsubscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<String, HttpDataEntity<String>>(this) {
                    @Override
                    public boolean isErrorHandled(String message, int code) {
                        return false;
                    }

                    @Override
                    public void checkEmptyList(String s) {
                        super.checkEmptyList(s);
                        getView().onAcceptSuccess();
                    }
                });

    }

    /**
     * 加载申请信息
     *
     * @param applyCode
     */
    public void loadNewFriend(String applyCode) {
        // Loads the details for applyCode. The NewFriendEntity is forwarded to showNewFriend
        // unchanged, and its contents are not inspected here.
        getRetrofit().create(FriendApplyApi.class)
                .getFriendApplyDetail(applyCode)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .unsubscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<NewFriendEntity, HttpDataEntity<NewFriendEntity>>(this) {
                    @Override
                    public boolean isErrorHandled(String message, int code) {
                        return false;
                    }

                    @Override
                    public void checkEmptyList(NewFriendEntity newFriendEntity) {
                        super.checkEmptyList(newFriendEntity);
                        getView().showNewFriend(newFriendEntity);
                    }
                });
    }
}
