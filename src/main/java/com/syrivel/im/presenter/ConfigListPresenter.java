/*
 * Loads help-center entries for a ConfigListView. loadConfigList builds a HelpCenterApi service,
 * requests the list on the io scheduler, and passes the List<HelpEntity> to the view on the
 * Android main thread. isErrorHandled returns false and does no other work, and no loading
 * indicator is shown or dismissed.
 */
package com.syrivel.im.presenter;

import com.syrivel.im.api.HelpCenterApi;
import com.syrivel.im.entity.HttpDataEntity;
import com.syrivel.im.entity.HelpEntity;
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
     * Loads the help list through HelpCenterApi.loadHelpCenter and shows it with
     * onHelpListLoaded.
     */
    public void loadConfigList(){
        HelpCenterApi api = getRetrofit().create(HelpCenterApi.class);
        Observable<HttpDataEntity<List<HelpEntity>>> observable = api.loadHelpCenter();
        observable.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseHttpObserver<List<HelpEntity>,HttpDataEntity<List<HelpEntity>>>(ConfigListPresenter.this){

            @Override
            public void checkEmptyList(List<HelpEntity> obj) {
                // The base observer's checkEmptyList runs before the view receives the list.
                super.checkEmptyList(obj);
                getView().onHelpListLoaded(obj);
            }

            @Override
            public boolean isErrorHandled(String msg, int code) {
                return false;
            }
        });
    }
}
