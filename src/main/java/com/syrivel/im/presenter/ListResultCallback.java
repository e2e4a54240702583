/*
 * Reusable raw-typed observer that pushes a list result, tagged with a type string, to a
 * ContactPresenter's view. It shows an empty list for that type when the request fails.
 */
package com.syrivel.im.presenter;

import com.syrivel.im.network.BaseHttpObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * Raw-typed observer. The view comes from listPresenter, while the base class is bound to basePresenter.
 */
class ListResultCallback extends BaseHttpObserver {
    final ContactPresenter listPresenter;
    final String type;

    ListResultCallback(ContactPresenter listPresenter, BaseMvpPresenter basePresenter, String type) {
        super(basePresenter);
        this.listPresenter = listPresenter;
        this.type = type;
    }

    @Override
    public boolean isErrorHandled(String msg, int errorCode) {
        // On error the view still receives showContacts with a new empty list and the same type,
        // so a failed load shows as an empty list for that type; false is then returned.
        listPresenter.getView().showContacts(new ArrayList<>(), type);
        return false;
    }

    @Override
    public void checkEmptyList(Object list) {
        super.checkEmptyList(list);
        // Unchecked cast: whatever payload arrives is cast to List, and a non-list payload would
        // throw ClassCastException here.
        listPresenter.getView().showContacts((List) list, type);
    }
}
