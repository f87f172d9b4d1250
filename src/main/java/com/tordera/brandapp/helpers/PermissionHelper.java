package com.tordera.brandapp.helpers;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

/**
 * External storage permission, needed to hand local product images to other apps.
 */
public class PermissionHelper {

    private static final String TAG = PermissionHelper.class.getSimpleName();

    public static boolean isHasOpenStoragePermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * True when the fragment can still ask for the permission at run time: API 23 and up, not yet
     * granted, and the fragment attached.
     */
    public static boolean canRequestStoragePermission(Fragment fragment) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && fragment.isAdded()
                && !isHasOpenStoragePermission(fragment.getContext());
    }
}
