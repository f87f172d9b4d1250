/*
 * saveCountryCode reads the stored country through LocaleHelper and, only when that is null or
 * empty, detects one with getDeviceCountryCode and writes it back under the key LocaleHelper
 * reads. In both cases it then calls the listener on the calling thread, so the listener must not
 * be null.
 */
package com.tordera.common;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.tordera.common.helpers.LocaleHelper;
import com.tordera.common.helpers.PreferenceUtility;
import com.tordera.common.helpers.Trace;

import java.util.Locale;

/**
 * Works out the user's country without asking: the saved code, else the SIM's country, else the
 * network's country, else the default locale's country. The code is saved for LocaleHelper.
 */
public class Setting {

    private static final String TAG = Setting.class.getSimpleName();

    public interface SettingListener {
        void onSaveCountryCodeSuccess();
    }

    public static void saveCountryCode(Context context, SettingListener listener) {
        String countryCode = LocaleHelper.getInstance(context).getCountry();
        if (TextUtils.isEmpty(countryCode)) {
            countryCode = getDeviceCountryCode(context);
            // apply writes in the background, but later reads of the preferences see the value at
            // once. An empty locale country is stored too and is detected again on the next call,
            // since empty counts as unsaved.
            PreferenceUtility.saveSettingValue(context, LocaleHelper.COUNTRY_CODE, countryCode);
        }
        Trace.debug(TAG, "saveCountryCode => countryCode: " + countryCode);
        listener.onSaveCountryCodeSuccess();
    }

    private static String getDeviceCountryCode(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager != null) {
            if (!TextUtils.isEmpty(telephonyManager.getSimCountryIso())) {
                // Locale.US keeps the upper-casing independent of the user's locale, so "hk"
                // becomes "HK".
                return telephonyManager.getSimCountryIso().toUpperCase(Locale.US);
            }
            if (!TextUtils.isEmpty(telephonyManager.getNetworkCountryIso())) {
                return telephonyManager.getNetworkCountryIso().toUpperCase(Locale.US);
            }
        }
        return Locale.getDefault().getCountry();
    }
}
