/*
 * Groups unrelated requests, covering group notices, quitting and dismissing groups, red-packet
 * details and grabbing, friend applications, contact and group lookups and saveCollection, behind
 * one GroupDetailsView. Each method picks one of six Retrofit APIs, runs it on the io scheduler
 * and observes on the main thread. Its observer calls super.checkEmptyList first and then one view
 * method. The two red-packet methods also drive the base view's loading indicator: they show it
 * before the request and dismiss it in both the error and the data callbacks. Only loadGroupInfo
 * reports failures to the view.
 */
package com.syrivel.im.presenter;

import com.syrivel.im.api.FriendApplyApi3;
import com.syrivel.im.api.FriendManageApi;
import com.syrivel.im.api.GroupApi;
import com.syrivel.im.api.GroupStewardApi;
import com.syrivel.im.api.RedDetailsApi;
import com.syrivel.im.api.SocialApi;
import com.syrivel.im.entity.ContactsEntity;
import com.syrivel.im.entity.GroupDetailsEntity;
import com.syrivel.im.entity.HttpDataEntity;
import com.syrivel.im.entity.RedDetailsEntity;
import com.syrivel.im.network.BaseHttpObserver;
import com.syrivel.im.view.GroupDetailsView;

public class ContactsPresenter3 extends ApiPresenter<GroupDetailsView> {

    public ContactsPresenter3(GroupDetailsView baseView) {
        super(baseView);
    }

