/*
 * Each method sends one GroupAideApi request for a group and reports the outcome to
 * GroupHelperDetailsView. Four methods change the aide: add, delete, reset key and rename. They
 * signal success only through a no-argument callback, while loadGroupHelperDetails returns a
 * GroupHelperDetailsEntity for showAideDetails. The methods share no state, so callbacks arrive in
 * whatever order the server answers. None of the change methods reloads the details, so a refresh
 * after a change has to be requested separately.
 */
package com.syrivel.im.presenter;

import com.syrivel.im.api.GroupAideApi;
import com.syrivel.im.entity.GroupHelperDetailsEntity;
import com.syrivel.im.entity.HttpDataEntity;
import com.syrivel.im.network.BaseHttpObserver;
import com.syrivel.im.view.GroupHelperDetailsView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GroupHelperPresenter extends ApiPresenter<GroupHelperDetailsView> {
    public GroupHelperPresenter(GroupHelperDetailsView baseView) {
        super(baseView);
    }


    /**
     * Sends addAide with helperType as its second argument; success is reported only as
     * onAideAdded.
     */
    public void loadHelperStatus(long groupId, int helperType) {
        getRetrofit().create(GroupAideApi.class)
                .addAide(groupId, helperType)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<Object,HttpDataEntity<Object>>(this) {
                    // No observer in this class tells the view about a failure, so on error the
                    // view hears nothing from these methods.
                    @Override
                    public boolean isErrorHandled(String msg, int errCode) {
                        return false;
                    }

                    @Override
                    public void checkEmptyList(Object status) {
                        super.checkEmptyList(status);
                        getView().onAideAdded();
                    }
                });
    }

    /**
     * Sends deleteAide with keyword as its second argument; success is reported only as
     * onAideDeleted, with no data.
     */
    public void updateHelperName(long groupId, String keyword) {
        getRetrofit().create(GroupAideApi.class)
                .deleteAide(groupId, keyword)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<Object,HttpDataEntity<Object>>(this) {
                    @Override
                    public boolean isErrorHandled(String msg, int errCode) {
                        return false;
                    }

                    @Override
                    public void checkEmptyList(Object status) {
                        super.checkEmptyList(status);
                        getView().onAideDeleted();
                    }
                });
    }

    /**
     * groupId and aideType go to getAideDetails as given, and the returned entity reaches
     * showAideDetails unchanged.
     */
    public void loadGroupHelperDetails(long groupId, int aideType) {
        getRetrofit().create(GroupAideApi.class)
                .getAideDetails(groupId, aideType)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<GroupHelperDetailsEntity, HttpDataEntity<GroupHelperDetailsEntity>>(this) {
                    @Override
                    public boolean isErrorHandled(String msg, int errCode) {
                        return false;
                    }

                    @Override
                    public void checkEmptyList(GroupHelperDetailsEntity groupHelperDetailsEntity) {
                        super.checkEmptyList(groupHelperDetailsEntity);
                        getView().showAideDetails(groupHelperDetailsEntity);
                    }
                });
    }

    /**
     * notice is sent as the second argument of resetAideKey; success is reported as onAideKeyReset
     * with no data.
     */
    public void updateHelperNotice(long groupId, String notice) {
        getRetrofit().create(GroupAideApi.class)
                .resetAideKey(groupId,notice)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<Object,HttpDataEntity<Object>>(this) {
                    @Override
                    public boolean isErrorHandled(String msg, int errCode) {
                        return false;
                    }

                    @Override
                    public void checkEmptyList(Object status) {
                        super.checkEmptyList(status);
                        getView().onAideKeyReset();
                    }
                });
    }

    /**
     * name and homeRouter travel in a single updateAideName request, so they are accepted or
     * rejected together; onAideNameUpdated carries no data.
     */
    public void updateHelperSettings(long groupId, String name, String homeRouter) {
        getRetrofit().create(GroupAideApi.class)
                .updateAideName(groupId,name,homeRouter)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<Object,HttpDataEntity<Object>>(this) {
                    @Override
                    public boolean isErrorHandled(String msg, int errCode) {
                        return false;
                    }

                    @Override
                    public void checkEmptyList(Object status) {
                        super.checkEmptyList(status);
                        getView().onAideNameUpdated();
                    }
                });
    }
}
