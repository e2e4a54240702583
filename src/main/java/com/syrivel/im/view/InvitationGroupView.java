package com.syrivel.im.view;

import com.syrivel.im.entity.InvitationGroupEntity;

/**
 * Screen callbacks of this presenter. Calls the screens do not take under the same name go to
 * the screen method that receives the same data, or do nothing.
 */
public interface InvitationGroupView {

    void enterChat();

    void showInvitation(InvitationGroupEntity arg);

    default void showInvitationGroup(InvitationGroupEntity arg) {
        showInvitation(arg);
    }

    default void onInvitationHandled() {
        enterChat();
    }
}