    public void loadFriendRequests(long id) {
        // Sends SocialApi.closeGroupNotice for id. No friend-request data is read, and the
        // callback only hides the view's notice.
        getRetrofit().create(SocialApi.class).closeGroupNotice(id)
                .subscribeOn(rx.schedulers.Schedulers.io()).unsubscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver(this) {
            @Override
            public boolean isErrorHandled(String message, int code) {
                return false;
            }

            @Override
            public void checkEmptyList(Object response) {
                super.checkEmptyList(response);
                getView().hideNotice();
            }
        });
    }

    public void removeGroupMember(long groupId) {
        // This is the same GroupApi.quitGroup call as GroupManagePresenter2.quitGroup, and it also
        // signals the view only through onRequestStart.
        getRetrofit().create(GroupApi.class).quitGroup(groupId)
                .subscribeOn(rx.schedulers.Schedulers.io()).unsubscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver(this) {
            @Override
            public boolean isErrorHandled(String message, int code) {
                return false;
            }

            @Override
            public void checkEmptyList(Object response) {
                super.checkEmptyList(response);
                getView().onRequestStart();
            }
        });
    }

    public void loadRedPacketDetails(String id, boolean isGrab) {
        // The indicator goes up before the request is built. Both observer callbacks below dismiss
        // it.
        getBaseView().showLoading();
        getRetrofit().create(RedDetailsApi.class)
                .getRedDetail(id, "")
                .subscribeOn(rx.schedulers.Schedulers.io()).unsubscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver(this) {
            @Override
            public boolean isErrorHandled(String message, int code) {
                // Dismissing here as well as in checkEmptyList keeps the indicator from staying
                // visible after a failed request.
                getBaseView().dismissLoading();
                return false;
            }

            @Override
            public void checkEmptyList(Object data) {
                RedDetailsEntity response = (RedDetailsEntity) data;
                super.checkEmptyList(response);
                getBaseView().dismissLoading();
                // isGrab is never sent. It is captured and handed back untouched with the
                // response. grabRedPacket uses showRedDetails instead.
                getView().showRedDetailsStatus(response, isGrab);
            }
        });
    }

    public void submitForm(String nickname, String signature, String phone, String email) {
        // The four strings go to FriendApplyApi3.sendFriendApply in the order received. The view
        // then gets onRequestFinish with no data.
        getRetrofit().create(FriendApplyApi3.class).sendFriendApply(nickname, signature, phone, email)
                .subscribeOn(rx.schedulers.Schedulers.io()).unsubscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver(this) {
            @Override
            public boolean isErrorHandled(String message, int code) {
                return false;
            }

            @Override
            public void checkEmptyList(Object response) {
                super.checkEmptyList(response);
                getView().onRequestFinish();
            }
        });
    }

    public void loadContact(String friendId, String nickname) {
        // friendId and nickname are sent as they are. loadContactByUser reaches the same
        // showContact through SocialApi with a numeric user id instead.
        getRetrofit().create(FriendManageApi.class).getFriendDetails(friendId, nickname)
                .subscribeOn(rx.schedulers.Schedulers.io()).unsubscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver(this) {
            @Override
            public boolean isErrorHandled(String message, int code) {
                return false;
            }

            @Override
            public void checkEmptyList(Object data) {
                ContactsEntity response = (ContactsEntity) data;
                super.checkEmptyList(response);
                getView().showContact(response);
            }
        });
    }

    public void loadGroupInfo(long groupId) {
        getRetrofit().create(SocialApi.class).getGroupInfo(groupId)
                .subscribeOn(rx.schedulers.Schedulers.io()).unsubscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver(this) {
            @Override
            public boolean isErrorHandled(String message, int code) {
                // This is the only observer in the file that tells the view about a failure.
                // onRequestError takes the code before the message, the reverse of this callback's
                // parameter order.
                getView().onRequestError(code, message);
                return false;
            }

            @Override
            public void checkEmptyList(Object data) {
                // The cast assumes a GroupDetailsEntity. Any other type throws before
                // showGroupDetails.
                GroupDetailsEntity response = (GroupDetailsEntity) data;
                super.checkEmptyList(response);
                getView().showGroupDetails(response);
            }
        });
    }

    public void loadGroupMember(long memberId) {
        getRetrofit().create(GroupStewardApi.class).getGroupSteward(memberId)
                .subscribeOn(rx.schedulers.Schedulers.io()).unsubscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver(this) {
            @Override
            public boolean isErrorHandled(String message, int code) {
                return false;
            }

            @Override
            public void checkEmptyList(Object data) {
                // getGroupSteward's payload is treated as a single GroupDetailsEntity.MembersBean,
                // not a list, so a list payload would fail this cast.
                GroupDetailsEntity.MembersBean response = (GroupDetailsEntity.MembersBean) data;
                super.checkEmptyList(response);
                getView().showGroupMember(response);
            }
        });
    }

    public void loadContactByUser(long userId) {
        getRetrofit().create(SocialApi.class).getFriendDetails(userId)
                .subscribeOn(rx.schedulers.Schedulers.io()).unsubscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver(this) {
            @Override
            public boolean isErrorHandled(String message, int code) {
                return false;
            }

            @Override
            public void checkEmptyList(Object data) {
                // This is the same cast and view call as loadContact, but the request is
                // SocialApi.getFriendDetails keyed by userId.
                ContactsEntity response = (ContactsEntity) data;
                super.checkEmptyList(response);
                getView().showContact(response);
            }
        });
    }

    public void grabRedPacket(RedDetailsEntity entity) {
        getBaseView().showLoading();
        // entity must be non-null. entity.id is read after showLoading has run and before any
        // observer that could dismiss the indicator is subscribed.
        getRetrofit().create(SocialApi.class)
                .grabRedEnvelope(entity.id)
                .subscribeOn(rx.schedulers.Schedulers.io()).unsubscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver(this) {
            @Override
            public boolean isErrorHandled(String message, int code) {
                getBaseView().dismissLoading();
                return false;
            }

            @Override
            public void checkEmptyList(Object data) {
                RedDetailsEntity response = (RedDetailsEntity) data;
                super.checkEmptyList(response);
                getBaseView().dismissLoading();
                // The grab result goes to showRedDetails, not to showRedDetailsStatus, which
                // loadRedPacketDetails uses.
                getView().showRedDetails(response);
            }
        });
    }

    public void submitPayment(String id, int sn, String password, int count, String greet) {
        // All five arguments go to SocialApi.saveCollection unchanged. This observer is
        // parameterised with Object and HttpDataEntity<Object>, where most others in the file use
        // the raw type.
        getRetrofit().create(SocialApi.class)
                .saveCollection(id, sn, password, count, greet)
                .subscribeOn(rx.schedulers.Schedulers.io()).unsubscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<Object, HttpDataEntity<Object>>(this) {

            @Override
            public boolean isErrorHandled(String message, int code) {
                return false;
            }

            @Override
            public void checkEmptyList(Object response) {
                super.checkEmptyList(response);
                // The view gets showContactsEmpty with no data from the response.
                getView().showContactsEmpty();
            }
        });
    }

    /**
     * Sends the dismissGroup request, the same one GroupManagePresenter2.deleteGroup uses.
     */
    public void removeFromGroup(long groupId) {
        // As in removeGroupMember, the view hears only onRequestStart, so the view cannot tell the
        // two requests apart by their callback.
        getRetrofit().create(GroupApi.class).dismissGroup(groupId)
                .subscribeOn(rx.schedulers.Schedulers.io()).unsubscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver(this) {
            @Override
            public boolean isErrorHandled(String message, int code) {
                return false;
            }

            @Override
            public void checkEmptyList(Object response) {
                super.checkEmptyList(response);
                getView().onRequestStart();
            }
        });
    }
}
