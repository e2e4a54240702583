package com.syrivel.im.presenter;

import com.syrivel.im.api.HelpCenterApi;
import com.syrivel.im.entity.HttpDataEntity;
import com.syrivel.im.entity.KeyValueEntity;
import com.syrivel.im.network.BaseHttpObserver;
import com.syrivel.im.view.ConfigListView;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ConfigListPresenter extends ApiPresenter<ConfigListView> {


    public ConfigListPresenter(ConfigListView view) {
        super(view);
    }

    /**
     * Loads the key/value list through HelpCenterApi.loadHelpCenter and shows it with
     * showConfigList.
     */
    public void loadConfigList(){
        HelpCenterApi api = getRetrofit().create(HelpCenterApi.class);
        Observable<HttpDataEntity<List<KeyValueEntity>>> observable = api.loadHelpCenter();
        observable.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseHttpObserver<List<KeyValueEntity>,HttpDataEntity<List<KeyValueEntity>>>(ConfigListPresenter.this){

            @Override
            public void checkEmptyList(List<KeyValueEntity> obj) {
                super.checkEmptyList(obj);
                getView().showConfigList(obj);
            }

            @Override
            public boolean isErrorHandled(String msg, int code) {
                return false;
            }
        });
    }
}
