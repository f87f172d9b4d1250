package com.tordera.brandapp.helpers;

import android.content.Context;
import android.content.pm.PackageManager;

public class VersionHelper {

    public static String getLocalVersion(Context context) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
    }

    /**
     * Compares dot-separated numbers part by part; a missing part counts as 0, so "4.10" is
     * greater than "4.9.9" and "4.3" equals "4.3.0". A part that is not a number throws.
     */
    public static boolean isVersion1GreaterOrEqualsThenVersion2(String version1, String version2) {
        String[] parts1 = version1.trim().split("\\.");
        String[] parts2 = version2.trim().split("\\.");
        for (int i = 0; i < Math.max(parts1.length, parts2.length); i++) {
            int part1 = i < parts1.length ? Integer.parseInt(parts1[i]) : 0;
            int part2 = i < parts2.length ? Integer.parseInt(parts2[i]) : 0;
            if (part1 != part2) {
                return part1 > part2;
            }
        }
        return true;
    }
}
