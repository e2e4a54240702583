package com.syrivel.im.view;

import com.syrivel.im.entity.AddressEntity;

/**
 * Screen callbacks of this presenter. Calls the screens do not take under the same name go to
 * the screen method that receives the same data, or do nothing.
 */
public interface AddressView {

    void fillAddress(AddressEntity arg);

    /** Create, update and delete succeeded; the screen overrides BaseActivity's onSuccess. */
    void onSuccess();

    void showRegion(AddressEntity arg);


    default void showAddress(AddressEntity arg) {
        fillAddress(arg);
    }

    default void onDefaultAddressSet(AddressEntity arg) {
        showRegion(arg);
    }
}
