/*
 * A singleton that turns permission groups into Android permissions and runs the grant flow for
 * them. requestPermissions expands every item through PermissionConstants and calls the callback
 * at once when all of them are already granted. Otherwise it builds a PermissionGrantAction. When
 * explain is set and a top activity exists, the action goes to a TipDialog's buttons; otherwise
 * its onSure runs directly. The adapters call the package-private showDenied on a denial.
 */
package com.syrivel.im.util;

import android.app.Activity;
import android.text.TextUtils;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.syrivel.im.ui.widget.TipDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 运行时权限。permission 是 PermissionConstants 的权限组名（"STORAGE"、"CAMERA"、"LOCATION"、
 * "MICROPHONE"），name 是它的显示名。已授权时直接回调；有 reason 时先用 TipDialog 说明用途，
 * 确认后再申请；被拒绝时提示去设置中开启。
 */
public class PermissionHelper {

    private static PermissionHelper instance;

    public static PermissionHelper getInstance() {
        if (instance == null) {
            instance = new PermissionHelper();
        }
        return instance;
    }

    public void requestPermission(String permission, String reason, String name, PermissionCallback callback) {
        // An explanation is shown whenever a reason is passed; a null reason requests the
        // permissions straight away.
        requestPermissions(reason != null, reason, callback, new PermissionItem(name, permission));
    }

    public void request(String permission, String reason, String name, PermissionCallback callback) {
        requestPermission(permission, reason, name, callback);
    }

    /**
     * explain 为 true 时先说明 reason（如 "拍摄"）需要哪些权限
     */
    public void requestPermissions(boolean explain, String reason, PermissionCallback callback, PermissionItem... items) {
        List<String> permissions = new ArrayList<>();
        String[] names = new String[items.length];
        for (int i = 0; i < items.length; i++) {
            // Each group name expands to its platform permissions. For example, items CAMERA and
            // MICROPHONE put both groups' permissions into one list, and their display names into
            // names.
            Collections.addAll(permissions, PermissionConstants.getPermissions(items[i].permission));
            names[i] = items[i].name;
        }
        String[] permissionArray = permissions.toArray(new String[0]);
        // Every permission must already be granted; if any is missing, the whole set goes through
        // the request flow.
        if (PermissionUtils.isGranted(permissionArray)) {
            callback.onGranted();
            return;
        }
        // For example, names {"相机","麦克风"} give "需要获取相机、麦克风权限".
        String tipText = "需要获取" + TextUtils.join("、", names) + "权限";
        PermissionGrantAction action = new PermissionGrantAction(this, permissionArray, names, callback, tipText);
        Activity activity = ActivityUtils.getTopActivity();
        // With no foreground activity, the explanation is skipped but the request still goes
        // ahead.
        if (explain && activity != null) {
            TipDialog dialog = new TipDialog(activity);
            dialog.setOnDialogClickListener(action);
            dialog.showTip("权限说明", "为了" + reason + "，" + tipText, "取消", "确定");
        } else {
            action.onSure();
        }
    }

    /**
     * 被拒绝后提示去应用设置中开启
     */
    void showDenied(String[] names, String tipText) {
        Activity activity = ActivityUtils.getTopActivity();
        // With no activity to host the dialog, the denial tip is not shown.
        if (activity == null) {
            return;
        }
        TipDialog dialog = new TipDialog(activity);
        // Confirming the dialog opens this app's page in system settings.
        dialog.setOnDialogClickListener(PermissionUtils::launchAppDetailsSettings);
        dialog.showTip("权限被拒绝", tipText + "，请在设置中开启" + TextUtils.join("、", names) + "权限", "取消", "去设置");
    }

    public interface PermissionCallback {
        void onGranted();
    }

    /**
     * Unlike PermissionCallback, this also reports a denial; PermissionListenerAdapter uses it.
     */
    public interface PermissionListener {
        void onGranted();

        void onDenied();
    }

    public static class PermissionItem {
        public final String name;
        public final String permission;

        public PermissionItem(String name, String permission) {
            this.name = name;
            this.permission = permission;
        }
    }
}
