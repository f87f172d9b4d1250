package com.tordera.common.helpers;

import android.content.Context;

import java.util.Locale;

public class LocaleHelper {

    /**
     * Preference key of the country code that Setting saves.
     */
    public static final String COUNTRY_CODE = "Country Code";

    private static LocaleHelper instance;

    private final Context context;

    /**
     * Holds the application context; a new application (another process run) gets a new helper.
     */
    public static synchronized LocaleHelper getInstance(Context context) {
        Context applicationContext = context.getApplicationContext();
        if (instance == null || instance.context != applicationContext) {
            instance = new LocaleHelper(applicationContext);
        }
        return instance;
    }

    private LocaleHelper(Context context) {
        this.context = context;
    }

    /**
     * The saved ISO 3166 country code in upper case, or null before Setting has saved one.
     */
    public String getCountry() {
        return PreferenceUtility.getSettingString(context, COUNTRY_CODE, null);
    }

    /**
     * The ISO 639 language of the current locale, e.g. "zh" or "en".
     */
    public String getCurrentLanguage() {
        return Locale.getDefault().getLanguage();
    }
}
