/*
 * Two callbacks: one takes a single ChangeDetailsEntity, the other a list of ChangeClassifyEntity
 * items.
 */
package com.syrivel.im.view;

import com.syrivel.im.entity.ChangeClassifyEntity;
import com.syrivel.im.entity.ChangeDetailsEntity;

import java.util.List;

public interface ChangeView {
    void showChangeDetails(ChangeDetailsEntity data);
    void showChangeClassify(List<ChangeClassifyEntity> data);
}
