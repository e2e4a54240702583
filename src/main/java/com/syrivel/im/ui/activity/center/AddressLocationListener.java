/*
 * Receives one location fix. On success it hands the fix's area code to the presenter as the
 * default address; otherwise it shows a toast asking the user to pick the address by hand. Either
 * way it then stops, destroys and clears the activity's location client, so a single result ends
 * the session.
 */
package com.syrivel.im.ui.activity.center;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.LogUtils;

import java.util.Objects;

public final class AddressLocationListener implements AMapLocationListener {
    public final AddressActivity activity;

    public AddressLocationListener(AddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLocationChanged(AMapLocation aMapLocation) {
        AddressActivity ctx = this.activity;
        Objects.requireNonNull(ctx);
        LogUtils.log(3, "Location", "mLocationListener>>>>: ");
        // In this location SDK an error code of 0 means the fix succeeded.
        if (aMapLocation.getErrorCode() == 0) {
            aMapLocation.getAddress();
            LogUtils.log(3, "Location", "aMapLocation.getAddress(): " + aMapLocation.getAddress() + "坐标" + aMapLocation.getLatitude());
            ctx.getPresenter().setDefaultAddress(aMapLocation.getAdCode());
        } else {
            ctx.toast("定位失败，请手动选择发货地址");
        }
        // The null check keeps a second callback from failing once the client has already been
        // torn down and cleared.
        if (ctx.locationClient != null) {
            ctx.locationClient.stopLocation();
            ctx.locationClient.onDestroy();
            ctx.locationClient = null;
        }
    }
}
