package com.tordera.brandapp.helpers;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.tordera.common.helpers.PreferenceUtility;

/**
 * External storage permission, needed to hand local product images to other apps.
 */
public class PermissionHelper {

    private static final String TAG = PermissionHelper.class.getSimpleName();
    private static final String STORAGE_PERMISSION_REQUESTED = "Storage Permission Requested";

    public static boolean isHasOpenStoragePermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * True when the fragment can still ask for the permission at run time: API 23 and up, not yet
     * granted, the fragment attached, and not refused for good (asked before and the system no
     * longer explains why, so it would not ask again).
     */
    public static boolean canRequestStoragePermission(Fragment fragment) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && fragment.isAdded()
                && !isHasOpenStoragePermission(fragment.getContext())
                && (PreferenceUtility.getSettingInteger(fragment.getContext(), STORAGE_PERMISSION_REQUESTED, 0) == 0
                || fragment.shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE));
    }

    /**
     * Asks with request code 1, which the fragment's onRequestPermissionsResult handles.
     */
    public static void requestStoragePermission(Fragment fragment) {
        PreferenceUtility.saveSettingValue(fragment.getContext(), STORAGE_PERMISSION_REQUESTED, 1);
        fragment.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
    }
}
