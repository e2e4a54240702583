/*
 * Pages through and deletes the user's collections via CollectionApi for a MyCollectionView.
 * Loading passes the page, a fixed 10 and a name filter. Deleting hands the caller's list position
 * back to the view.
 */
package com.syrivel.im.presenter;

import com.syrivel.im.api.CollectionApi;
import com.syrivel.im.entity.MyCollectionEntity;
import com.syrivel.im.network.BaseHttpObserver;
import com.syrivel.im.view.MyCollectionView;

import java.util.List;

public class MyCollectionPresenter extends ApiPresenter<MyCollectionView> {

    public MyCollectionPresenter(MyCollectionView baseView) {
        super(baseView);
    }

    public void loadMyCollections(int page, String name) {
        // page and name pass through unchanged, with the literal 10 between them.
        getRetrofit().create(CollectionApi.class)
                .loadCollections(page, 10, name)
                .subscribeOn(rx.schedulers.Schedulers.io()).unsubscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver(this) {
            @Override
            public boolean isErrorHandled(String message, int code) {
                return false;
            }

            @Override
            public void checkEmptyList(Object data) {
                // The cast assumes a MyCollectionEntity. Any other type throws before
                // showMyCollection.
                MyCollectionEntity response = (MyCollectionEntity) data;
                super.checkEmptyList(response);
                getView().showMyCollection(response);
            }
        });
    }

    public void removeCollections(List<String> ids, int position) {
        // The ids list is sent as given. position is not sent; it is captured and handed to
        // onCollectionError once checkEmptyList receives the response.
        getRetrofit().create(CollectionApi.class)
                .deleteCollections(ids)
                .subscribeOn(rx.schedulers.Schedulers.io()).unsubscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver(this) {
            @Override
            public boolean isErrorHandled(String message, int code) {
                return false;
            }

            @Override
            public void checkEmptyList(Object response) {
                super.checkEmptyList(response);
                getView().onCollectionError(position);
            }
        });
    }
}
