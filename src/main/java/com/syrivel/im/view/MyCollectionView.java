/*
 * Delivers a MyCollectionEntity, or only an int code on error.
 */
package com.syrivel.im.view;

import com.syrivel.im.entity.MyCollectionEntity;

public interface MyCollectionView {
    void showMyCollection(MyCollectionEntity data);
    void onCollectionError(int code);
}
