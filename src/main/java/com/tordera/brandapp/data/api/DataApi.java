/*
 * Fetches stock and content data from the brand server through HttpHelper.get. Each URL is built
 * from DataConstants.getServerUrl plus a path and a query string. Every exception is printed and
 * turned into a null return, so callers test for null instead of catching. The stock calls share
 * getStockQuery, which reads the saved distributor code and stock token from preferences. The
 * content calls take the area and language from the locale helper.
 */
package com.tordera.brandapp.data.api;

import android.content.Context;

import com.tordera.brandapp.data.models.Information;
import com.tordera.brandapp.data.models.StockProduct;
import com.tordera.brandapp.data.models.Store;
import com.tordera.brandapp.data.models.Video;
import com.tordera.brandapp.helpers.BrandLocaleHelper;
import com.tordera.common.helpers.PreferenceUtility;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Each call answers null when the server cannot be asked.
 */
public class DataApi {

    public static Information getInformation(Context context) {
        try {
            Information information = HttpHelper.get(DataConstants.getServerUrl() + "api/stock/information?lang="
                    + BrandLocaleHelper.getLanguageCodeByDefaultContent(context), Information.class);
            // An answer with no description counts as no information, so callers get null rather
            // than an empty object.
            return information == null || information.getDescription() == null ? null : information;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Video[] getVideoList(Context context) {
        try {
            return HttpHelper.get(DataConstants.getServerUrl() + "api/videos?" + HttpHelper.getAreaQuery(context), Video[].class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The stores of the distributor that Verify logged in.
     */
    public static Store[] getStores(Context context) {
        try {
            return HttpHelper.get(DataConstants.getServerUrl() + "api/stock/stores?" + getStockQuery(context), Store[].class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static StockProduct[] getStockProducts(Context context, Store store) {
        try {
            return HttpHelper.get(DataConstants.getServerUrl() + "api/stock/products?" + getStockQuery(context)
                    + "&store_id=" + store.getStore_id(), StockProduct[].class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String getStockQuery(Context context) throws UnsupportedEncodingException {
        // Both saved values are URL-encoded as UTF-8 so that characters such as '&' or '=' cannot
        // break the query. An unset preference falls back to the default passed here.
        return "distCode=" + URLEncoder.encode(PreferenceUtility.getSettingString(context, "DistCode", ""), "UTF-8")
                + "&token=" + URLEncoder.encode(PreferenceUtility.getSettingString(context, "Stock Token", ""), "UTF-8");
    }
}
