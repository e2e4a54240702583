package com.syrivel.im.view;

import com.syrivel.im.entity.AddressEntity;
import com.syrivel.im.entity.GoodsEntity;
import com.syrivel.im.entity.GoodsReleaseInfo;
import com.syrivel.im.entity.UploadImageEntity;

/**
 * Screen callbacks of this presenter. Calls the screens do not take under the same name go to
 * the screen method that receives the same data, or do nothing.
 */
public interface GoodsReleaseView {

    void showGoodsInfo(GoodsReleaseInfo arg);

    void showReleaseSuccess(GoodsEntity arg);

    void onAddressSelected(AddressEntity arg);

    void onImageUploaded(UploadImageEntity arg);

    default void onGoodsSaved(GoodsEntity arg) {
        showReleaseSuccess(arg);
    }

    default void showAddress(AddressEntity arg) {
        onAddressSelected(arg);
    }

    default void showGoodsForEdit(GoodsReleaseInfo arg) {
        showGoodsInfo(arg);
    }
}
