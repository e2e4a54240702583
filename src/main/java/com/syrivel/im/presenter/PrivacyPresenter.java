/*
 * Reads and writes the user's privacy setting through PrivacyApi for a PrivacyView. loadPrivacy
 * fetches a PrivacyEntity for showPrivacy. updatePrivacy sends a user id together with the new
 * switch state. Both calls run on the io scheduler and deliver to the view on the main thread.
 */
package com.syrivel.im.presenter;

import com.syrivel.im.api.PrivacyApi;
import com.syrivel.im.entity.HttpDataEntity;
import com.syrivel.im.entity.PrivacyEntity;
import com.syrivel.im.network.BaseHttpObserver;
import com.syrivel.im.view.PrivacyView;

public class PrivacyPresenter extends ApiPresenter<PrivacyView> {

    public PrivacyPresenter(PrivacyView baseView) {
        super(baseView);
    }

    public void loadPrivacy(){
        PrivacyApi api = getRetrofit().create(PrivacyApi.class);

        api.getPrivacyIndex().subscribeOn(rx.schedulers.Schedulers.io())
                  .unsubscribeOn(rx.schedulers.Schedulers.io())
                  .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                  .subscribe(new BaseHttpObserver<PrivacyEntity, HttpDataEntity<PrivacyEntity>>(this){

                      @Override
                      public void checkEmptyList(PrivacyEntity result) {
                          super.checkEmptyList(result);
                          getView().showPrivacy(result);
                      }

                      @Override
                      public boolean isErrorHandled(String msg, int code) {
                          return false;
                      }
                  });
    }

    public void updatePrivacy(String userId, boolean isChecked){
        PrivacyApi api = getRetrofit().create(PrivacyApi.class);

        api.setUserPrivacySwitch(userId, isChecked).subscribeOn(rx.schedulers.Schedulers.io())
                  .unsubscribeOn(rx.schedulers.Schedulers.io())
                  .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                  .subscribe(new BaseHttpObserver<String, HttpDataEntity<String>>(this){

                      @Override
                      public boolean isErrorHandled(String msg, int code) {
                          // updatePrivacySwitch reports whether the request succeeded, not which
                          // value was chosen. With isChecked true, a failed call sends false and a
                          // successful one sends true. With isChecked false, success still sends
                          // true.
                          getView().updatePrivacySwitch(false);
                          return false;
                      }

                      @Override
                      public void checkEmptyList(String result) {
                          super.checkEmptyList(result);
                          getView().updatePrivacySwitch(true);
                      }
                  });
    }

}
