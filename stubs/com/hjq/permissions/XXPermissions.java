// Stand-in for XXPermissions' XXPermissions: small runtime-permission request helper.
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class XXPermissions {

    static final String MANAGE_EXTERNAL_STORAGE = "android.permission.MANAGE_EXTERNAL_STORAGE";
    public static final int REQUEST_CODE = 1024 + 1;

    private final FragmentActivity activity;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    public static XXPermissions with(FragmentActivity activity) {
        return new XXPermissions(activity);
    }

    /** The storage permission is always asked through its runtime permissions here. */
    public static void setScopedStorage(boolean scopedStorage) {
    }

    public XXPermissions permission(String... perms) {
        if (perms != null) {
            for (String p : perms) {
                if (p != null && !permissions.contains(p)) permissions.add(p);
            }
        }
        return this;
    }

    public void request(OnPermissionCallback callback) {
        List<String> missing = new ArrayList<>();
        for (String p : permissions) {
            if (isGranted(activity, p)) continue;
            for (String runtime : expand(p)) {
                if (!missing.contains(runtime)) missing.add(runtime);
            }
        }
        if (missing.isEmpty()) {
            if (callback != null) callback.onGranted(new ArrayList<>(permissions), true);
            return;
        }
        PermissionFragment.request(activity, missing, callback);
    }

    public static boolean isGranted(Context context, String... perms) {
        if (perms == null) return true;
        for (String p : perms) {
            // On Android 11 and later, XXPermissions counts MANAGE_EXTERNAL_STORAGE as granted
            // only through all-files access. This stub also accepts the runtime storage or media
            // permissions that the permission expands to.
            if (MANAGE_EXTERNAL_STORAGE.equals(p)) {
                if (isStorageManager()) continue;
                // Otherwise the storage/media runtime permissions it expands to stand in for it.
                for (String runtime : expand(p)) {
                    if (!isRuntimeGranted(context, runtime)) return false;
                }
            } else if (!isRuntimeGranted(context, p)) {
                return false;
            }
        }
        return true;
    }

    public static void startPermissionActivity(Activity activity, String... perms) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        // The permissions are ignored, so this always opens the app's details settings.
        // XXPermissions can instead open a page that matches the permission, such as all-files
        // access.
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    private static boolean isStorageManager() {
        if (Build.VERSION.SDK_INT < 30) return false;
        try {
            return Environment.isExternalStorageManager();
        } catch (RuntimeException e) {
            // No external storage volume known (e.g. in tests).
            return false;
        }
    }

    private static boolean isRuntimeGranted(Context context, String permission) {
        if (Build.VERSION.SDK_INT < 23) return true;
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    // MANAGE_EXTERNAL_STORAGE is not a runtime permission; request the storage/media ones instead.
    private static List<String> expand(String permission) {
        if (!MANAGE_EXTERNAL_STORAGE.equals(permission)) return Collections.singletonList(permission);
        List<String> list = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= 33) {
            list.add("android.permission.READ_MEDIA_IMAGES");
            list.add("android.permission.READ_MEDIA_VIDEO");
            list.add("android.permission.READ_MEDIA_AUDIO");
        } else {
            list.add("android.permission.READ_EXTERNAL_STORAGE");
            list.add("android.permission.WRITE_EXTERNAL_STORAGE");
        }
        return list;
    }
}
