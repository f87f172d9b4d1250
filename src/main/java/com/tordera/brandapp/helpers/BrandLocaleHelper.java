/*
 * Maps the country and language reported by the shared LocaleHelper to this app's language codes,
 * numeric language and area ids, and the labels used to request default content. getLanguage and
 * getAreaId each build a lookup map on every call and fall back to English or the Else area.
 * getLanguageCodeId checks first that the current language is Chinese. The two ByDefaultContent
 * methods turn those ids back into strings through sparse arrays.
 */
package com.tordera.brandapp.helpers;

import android.content.Context;

import androidx.collection.ArrayMap;
import androidx.collection.SparseArrayCompat;

import com.tordera.common.helpers.LocaleHelper;

import java.util.Map;

public class BrandLocaleHelper {

    private static final String TAG = BrandLocaleHelper.class.getSimpleName();

    public static final String EN = "en";
    public static final String ZH = "zh";
    public static final String ZH_HK = "zh-HK";
    public static final String ZH_TW = "zh-TW";
    public static final String TH_TH = "th-TH";
    private static final String CHM_AREA = "CHM";
    private static final String MALAYSIA_AREA = "Malaysia";
    private static final String TAIWAN_AREA = "Taiwan";
    private static final String ELSE_AREA = "Else";
    /**
     * Area ids returned by getAreaId, where 0 is the fallback for any country not listed.
     */
    public static final int CHM_AREA_ID = 1;
    public static final int MALAYSIA_AREA_ID = 2;
    public static final int TAIWAN_AREA_ID = 3;
    public static final int ELSE_AREA_ID = 0;
    private static final int EN_ID = 0;
    private static final int ZH_HK_ID = 1;
    private static final int ZH_TW_ID = 2;
    private static final int TH_TH_ID = 3;


    public static final String HK = "HK";
    public static final String CN = "CN";
    public static final String MO = "MO";
    public static final String TW = "TW";
    public static final String MY = "MY";
    public static final String TH = "TH";

    /**
     * Only the country is consulted, not the current language, so the result can differ from
     * getLanguageCodeId.
     */
    public static String getLanguage(Context context) {
        Map<String, String> zhLanguageAreaMap = new ArrayMap<>();
        zhLanguageAreaMap.put(HK, ZH_HK);
        zhLanguageAreaMap.put(CN, ZH_HK);
        zhLanguageAreaMap.put(MO, ZH_HK);
        zhLanguageAreaMap.put(TW, ZH_TW);
        String country = LocaleHelper.getInstance(context).getCountry();
        // HK, CN and MO all give zh-HK, and TW gives zh-TW. Any other country falls back to en,
        // for example MY.
        return zhLanguageAreaMap.containsKey(country) ? zhLanguageAreaMap.get(country) : EN;
    }

    public static int getLanguageCodeId(Context context) {
        // Any language other than zh returns EN_ID (0) whatever the country.
        if (!ZH.equals(LocaleHelper.getInstance(context).getCurrentLanguage())) {
            return BrandLocaleHelper.EN_ID;
        }

        // With zh, TW gives ZH_TW_ID (2), and every other country, including CN and MO, gives
        // ZH_HK_ID (1).
        if (TW.equals(LocaleHelper.getInstance(context).getCountry())) {
            return BrandLocaleHelper.ZH_TW_ID;
        } else {
            return BrandLocaleHelper.ZH_HK_ID;
        }
    }

    public static int getAreaId(Context context) {
        Map<String, Integer> areaMap = new ArrayMap<>();
        areaMap.put(HK, CHM_AREA_ID);
        areaMap.put(CN, CHM_AREA_ID);
        areaMap.put(MO, CHM_AREA_ID);
        areaMap.put(MY, MALAYSIA_AREA_ID);
        areaMap.put(TW, TAIWAN_AREA_ID);
        String country = LocaleHelper.getInstance(context).getCountry();
        // For example, MY gives 2, TW gives 3, and TH, which is absent from the map, gives
        // ELSE_AREA_ID 0.
        return areaMap.containsKey(country) ? areaMap.get(country) : ELSE_AREA_ID;
    }

    public static String getLanguageCodeByDefaultContent(Context context) {
        SparseArrayCompat<String> defaultContentLanguageMap = new SparseArrayCompat<>();
        defaultContentLanguageMap.put(EN_ID, EN);
        defaultContentLanguageMap.put(ZH_HK_ID, ZH_HK);
        defaultContentLanguageMap.put(ZH_TW_ID, ZH_TW);
        // getLanguageCodeId returns only 0, 1 or 2, and each of these has an entry here. For
        // example, zh with TW gives zh-TW, and a non-Chinese language gives en.
        return defaultContentLanguageMap.get(BrandLocaleHelper.getLanguageCodeId(context), ELSE_AREA);
    }

    public static String getCountryCodeByDefaultContent(Context context) {
        SparseArrayCompat<String> defaultContentCountryMap = new SparseArrayCompat<>();
        defaultContentCountryMap.put(ELSE_AREA_ID, ELSE_AREA);
        defaultContentCountryMap.put(CHM_AREA_ID, CHM_AREA);
        defaultContentCountryMap.put(MALAYSIA_AREA_ID, MALAYSIA_AREA);
        defaultContentCountryMap.put(TAIWAN_AREA_ID, TAIWAN_AREA);
        // Every id getAreaId can return has an entry, so an unlisted country comes back as the
        // Else label through id 0.
        return defaultContentCountryMap.get(BrandLocaleHelper.getAreaId(context), ELSE_AREA);
    }

}
