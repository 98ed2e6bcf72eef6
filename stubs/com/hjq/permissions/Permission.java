// Stand-in for XXPermissions (com.hjq.permissions.Permission),
// not served by any registry here: written from the app's callers, only the members they use.
package com.hjq.permissions;

/**
 * 权限名常量（Android 平台的权限名）。
 */
public final class Permission {

    private Permission() {
    }

    /** 所有文件访问权限（Android 11 起在系统设置页授予；更低版本等同读写外部存储） */
    public static final String MANAGE_EXTERNAL_STORAGE = "android.permission.MANAGE_EXTERNAL_STORAGE";

    public static final String CAMERA = "android.permission.CAMERA";

    public static final String RECORD_AUDIO = "android.permission.RECORD_AUDIO";

    public static final class Group {

        private Group() {
        }

        public static final String[] CALENDAR = new String[]{
                "android.permission.READ_CALENDAR",
                "android.permission.WRITE_CALENDAR"};
    }
}
