// Stand-in for XXPermissions (com.hjq.permissions.PermissionFragment),
// not served by any registry here: the invisible fragment that runs one XXPermissions request.
package com.hjq.permissions;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 不可见的 Fragment：先打开“所有文件访问”设置页（若需要），再用系统弹框申请运行时权限，
 * 最后把结果回调给 OnPermissionCallback 并移除自己。
 */
public final class PermissionFragment extends Fragment {

    private static final int SPECIAL_REQUEST_CODE = 1026;
    private static final int RUNTIME_REQUEST_CODE = 1027;

    private List<String> mPermissions;
    private OnPermissionCallback mCallback;
    private boolean mRequested;

    static void launch(FragmentActivity activity, List<String> permissions, OnPermissionCallback callback) {
        PermissionFragment fragment = new PermissionFragment();
        fragment.mPermissions = permissions;
        fragment.mCallback = callback;
        activity.getSupportFragmentManager().beginTransaction().add(fragment, null).commitAllowingStateLoss();
    }

    public PermissionFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mCallback == null) {
            // 界面重建后恢复出来的实例：申请方已不在，直接移除
            removeSelf();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mCallback == null || mRequested) {
            return;
        }
        mRequested = true;
        requestSpecial();
    }

    private void requestSpecial() {
        for (String permission : mPermissions) {
            if (XXPermissions.isSpecial(permission) && !XXPermissions.isGrantedPermission(requireContext(), permission)) {
                // Only all-files access is sent to a settings page here, while the library sends
                // each of its special permissions, such as drawing over other apps or installing
                // packages, to its own settings page.
                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                        Uri.parse("package:" + requireContext().getPackageName()));
                try {
                    startActivityForResult(intent, SPECIAL_REQUEST_CODE);
                    return;
                } catch (ActivityNotFoundException e) {
                    break;
                }
            }
        }
        requestRuntime();
    }

    private void requestRuntime() {
        List<String> names = new ArrayList<>();
        for (String permission : mPermissions) {
            if (XXPermissions.isSpecial(permission) || XXPermissions.isGrantedPermission(requireContext(), permission)) {
                continue;
            }
            for (String name : XXPermissions.runtimeNames(permission)) {
                if (!names.contains(name)) {
                    names.add(name);
                }
            }
        }
        if (names.isEmpty()) {
            deliverResult();
            return;
        }
        requestPermissions(names.toArray(new String[0]), RUNTIME_REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SPECIAL_REQUEST_CODE && mCallback != null) {
            requestRuntime();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == RUNTIME_REQUEST_CODE && mCallback != null) {
            deliverResult();
        }
    }

    private void deliverResult() {
        Context context = requireContext();
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        boolean never = false;
        for (String permission : mPermissions) {
            if (XXPermissions.isGrantedPermission(context, permission)) {
                granted.add(permission);
                continue;
            }
            denied.add(permission);
            if (XXPermissions.isSpecial(permission)) {
                continue;
            }
            // 被拒绝且系统不再弹框说明：用户选了“不再询问”
            for (String name : XXPermissions.runtimeNames(permission)) {
                if (!XXPermissions.isGrantedPermission(context, name) && !shouldShowRequestPermissionRationale(name)) {
                    never = true;
                }
            }
        }
        OnPermissionCallback callback = mCallback;
        mCallback = null;
        removeSelf();
        if (denied.isEmpty()) {
            callback.onGranted(granted, true);
            return;
        }
        if (!granted.isEmpty()) {
            callback.onGranted(granted, false);
        }
        callback.onDenied(denied, never);
    }

    private void removeSelf() {
        if (isAdded()) {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
