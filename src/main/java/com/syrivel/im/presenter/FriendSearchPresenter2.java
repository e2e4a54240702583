/*
 * Looks up a user for an AddFriendView2 by the given mobile string and shows the resulting
 * AddFriendEntity through showFriend. The scheduled Observable is assigned back to the same
 * variable before subscribing, which is what keeps the io and main-thread settings in effect.
 */
package com.syrivel.im.presenter;

import com.syrivel.im.api.SearchFriendApi;
import com.syrivel.im.entity.AddFriendEntity;
import com.syrivel.im.entity.HttpDataEntity;
import com.syrivel.im.network.BaseHttpObserver;
import com.syrivel.im.view.AddFriendView2;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FriendSearchPresenter2 extends ApiPresenter<AddFriendView2> {


    public FriendSearchPresenter2(AddFriendView2 view) {
        super(view);
    }

    public void searchFriend(String mobile){
        SearchFriendApi api=getRetrofit().create(SearchFriendApi.class);
        // The second argument is always the fixed string "search", and only mobile varies between
        // calls.
        Observable<HttpDataEntity<AddFriendEntity>> observable = api.searchFriend(mobile,"search");
        observable = observable.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(new BaseHttpObserver<AddFriendEntity,HttpDataEntity<AddFriendEntity>>(this){

            @Override
            public void checkEmptyList(AddFriendEntity obj) {
                super.checkEmptyList(obj);
                getView().showFriend(obj);
            }

            @Override
            public boolean isErrorHandled(String msg, int code) {
                return false;
            }
        });
    }


}
