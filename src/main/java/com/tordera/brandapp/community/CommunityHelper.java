/*
 * Helpers for building the share option list: a factory for the mail option, an installed-app
 * check through the package manager, and a filter that removes options whose target app is absent.
 * checkShareOptionList edits the caller's list in place, so that list must allow removal.
 */
package com.tordera.brandapp.community;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.DrawableRes;

import com.tordera.common.helpers.Trace;

import java.util.Iterator;
import java.util.List;

public class CommunityHelper {
    private static final String TAG = CommunityHelper.class.getSimpleName();

    public static ShareOption getMailShareOption(Context context, String name, @DrawableRes int iconId,
            ShareOption.ShareOptionListener shareOptionListener) {
        return new MailShareOption(name, iconId, shareOptionListener);
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            // Flag 0 asks for no extra package details; only whether the lookup throws matters.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Drops the options whose app is not installed.
     */
    public static void checkShareOptionList(Context context, List<ShareOption> shareOptionList) {
        Iterator<ShareOption> iterator = shareOptionList.iterator();
        // Removing through the iterator avoids the ConcurrentModificationException that calling
        // remove on the list would raise mid-loop.
        while (iterator.hasNext()) {
            ShareOption shareOption = iterator.next();
            String packageName = shareOption.getPackageName();
            // A null package, as with mail or SMS, means any app of that kind will do, so the
            // option is kept.
            if (packageName != null && !isAppInstalled(context, packageName)) {
                Trace.debug(TAG, "checkShareOptionList => not installed:" + shareOption);
                iterator.remove();
            }
        }
    }
}
