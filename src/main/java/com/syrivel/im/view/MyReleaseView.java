/*
 * Callbacks for a MyReleaseEntity, a deleted item's int position, and a status code.
 */
package com.syrivel.im.view;

import com.syrivel.im.entity.MyReleaseEntity;

public interface MyReleaseView {
    void showMyRelease(MyReleaseEntity data);

    void onReleaseDeleted(int position);

    void onReleaseStatus(int code);
}
