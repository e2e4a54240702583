/*
 * Home screen data for a HomeView: app settings, the home summary and paged home content, all from
 * HomeApi. loadAppConfig does not touch the view. It serialises the AppConfig to JSON with Gson
 * and stores the string through ConfigManager.currentInstance().setAppConfig. loadHome and
 * loadHomePage call hideLoading on error, while on success they only pass the entity to showHome
 * or showHomePage, so hiding the indicator after success is left to the view.
 */
package com.syrivel.im.presenter;

import com.google.gson.Gson;
import com.syrivel.im.api.HomeApi;
import com.syrivel.im.entity.AppConfig;
import com.syrivel.im.entity.HomeEntity;
import com.syrivel.im.entity.HomePageEntity;
import com.syrivel.im.entity.HttpDataEntity;
import com.syrivel.im.network.BaseHttpObserver;
import com.syrivel.im.util.user.ConfigManager;
import com.syrivel.im.view.HomeView;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HomePresenter extends ApiPresenter<HomeView> {

    public HomePresenter(HomeView view){
        super(view);
    }

    public void loadAppConfig() {
        HomeApi api = getRetrofit().create(HomeApi.class);
        Observable<HttpDataEntity<AppConfig>> observable = api.loadAppSetting();
        observable.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseHttpObserver<AppConfig,HttpDataEntity<AppConfig>>(HomePresenter.this){

            @Override
            public void checkEmptyList(AppConfig obj) {
                super.checkEmptyList(obj);
                // A new Gson instance is built on each call. The config is stored as JSON text, so
                // readers of ConfigManager have to parse it back into an object.
                ConfigManager.currentInstance().setAppConfig(new Gson().toJson(obj));
            }

            @Override
            public boolean isErrorHandled(String msg, int code) {
                return false;
            }
        });
    }

    public void loadHome() {
        HomeApi api = getRetrofit().create(HomeApi.class);
        Observable<HttpDataEntity<HomeEntity>> observable = api.loadHomeData();
        observable.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseHttpObserver<HomeEntity,HttpDataEntity<HomeEntity>>(HomePresenter.this){
            @Override
            public boolean isErrorHandled(String msg, int code) {
                getView().hideLoading();
                return false;
            }

            @Override
            public void checkEmptyList(HomeEntity obj) {
                super.checkEmptyList(obj);
                getView().showHome(obj);
            }
        });
    }


    public void loadHomePage(int currentPage) {
        HomeApi api = getRetrofit().create(HomeApi.class);
        // The second argument is fixed at 10, so a call with currentPage 3 sends (3, 10). Whether
        // pages count from zero or one is decided by the caller.
        Observable<HttpDataEntity<HomePageEntity>> observable = api.loadHomePage(currentPage,10);
        observable.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseHttpObserver<HomePageEntity,HttpDataEntity<HomePageEntity>>(HomePresenter.this){
            @Override
            public boolean isErrorHandled(String msg, int code) {
                getView().hideLoading();
                return false;
            }
            @Override
            public void checkEmptyList(HomePageEntity obj) {
                super.checkEmptyList(obj);
                getView().showHomePage(obj);
            }
        });
    }
}
