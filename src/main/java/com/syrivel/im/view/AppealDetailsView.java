package com.syrivel.im.view;

import com.syrivel.im.entity.AppealDetailsEntity;

/**
 * Screen callbacks of this presenter. Calls the screens do not take under the same name go to
 * the screen method that receives the same data, or do nothing.
 */
public interface AppealDetailsView {

    void showAppealDetails(AppealDetailsEntity arg);
}
