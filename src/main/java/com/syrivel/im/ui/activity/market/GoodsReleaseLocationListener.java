/*
 * Handles location results for GoodsReleaseActivity. On success it logs the address and latitude
 * and asks the activity's presenter to load the address for the result's area code. On failure it
 * asks the user to pick the shipping address by hand.
 */
package com.syrivel.im.ui.activity.market;

import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.LogUtils;

import java.util.Objects;

public final class GoodsReleaseLocationListener implements AMapLocationListener {

    public final GoodsReleaseActivity activity;

    public GoodsReleaseLocationListener(GoodsReleaseActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onLocationChanged(AMapLocation aMapLocation) {
        GoodsReleaseActivity activity = this.activity;
        // Fails at once with NullPointerException if built without an activity.
        Objects.requireNonNull(activity);
        LogUtils.log(Log.DEBUG, "Location", "mLocationListener>>>>: ");
        // Error code 0 is treated as success; any other code goes to the toast branch.
        if (aMapLocation.getErrorCode() == 0) {
            String address = aMapLocation.getAddress();
            StringBuilder sb = new StringBuilder();
            sb.append("aMapLocation.getAddress(): ");
            sb.append(aMapLocation.getAddress());
            sb.append("坐标");
            sb.append(aMapLocation.getLatitude());
            LogUtils.log(Log.DEBUG, "Location", sb.toString());

            // The presenter receives the area code, not the text address.
            String adCode = aMapLocation.getAdCode();
            activity.getPresenter().loadAddress(adCode);
        } else {
            activity.toast("定位失败，请手动选择发货地址");
        }
        // The client is stopped and destroyed after the first result, success or not, so location
        // is one-shot. The field is then nulled, so onDestroy does not destroy it again.
        AMapLocationClient aMapLocationClient = activity.locationClient;
        if (aMapLocationClient != null) {
            aMapLocationClient.stopLocation();
            activity.locationClient.onDestroy();
            activity.locationClient = null;
        }
    }
}
