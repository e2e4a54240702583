/*
 * Drives a chat-search view from three read-only requests: a keyword friend search, the full
 * friend list and the group index. Each request runs on the IO scheduler and reports to the view
 * on the main thread through an anonymous BaseHttpObserver. Its checkEmptyList calls the base
 * first and then the matching show method. Error overrides return false and leave the view
 * untouched.
 */
package com.syrivel.im.presenter;

import com.syrivel.im.api.FriendListApi;
import com.syrivel.im.api.GroupIndexApi;
import com.syrivel.im.api.SearchFriendApi;
import com.syrivel.im.entity.AddFriendEntity;
import com.syrivel.im.entity.HttpDataEntity;
import com.syrivel.im.network.BaseHttpObserver;
import com.syrivel.im.view.ChatSearchView;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FriendSearchPresenter extends ApiPresenter<ChatSearchView> {
    public FriendSearchPresenter(ChatSearchView view) {
        super(view);
    }

    public void searchFriend(String key) {
        // The second argument is the literal "search". QrAddFriendPresenter calls the same
        // searchFriend endpoint with "qr", so this string is what separates the two uses.
        getRetrofit().create(SearchFriendApi.class).searchFriend(key, "search")
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<AddFriendEntity, HttpDataEntity<AddFriendEntity>>(this) {
                    @Override
                    public void checkEmptyList(AddFriendEntity friend) {
                        super.checkEmptyList(friend);
                        getView().showSearchResult(friend);
                    }

                    @Override
                    public boolean isErrorHandled(String msg, int errorCode) {
                        return false;
                    }
                });
    }

    public void loadFriendList() {
        getRetrofit().create(FriendListApi.class).getFriendList()
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<List, HttpDataEntity<List>>(this) {
                    @Override
                    public void checkEmptyList(List list) {
                        super.checkEmptyList(list);
                        getView().showFriendList(list);
                    }

                    @Override
                    public boolean isErrorHandled(String msg, int errorCode) {
                        return false;
                    }
                });
    }


    public void loadContactGroups() {
        // Takes no arguments and handles the raw List the same way as loadFriendList, but sends
        // the result to showGroupList.
        getRetrofit().create(GroupIndexApi.class).getGroupIndex().subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<List, HttpDataEntity<List>>(this) {
                    @Override
                    public void checkEmptyList(List list) {
                        super.checkEmptyList(list);
                        getView().showGroupList(list);
                    }

                    @Override
                    public boolean isErrorHandled(String msg, int errorCode) {
                        return false;
                    }
                });
    }
}
