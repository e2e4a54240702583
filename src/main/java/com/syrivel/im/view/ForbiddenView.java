package com.syrivel.im.view;

import com.syrivel.im.entity.ForbiddenEntity;
import java.util.List;

/**
 * Screen callbacks of this presenter. Calls the screens do not take under the same name go to
 * the screen method that receives the same data, or do nothing.
 */
public interface ForbiddenView {

    void onGroupForbiddenChanged(boolean arg);

    void onForbiddenListLoaded(List<ForbiddenEntity> arg);

    void onForbiddenCancelled();

    default void setForbidden(boolean arg) {
        onGroupForbiddenChanged(arg);
    }

    default void showForbiddenList(List arg) {
        onForbiddenListLoaded(arg);
    }

    default void onDeleteSuccess() {
        onForbiddenCancelled();
    }
}
