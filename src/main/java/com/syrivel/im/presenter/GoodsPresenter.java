/*
 * Serves a goods-details screen with four MallApi calls: loading a product's details, creating an
 * order for it with an address, and two calls that report a shelf status back to the view.
 * setGoodsOffShelf and setGoodsSold both end in onGoodsStatusChanged, with false and true
 * respectively, so the view can use one handler for both directions. Every method takes the
 * product id as an int and needs no prior call. The class keeps no fields, so overlapping requests
 * each deliver their own result.
 */
package com.syrivel.im.presenter;

import com.syrivel.im.api.MallApi;
import com.syrivel.im.entity.GoodsDetailsEntity;
import com.syrivel.im.entity.HttpDataEntity;
import com.syrivel.im.network.BaseHttpObserver;
import com.syrivel.im.view.GoodsDetailsView;

/**
 * 商品详情
 */
public class GoodsPresenter extends ApiPresenter<GoodsDetailsView> {
    public GoodsPresenter(GoodsDetailsView mView) {
        super(mView);
    }

    /**
     * 申请试用
     *
     * @param id
     * @param address
     */
    public void loadGoodsTag(int id, String address) {
        // createOrder receives the id and address as given, and the String the server returns is
        // passed to showOrderId.
        getRetrofit().create(MallApi.class)
                .createOrder(id, address)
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
                        getView().showOrderId(s);
                    }
                });
    }

    /**
     * 下架
     *
     * @param id
     */
    public void setGoodsOffShelf(int id) {
        // The int id is turned into text by concatenating it with an empty string, for example 42
        // becomes "42", and cancelCollection is called with that text.
        getRetrofit().create(MallApi.class)
                .cancelCollection(id + "")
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
                        // Reports status false to the view; the String reply is not looked at.
                        getView().onGoodsStatusChanged(false);
                    }
                });
    }

    /**
     * 获取商品详情
     *
     * @param id
     */
    public void loadGoodsDetails(int id) {
        getRetrofit().create(MallApi.class)
                .getGoodsDetail(id)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .unsubscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<GoodsDetailsEntity, HttpDataEntity<GoodsDetailsEntity>>(this) {
                    @Override
                    public void checkEmptyList(GoodsDetailsEntity mallDetailEntity) {
                        super.checkEmptyList(mallDetailEntity);
                        getView().showGoodsDetails(mallDetailEntity);
                    }

                    @Override
                    public boolean isErrorHandled(String message, int code) {
                        return false;
                    }
                });
    }

    /**
     * 获取商品下架信息
     *
     * @param id
     */
    public void setGoodsSold(int id) {
        // The id is sent as text in both the first and the last argument, for example 7 becomes
        // "7" in each place. Fixed values fill the three arguments between them.
        getRetrofit().create(MallApi.class)
                .saveCollection(id + "", 0, "", 0, id + "")
                .subscribeOn(rx.schedulers.Schedulers.io())
                .unsubscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<Object, HttpDataEntity<Object>>(this) {
                    @Override
                    public void checkEmptyList(Object o) {
                        super.checkEmptyList(o);
                        // Unlike setGoodsOffShelf, this path reports true. It accepts any Object
                        // reply because the body is never read.
                        getView().onGoodsStatusChanged(true);
                    }

                    @Override
                    public boolean isErrorHandled(String message, int code) {
                        return false;
                    }
                });
    }
}
