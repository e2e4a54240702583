/*
 * Deletes a set of collection entries by id through CollectionApi.deleteCollections on the io
 * scheduler. When the server reports success, onComplete is called on the SimpleView on the main
 * thread.
 */
package com.syrivel.im.presenter;

import com.syrivel.im.api.CollectionApi;
import com.syrivel.im.entity.HttpDataEntity;
import com.syrivel.im.network.BaseHttpObserver;
import com.syrivel.im.view.SimpleView;

import java.util.List;

public class ListActionPresenter extends ApiPresenter<SimpleView> {

    public ListActionPresenter(SimpleView baseView) {
        super(baseView);
    }

    /**
     * The whole list goes out in one request. The view is not told which ids were removed, only
     * that the call succeeded, and nothing here stops an empty list from being sent.
     */
    public void deleteItems(List<String> ids){
        CollectionApi api = getRetrofit().create(CollectionApi.class);

        api.deleteCollections(ids).subscribeOn(rx.schedulers.Schedulers.io())
                .unsubscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<String, HttpDataEntity<String>>(this){

                    @Override
                    public void checkEmptyList(String result) {
                        super.checkEmptyList(result);
                        getView().onComplete();
                    }

                    @Override
                    public boolean isErrorHandled(String msg, int code) {
                        return false;
                    }
                });
    }

}
