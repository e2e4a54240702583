/*
 * Backs a chat-info screen with three friend-settings requests: loading a friend's details,
 * setting a named switch, and setting a message clean-time value. Each method builds its own
 * FriendSettingsApi proxy and runs the call off the main thread. Once checkEmptyList is reached
 * after the base-class step, it reports back to ChatInfoView. The two update methods report the
 * values they were called with rather than the String reply. The methods share no fields, so they
 * can be called in any order and may overlap.
 */
package com.syrivel.im.presenter;

import com.syrivel.im.api.FriendSettingsApi;
import com.syrivel.im.entity.ContactsEntity;
import com.syrivel.im.entity.HttpDataEntity;
import com.syrivel.im.network.BaseHttpObserver;
import com.syrivel.im.view.ChatInfoView;

public class ContactsPresenter2 extends ApiPresenter<ChatInfoView> {

    public ContactsPresenter2(ChatInfoView mView) {
        super(mView);
    }

    /**
     * 加载联系人详细信息
     * @param userId
     */
    public void loadContact(long userId) {
        getRetrofit().create(FriendSettingsApi.class)
                .getFriendDetails(userId)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .unsubscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<ContactsEntity, HttpDataEntity<ContactsEntity>>(this) {
                    @Override
                    public boolean isErrorHandled(String message, int code) {
                        return false;
                    }

                    @Override
                    public void checkEmptyList(ContactsEntity contacts) {
                        super.checkEmptyList(contacts);
                        getView().showContact(contacts);
                    }
                });
    }

    /**
     * 更新联系人信息
     * @param id
     * @param field
     * @param isOn
     */
    public void updateContactRemark(long id, String field, boolean isOn) {
        // Sends field and isOn as a switch update through setFriendSwitch; the String reply body
        // is not used.
        getRetrofit().create(FriendSettingsApi.class)
                .setFriendSwitch(id, field, isOn)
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
                        // field and isOn are captured from the method's parameters and echoed to
                        // the view. The view can therefore update its own state without reading
                        // the server's reply.
                        getView().onSwitchUpdated(field, isOn);
                    }
                });

    }

    /**
     * 更新联系人信息
     * @param friendId
     * @param status
     */
    public void updateContactStatus(long friendId, int status) {
        // status is sent as the clean-time value for friendId, and on success the view is told the
        // same status.
        getRetrofit().create(FriendSettingsApi.class)
                .setMsgCleanTime(friendId, status)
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
                        getView().onStatusUpdated(status);
                    }
                });

    }
}
