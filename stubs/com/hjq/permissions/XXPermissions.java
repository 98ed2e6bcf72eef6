// Stand-in for XXPermissions (com.hjq.permissions.XXPermissions),
// not served by any registry here: written from the app's callers, only the members they use.
package com.hjq.permissions;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 权限申请：with(activity).permission(...).request(callback)。
 * 已全部授予时直接回调；否则由一个不可见的 Fragment 向系统申请，结果回调给 OnPermissionCallback。
 */
public final class XXPermissions {

    /** startPermissionActivity 打开设置页时用的 requestCode */
    public static final int REQUEST_CODE = 1025;

    private final FragmentActivity mActivity;
    private final List<String> mPermissions = new ArrayList<>();

    private XXPermissions(FragmentActivity activity) {
        this.mActivity = activity;
    }

    public static XXPermissions with(FragmentActivity activity) {
        return new XXPermissions(activity);
    }

    /**
     * Nothing checks that the permission is declared in the manifest, while the library checks
     * this in debug builds and throws on an undeclared permission.
     */
    public XXPermissions permission(String permission) {
        if (!mPermissions.contains(permission)) {
            mPermissions.add(permission);
        }
        return this;
    }

    /**
     * 申请尚未授予的权限（异步，结果回调给 callback）。
     */
    public void request(OnPermissionCallback callback) {
        List<String> permissions = new ArrayList<>(mPermissions);
        boolean allGranted = true;
        for (String permission : permissions) {
            if (!isGrantedPermission(mActivity, permission)) {
                allGranted = false;
                break;
            }
        }
        if (allGranted) {
            callback.onGranted(permissions, true);
            return;
        }
        PermissionFragment.launch(mActivity, permissions, callback);
    }

    public static boolean isGrantedPermission(Context context, String permission) {
        if (Permission.MANAGE_EXTERNAL_STORAGE.equals(permission) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // 所有文件访问权限是一项 AppOps 授权，由用户在设置页打开
            AppOpsManager ops = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            return ops.unsafeCheckOpNoThrow(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                    context.getApplicationInfo().uid, context.getPackageName()) == AppOpsManager.MODE_ALLOWED;
        }
        for (String name : runtimeNames(permission)) {
            if (ContextCompat.checkSelfPermission(context, name) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** 全部授予才为 true */
    public static boolean isGrantedPermission(Context context, String... permissions) {
        for (String permission : permissions) {
            if (!isGrantedPermission(context, permission)) {
                return false;
            }
        }
        return true;
    }

    /**
     * 打开本应用的权限设置页（startActivityForResult，requestCode 为 REQUEST_CODE）。
     */
    public static void startPermissionActivity(Activity activity, List<String> permissions) {
        Intent intent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && permissions != null && permissions.size() == 1
                && Permission.MANAGE_EXTERNAL_STORAGE.equals(permissions.get(0))) {
            intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                    Uri.parse("package:" + activity.getPackageName()));
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", activity.getPackageName(), null));
        }
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    /** 需要到系统设置页授予（不能用运行时权限弹框申请）的权限 */
    static boolean isSpecial(String permission) {
        // Only all-files access counts as special here, while the library also treats other
        // settings-page permissions, such as drawing over other apps, as special.
        return Permission.MANAGE_EXTERNAL_STORAGE.equals(permission) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }

    /** 运行时实际申请的权限名：Android 11 以下所有文件访问即读写外部存储 */
    static String[] runtimeNames(String permission) {
        if (Permission.MANAGE_EXTERNAL_STORAGE.equals(permission)) {
            return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        }
        return new String[]{permission};
    }
}
