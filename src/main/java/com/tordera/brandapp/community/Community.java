package com.tordera.brandapp.community;

import androidx.fragment.app.Fragment;

import com.tordera.brandapp.helpers.PermissionHelper;
import com.tordera.common.helpers.Trace;

/**
 * Entry point of every share. Permission requests and logins start from the fragment, so their
 * results come back to its onRequestPermissionsResult (code 1) and onActivityResult, which call
 * share again.
 */
public class Community {
    private static final String TAG = Community.class.getSimpleName();

    public static void share(Fragment fragment, ShareItem item, ShareOption option) {
        Trace.debug(TAG, "share => item:" + item + ", option:" + option);
        // Every item's picture goes into the shared pictures, which needs storage permission.
        if (!PermissionHelper.isHasOpenStoragePermission(fragment.getContext())) {
            if (PermissionHelper.canRequestStoragePermission(fragment))
                PermissionHelper.requestStoragePermission(fragment);
            else
                option.getShareOptionListener().onNotHaveStoragePermission(option.getOptionName());
            return;
        }
        option.share(fragment, item);
    }
}
