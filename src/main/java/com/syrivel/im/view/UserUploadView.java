/*
 * Callbacks for upload start and finish, the UploadImageEntity result, and a UserEntity delivered
 * after the upload.
 */
package com.syrivel.im.view;

import com.syrivel.im.entity.UploadImageEntity;
import com.syrivel.im.entity.UserEntity;

public interface UserUploadView {

    void showUserAfterUpload(UserEntity data);

    void onUploadStart();

    void showUploadedImage(UploadImageEntity data);

    void onUploadFinish();
}
