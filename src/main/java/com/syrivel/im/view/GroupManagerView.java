package com.syrivel.im.view;

import com.syrivel.im.entity.GroupDetailsEntity;
import com.syrivel.im.entity.GroupDetailsEntity;
import java.util.List;

/**
 * Screen callbacks of this presenter. Calls the screens do not take under the same name go to
 * the screen method that receives the same data, or do nothing.
 */
public interface GroupManagerView {

    /** The steward's MembersBean (or null), then the List of the owner and managers. */
    void showManagers(Object arg);

    void onRemoveFailed();

    void onMemberRemoved();
}
