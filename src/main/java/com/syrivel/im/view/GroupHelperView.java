package com.syrivel.im.view;

import com.syrivel.im.entity.GroupHelperEntity;
import java.util.List;

/**
 * Screen callbacks of this presenter. Calls the screens do not take under the same name go to
 * the screen method that receives the same data, or do nothing.
 */
public interface GroupHelperView {

    void showHelpers(List<GroupHelperEntity> arg);

    void onAddHelperSuccess();

    default void onAideAdded() {
        onAddHelperSuccess();
    }

    default void showAides(List arg) {
        showHelpers(arg);
    }
}
