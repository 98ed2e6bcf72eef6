// Stand-in for XXPermissions (com.hjq.permissions.OnPermissionCallback),
// not served by any registry here: written from the app's callers, only the members they use.
package com.hjq.permissions;

import java.util.List;

/**
 * 权限申请结果。
 */
public interface OnPermissionCallback {

    /**
     * @param permissions 已授予的权限
     * @param all         是否全部授予
     */
    void onGranted(List<String> permissions, boolean all);

    /**
     * @param permissions 被拒绝的权限
     * @param never       是否有权限被永久拒绝（只能去系统设置页授予）
     */
    default void onDenied(List<String> permissions, boolean never) {
    }
}
