/*
 * Loads one page of goods from GoodsPageApi with the caller's filters and passes the
 * GoodsListEntity to GoodsView.showGoodsList on the main thread.
 */
package com.syrivel.im.presenter;

import com.syrivel.im.api.GoodsPageApi;
import com.syrivel.im.entity.GoodsListEntity;
import com.syrivel.im.entity.HttpDataEntity;
import com.syrivel.im.network.BaseHttpObserver;
import com.syrivel.im.view.GoodsView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GoodsPresenter2 extends ApiPresenter<GoodsView> {
    public GoodsPresenter2(GoodsView baseView) {
        super(baseView);
    }

    /**
     * The second argument is always the constant 10; only page and the five strings vary between
     * calls, so loadGoods(3, t, p, o, k, u) sends (3, 10, t, p, o, k, u). A failed request gets no
     * view callback.
     */
    public void loadGoods(int page, String type,String path, String order,
                          String keywords,String uid) {
        getRetrofit().create(GoodsPageApi.class)
                .getGoodsPage(page, 10,type,path,order,keywords,uid)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<GoodsListEntity, HttpDataEntity<GoodsListEntity>>(this) {
                    @Override
                    public boolean isErrorHandled(String msg, int errCode) {
                        return false;
                    }

                    @Override
                    public void checkEmptyList(GoodsListEntity goodsListEntity) {
                        super.checkEmptyList(goodsListEntity);
                        getView().showGoodsList(goodsListEntity);
                    }
                });
    }
}
