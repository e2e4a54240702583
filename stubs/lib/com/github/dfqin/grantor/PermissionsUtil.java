/*
 * Stand-in for grantor 2.5 (com.github.dfqin:grantor) PermissionsUtil: checks whether the context
 * already holds every requested permission and calls permissionGranted, else permissionDenied.
 * It does not ask the user (the library's own permission activity is not part of this build).
 */
package com.github.dfqin.grantor;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public class PermissionsUtil {

    /** The texts of the library's explanation dialog; no dialog is shown here. */
    public static class TipInfo {
    }

    public static void requestPermission(Context context, PermissionListener listener, String[] permission,
                                         boolean showTip, TipInfo tip) {
        if (listener == null) {
            return;
        }
        boolean granted = context != null;
        if (granted && permission != null) {
            for (String p : permission) {
                if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    break;
                }
            }
        }
        if (granted) {
            listener.permissionGranted(permission);
        } else {
            listener.permissionDenied(permission);
        }
    }
}
