package com.syrivel.im.view;

import com.syrivel.im.entity.ExamineAddGroupEntity;

/**
 * Screen callbacks of this presenter. Calls the screens do not take under the same name go to
 * the screen method that receives the same data, or do nothing.
 */
public interface ExamineGroupView {

    void showGroupApply(ExamineAddGroupEntity arg);

    void onAuditFinished();

    default void onAuditSuccess() {
        onAuditFinished();
    }
}
