package com.syrivel.im.view;

import com.syrivel.im.entity.ComplaintResonEntity;
import com.syrivel.im.entity.UploadImageEntity;
import java.util.List;

/**
 * Screen callbacks of this presenter. Calls the screens do not take under the same name go to
 * the screen method that receives the same data, or do nothing.
 */
public interface ComplaintView {

    void showReasons(List<ComplaintResonEntity> arg);

    void onImageUploaded(UploadImageEntity arg);

    void showSubmitSuccess();

    default void showComplaintReasons(List arg) {
        showReasons(arg);
    }

    default void onComplaintSubmitted() {
        showSubmitSuccess();
    }

    default void showComplaintImage(UploadImageEntity arg) {
        onImageUploaded(arg);
    }
}
