/*
 * Delivers a MyReleaseEntity, or a message string together with an int code.
 */
package com.syrivel.im.view;

import com.syrivel.im.entity.MyReleaseEntity;

public interface ReleaseResultView {

    void showReleaseResult(MyReleaseEntity data);

    void onReleaseResult(String msg, int code);
}
