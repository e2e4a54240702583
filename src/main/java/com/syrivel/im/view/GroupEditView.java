/*
 * Callbacks for an upload result, group info, a title, and string results paired with a boolean
 * flag.
 */
package com.syrivel.im.view;

import com.syrivel.im.entity.GroupDetailsEntity;
import com.syrivel.im.entity.UploadImageEntity;

public interface GroupEditView {
    void showUploadImage(UploadImageEntity data);

    void showGroupInfo(GroupDetailsEntity data);

    void showEditTitle(String title);

    /**
     * Receives only an int code, with no message attached.
     */
    void onEditCode(int code);

    void showEditMessage(String toastMessage);

    void showEditResult(String result,boolean isUpdate);

    void showEditStatus(String data, boolean isResult);


    void onRequestStart();

}
