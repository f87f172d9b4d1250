/*
 * Static getters and setters that open the same private preferences file by name on each call, so
 * a read here sees whatever any caller saved under that key.
 */
package com.tordera.common.helpers;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Every setting of the app lives in one SharedPreferences file.
 */
public class PreferenceUtility {

    private static final String PREFERENCE_NAME = "Setting";

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    public static String getSettingString(Context context, String key) {
        // Missing keys read as an empty string here, whereas the three-argument form lets a caller
        // such as LocaleHelper get null.
        return getSettingString(context, key, "");
    }

    public static String getSettingString(Context context, String key, String defaultValue) {
        return getPreferences(context).getString(key, defaultValue);
    }

    public static int getSettingInteger(Context context, String key, int defaultValue) {
        return getPreferences(context).getInt(key, defaultValue);
    }

    public static void saveSettingValue(Context context, String key, String value) {
        // apply writes to disk in the background, and reads through getPreferences see the new
        // value immediately.
        getPreferences(context).edit().putString(key, value).apply();
    }

    public static void saveSettingValue(Context context, String key, int value) {
        getPreferences(context).edit().putInt(key, value).apply();
    }
}
