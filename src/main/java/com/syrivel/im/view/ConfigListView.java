/*
 * Callback that receives the loaded list of HelpEntity items.
 */
package com.syrivel.im.view;

import com.syrivel.im.entity.HelpEntity;
import java.util.List;

public interface ConfigListView {

    void onHelpListLoaded(List<HelpEntity> arg);
}
