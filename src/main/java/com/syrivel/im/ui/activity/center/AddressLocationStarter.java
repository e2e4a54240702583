/*
 * Runs after location permission is granted. It builds the activity's location client and option,
 * attaches the activity's listener, and starts locating. The listener later tears the client down
 * after the first result.
 */
package com.syrivel.im.ui.activity.center;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.syrivel.im.util.PermissionHelper;

public final class AddressLocationStarter implements PermissionHelper.PermissionCallback {
    public final AddressActivity activity;

    public AddressLocationStarter(AddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGranted() {
        activity.locationClient = new AMapLocationClient(activity.getApplicationContext());
        // The activity's listener field must already be assigned at this point, because the client
        // keeps the reference passed now.
        activity.locationClient.setLocationListener(activity.locationListener);
        activity.locationOption = new AMapLocationClientOption();
        activity.locationOption.setMockEnable(false);
        activity.locationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
        if (null != activity.locationClient) {
            activity.locationClient.setLocationOption(activity.locationOption);
            activity.locationClient.stopLocation();
            activity.locationClient.startLocation();
        }
        // High-accuracy mode is set after the first start, and the option is then reapplied and
        // location started again, so the client runs in that mode.
        activity.locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        activity.locationClient.setLocationOption(activity.locationOption);
        activity.locationClient.startLocation();
    }
}
