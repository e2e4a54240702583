/*
 * Connects a contact screen's view to the friend-management and friend-apply HTTP endpoints
 * through Retrofit and RxJava. Each public method builds one request, runs it on the IO scheduler,
 * delivers the result on the Android main thread, and hands it to an anonymous BaseHttpObserver
 * bound to this presenter. Success arrives in checkEmptyList, which calls the base version first
 * and then notifies the view. Every error override returns false and leaves the view alone. The
 * class adds no fields, so the methods share no state and can be called in any order.
 */
package com.syrivel.im.presenter;

import com.syrivel.im.api.FriendApplyApi3;
import com.syrivel.im.api.FriendManageApi;
import com.syrivel.im.entity.ContactsEntity;
import com.syrivel.im.entity.HttpDataEntity;
import com.syrivel.im.network.BaseHttpObserver;
import com.syrivel.im.view.ContactsView2;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ContactsPresenter extends ApiPresenter<ContactsView2> {
    public ContactsPresenter(ContactsView2 view) {
        super(view);
    }

    /**
     * Only onDeleteFriend fires on success, and the returned string is not used.
     */
    public void deleteContact(String friendId) {
        // subscribeOn(io) runs the network call off the UI thread, and unsubscribeOn(io) moves
        // teardown there too. observeOn(mainThread) is what lets the callbacks below touch the
        // view; without it, view methods would be called from an IO thread.
        getRetrofit().create(FriendManageApi.class).deleteFriend(friendId)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<String, HttpDataEntity<String>>(this) {
                    @Override
                    public void checkEmptyList(String str) {
                        // The base checkEmptyList runs before the view is notified, in every
                        // callback of this class; keep that order when adding steps.
                        super.checkEmptyList(str);
                        getView().onDeleteFriend();
                    }

                    @Override
                    public boolean isErrorHandled(String msg, int errorCode) {
                        // This override leaves the view untouched, so a failed request produces no
                        // view callback at all.
                        return false;
                    }
                });
    }

    /**
     * isJoin is echoed to onBlacklistUpdated, so the view's update matches the flag sent to
     * moveToBlacklist.
     */
    public void setBlocked(String blockPeopleId, boolean isJoin) {
        getRetrofit().create(FriendManageApi.class).moveToBlacklist(blockPeopleId, isJoin)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<String, HttpDataEntity<String>>(this) {
                    @Override
                    public void checkEmptyList(String str) {
                        super.checkEmptyList(str);
                        // isJoin is captured from this call's parameter, so each subscription
                        // reports its own flag even if setBlocked is called again before the first
                        // response arrives.
                        getView().onBlacklistUpdated(isJoin);
                    }

                    @Override
                    public boolean isErrorHandled(String msg, int errorCode) {
                        return false;
                    }
                });
    }

    /**
     * Sends name, type, id and key to sendFriendApply in that positional order. SubmitPresenter
     * calls the same endpoint with id, type, key and from, so both call sites must match
     * FriendApplyApi3's parameter order.
     */
    public void submitContactInfo(String name, String type, String id, String key) {
        getRetrofit().create(FriendApplyApi3.class).sendFriendApply(name, type, id, key)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<String, HttpDataEntity<String>>(this) {
                    @Override
                    public void checkEmptyList(String str) {
                        super.checkEmptyList(str);
                        getView().onApplySent();
                    }

                    @Override
                    public boolean isErrorHandled(String msg, int errorCode) {
                        return false;
                    }
                });
    }


    public void loadContact(String type, String id) {
        // The observer is parameterized with ContactsEntity, which is the type its checkEmptyList
        // receives.
        getRetrofit().create(FriendManageApi.class).getFriendDetails(type, id)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<ContactsEntity, HttpDataEntity<ContactsEntity>>(this) {
                    @Override
                    public void checkEmptyList(ContactsEntity contact) {
                        super.checkEmptyList(contact);
                        // The entity goes to showContactInfo as received, with no null check in
                        // this override.
                        getView().showContactInfo(contact);
                    }

                    @Override
                    public boolean isErrorHandled(String msg, int errorCode) {
                        return false;
                    }
                });
    }
}
