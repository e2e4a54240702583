/*
 * Presenter for a group invitation screen. Through InvitationApi it loads the invitation's group
 * details and sends the request to join by that invitation. Results reach InvitationGroupView on
 * the main thread. Neither request shows a loading indicator or acts on failure.
 */
package com.syrivel.im.presenter;

import com.syrivel.im.api.InvitationApi;
import com.syrivel.im.entity.HttpDataEntity;
import com.syrivel.im.entity.InvitationGroupEntity;
import com.syrivel.im.network.BaseHttpObserver;
import com.syrivel.im.view.InvitationGroupView;

public class InvitationPresenter extends ApiPresenter<InvitationGroupView> {

    public InvitationPresenter(InvitationGroupView invitationGroupView) {
        super(invitationGroupView);
    }

    /**
     * Fetches the details for invitationId and passes the resulting InvitationGroupEntity to
     * showInvitationGroup on success.
     */
    public void loadInvitationGroup(int invitationId){
        InvitationApi invitationApi=getRetrofit().create(InvitationApi.class);
        invitationApi.loadInvitationDetail(invitationId)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .unsubscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<InvitationGroupEntity, HttpDataEntity<InvitationGroupEntity>>(this){
                      @Override
                      public boolean isErrorHandled(String errorMessage, int errorCode) {
                          return false;
                      }

                      @Override
                      public void checkEmptyList(InvitationGroupEntity invitationGroupEntity) {
                          super.checkEmptyList(invitationGroupEntity);
                          // Reached only on success. A failed load calls nothing on the view, so
                          // the screen keeps whatever it showed before.
                          getView().showInvitationGroup(invitationGroupEntity);
                      }

                  }
                );
    }

    /**
     * Sends joinByInvite for invitationId. The view hears back only through onInvitationHandled,
     * and only on success.
     */
    public void removeInvitation(int invitationId){
        InvitationApi invitationApi=getRetrofit().create(InvitationApi.class);
        invitationApi.joinByInvite(invitationId)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .unsubscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<String, HttpDataEntity<String>>(this){

                    @Override
                    public boolean isErrorHandled(String errorMessage, int errorCode) {
                        return false;
                    }

                    @Override
                    public void checkEmptyList(String s) {
                        super.checkEmptyList(s);
                        // No data from the response is passed on; the view learns only that the
                        // request succeeded.
                        getView().onInvitationHandled();
                    }
                });
    }
}
