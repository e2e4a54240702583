/*
 * Starts AMap positioning once permission is granted: it creates the activity's location client
 * from the application context with the activity's listener, builds options with mock locations
 * off and the SignIn purpose, and starts locating. It then switches the options to high accuracy
 * and starts again. The client and options are stored on the activity, which owns them afterwards.
 */
package com.syrivel.im.ui.activity.market;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.syrivel.im.util.PermissionHelper;

/**
 * 权限通过后开始定位
 */
public final class GoodsReleaseLocationStarter implements PermissionHelper.PermissionCallback {
    public final GoodsReleaseActivity activity;

    public GoodsReleaseLocationStarter(GoodsReleaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted() {
        activity.locationClient = new AMapLocationClient(activity.getApplicationContext());
        activity.locationClient.setLocationListener(activity.locationListener);
        activity.locationOption = new AMapLocationClientOption();
        activity.locationOption.setMockEnable(false);
        activity.locationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
        AMapLocationClient locationClient = activity.locationClient;
        if (locationClient != null) {
            locationClient.setLocationOption(activity.locationOption);
            activity.locationClient.stopLocation();
            activity.locationClient.startLocation();
        }
        // High accuracy is set only after the first start, so the first request uses the option's
        // default mode and the second start uses the updated option.
        activity.locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        activity.locationClient.setLocationOption(activity.locationOption);
        activity.locationClient.startLocation();
    }
}
