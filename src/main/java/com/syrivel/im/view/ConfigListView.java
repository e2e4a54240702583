package com.syrivel.im.view;

import com.syrivel.im.entity.HelpEntity;
import com.syrivel.im.entity.KeyValueEntity;
import java.util.List;

/**
 * Screen callbacks of this presenter. Calls the screens do not take under the same name go to
 * the screen method that receives the same data, or do nothing.
 */
public interface ConfigListView {

    void onHelpListLoaded(List<HelpEntity> arg);

    default void showConfigList(List<KeyValueEntity> arg) {
    }
}
