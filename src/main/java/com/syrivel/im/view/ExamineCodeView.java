package com.syrivel.im.view;

import com.syrivel.im.entity.ExamineCodeAddEntity;

/**
 * Screen callbacks of this presenter. Calls the screens do not take under the same name go to
 * the screen method that receives the same data, or do nothing.
 */
public interface ExamineCodeView {

    void showApplyInfo(ExamineCodeAddEntity arg);

    void onAuditFinished();

    default void onAuditSuccess() {
        onAuditFinished();
    }

    default void showQrApply(ExamineCodeAddEntity arg) {
        showApplyInfo(arg);
    }
}
