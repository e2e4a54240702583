/*
 * Callbacks for an ApplyEntity result, an empty state and hiding the loading state.
 */
package com.syrivel.im.view;

import com.syrivel.im.entity.ApplyEntity;

public interface ApplyView {
    void showApply(ApplyEntity data);
    void hideApplyLoading();
    void showApplyEmpty();
}
