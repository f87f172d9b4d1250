/*
 * Keeps the user's favorite products as a JSON tree of group id to product id to flags, saved as
 * one string in app preferences. One shared instance is created from the first Context passed in
 * and parses the stored string once; each change then rewrites the whole tree back. Toggling and
 * removal edit the tree, updateDataSet turns it into parallel series and product lists through
 * AppRecordDAO for the list adapter, and synchronize prunes entries the DAO no longer finds. Group
 * objects left empty by removals stay in the tree until synchronize drops them, and getSeriesList
 * skips them in the meantime.
 */
package com.tordera.brandapp.controllers.favorite;

import android.annotation.SuppressLint;
import android.content.Context;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tordera.brandapp.data.dao.AppRecordDAO;
import com.tordera.brandapp.data.models.Product;
import com.tordera.brandapp.data.models.ProductSeriesGroup;
import com.tordera.common.helpers.PreferenceUtility;
import com.tordera.common.helpers.Trace;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/*
 * JSON Data Format
 * {
 *   "GID":
 *   {
 *     "PID":
 *     {
 *       "Favorite":false
 *     }
 *   }
 * }
 */
public class FavoriteHolder {
    private static final String TAG = FavoriteHolder.class.getSimpleName();
    /**
     * Preference key under which the whole JSON tree is saved.
     */
    private static final String FAVORITE_LIST = "Favorite List";
    /**
     * Flag stored inside each product entry; an entry that is present with true means favorite.
     */
    private static final String FAVORITE_KEY = "Favorite";

    private final Context context;

    @SuppressLint("StaticFieldLeak")
    private static FavoriteHolder instance;

    /**
     * In-memory tree that all reads use; it is written to preferences after each change.
     */
    private JsonObject root;

    /**
     * Later calls return the same instance and ignore their Context argument.
     */
    public static FavoriteHolder getInstance(Context context) {
        if (instance == null) {
            instance = new FavoriteHolder(context);
        }

        return instance;
    }

    private FavoriteHolder(Context context) {
        this.context = context;

        String value = PreferenceUtility.getSettingString(context, FAVORITE_LIST);
        try {
            // Any parse error, or a result that is not a JSON object, drops into the catch and
            // starts from an empty tree.
            root = (JsonObject) new JsonParser().parse(value);
        } catch (Exception exception) {
            exception.printStackTrace();
            root = new JsonObject();
        }

        Trace.debug(TAG, "FavoriteHolder => " + root.toString());
    }

    public void switchProductFavorite(Product product) {
        final String GID = String.valueOf(product.getGID());
        // Ids are stored as string keys; for example, GID 3 and PID 17 live at root["3"]["17"].
        JsonObject PIDList = root.getAsJsonObject(GID);
        if (PIDList == null) {
            PIDList = new JsonObject();
            root.add(GID, PIDList);
        }

        final String PID = String.valueOf(product.getPID());
        JsonObject propertyValues = PIDList.getAsJsonObject(PID);
        // An absent entry means not a favorite, so this branch adds it with the flag true; a
        // present entry is taken out instead. Calling twice therefore restores the tree, except
        // that an empty group object may remain.
        if (propertyValues == null) {
            propertyValues = new JsonObject();
            propertyValues.addProperty(FAVORITE_KEY, true);
            PIDList.add(PID, propertyValues);
        } else {
            // The flag is set to false before removal, but the entry then leaves the tree, so only
            // its absence is persisted.
            propertyValues.addProperty(FAVORITE_KEY, false);
            PIDList.remove(PID);
        }

        Trace.debug(TAG, "switchProductFavorite => " + root.toString());
        PreferenceUtility.saveSettingValue(context, FAVORITE_LIST, root.toString());
    }

    public boolean isFavorite(Product product) {
        String GID = String.valueOf(product.getGID());
        JsonObject PIDList = root.getAsJsonObject(GID);
        if (PIDList == null) {
            return false;
        }

        String PID = String.valueOf(product.getPID());
        JsonObject propertyValues = PIDList.getAsJsonObject(PID);
        if (propertyValues == null) {
            return false;
        }

        // The element's JSON text, "true" or "false", is parsed back into a boolean.
        return Boolean.parseBoolean(propertyValues.get(FAVORITE_KEY).toString());
    }

    /**
     * Performs the same removal as the off branch of switchProductFavorite, but does nothing when
     * the product is not stored, so it never adds an entry.
     */
    void removeProductFavorite(Product product) {
        String GID = String.valueOf(product.getGID());
        JsonObject PIDList = root.getAsJsonObject(GID);
        if (PIDList == null) {
            return;
        }

        String PID = String.valueOf(product.getPID());
        JsonObject propertyValues = PIDList.getAsJsonObject(PID);
        if (propertyValues == null) {
            return;
        }

        propertyValues.addProperty(FAVORITE_KEY, false);
        PIDList.remove(PID);

        Trace.debug(TAG, "removeProductFavorite => " + root.toString());
        PreferenceUtility.saveSettingValue(context, FAVORITE_LIST, root.toString());
    }

    /**
     * seriesList and productLists stay index-aligned: the product list at position i belongs to
     * the series at position i, which the adapter's sections rely on.
     */
    List<List<Product>> updateDataSet(FavoriteListFragment.FavoriteAdapter favoriteAdapter) {
        final List<ProductSeriesGroup> seriesList = getSeriesList();
        final List<List<Product>> productLists = new ArrayList<>();
        // Iterates over a copy so that dropping a series from seriesList inside the loop does not
        // disturb the iteration.
        for( final ProductSeriesGroup series : new ArrayList<>(seriesList)) {
            final Integer GID = series.getGID();
            try {
                final JsonObject PIDList = (JsonObject) root.get(String.valueOf(GID));
                // If the series has no object in the tree, PIDList is null and this throws; the
                // catch then drops the series so it gets no product list.
                Trace.debug(TAG, "updateDataSet => gid:" + GID + ", " + PIDList.toString());
                List<Product> productList = getProductList(GID, PIDList);
                productLists.add(productList);
            } catch (Exception exception) {
                exception.printStackTrace();
                // Removing the series keeps both lists the same length when its products cannot be
                // built.
                seriesList.remove(series);
            }
        }

        // Hands both lists to the adapter; the returned product lists are the same ones the
        // adapter received.
        favoriteAdapter.updateDataSet(seriesList, productLists);

        return productLists;
    }

    private List<Product> getProductList(Integer GID, JsonObject PIDList) {
        final Set<Map.Entry<String, JsonElement>> entries = PIDList.entrySet();
        final List<Integer> productIds = new ArrayList<>();
        for(final Map.Entry<String, JsonElement> entry : entries) {
            final String key = entry.getKey();
            try {
                // Keys that are not integers are logged and skipped, so they never reach the DAO.
                final Integer PID = Integer.parseInt(key);
                productIds.add(PID);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }

        return AppRecordDAO.getProductList(context, GID, productIds.toArray(new Integer[productIds.size()]));
    }

    private List<ProductSeriesGroup> getSeriesList() {
        final Set<Map.Entry<String, JsonElement>> entries = root.entrySet();
        final List<Integer> seriesIds = new ArrayList<>();
        for(final Map.Entry<String, JsonElement> entry : entries) {
            final String key = entry.getKey();
            try {
                // Values that are not JSON objects fail this cast and are skipped by the catch.
                final JsonObject PIDList = (JsonObject) entry.getValue();
                Trace.debug(TAG, "getSeriesList => key:" + key + ", " + PIDList.toString() + ", size:" + PIDList.size());
                // 檢查是否有紀錄，避免有鑑賞組別卻無產品
                if (PIDList.size() == 0) continue;
                final Integer GID = Integer.parseInt(key);
                seriesIds.add(GID);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }

        return AppRecordDAO.getSeriesList(context, seriesIds.toArray(new Integer[seriesIds.size()]));
    }

    /**
     * Walks the tree through its iterator so groups can be removed during the loop. A group is
     * removed when its series is no longer found, when its key cannot be parsed, or when
     * checkProduct leaves it empty. The pruned tree is then saved.
     */
    public void synchronize() {
        final Iterator<Map.Entry<String, JsonElement>> iterator = root.entrySet().iterator();
        for(;iterator.hasNext();) {
            final Map.Entry<String, JsonElement> entry = iterator.next();
            Trace.debug(TAG, "synchronize => key:" + entry.getKey() + ", value:" + entry.getValue());
            String key = entry.getKey();
            try {
                ProductSeriesGroup series = AppRecordDAO.getSerialDetailBySerialID(context, Integer.parseInt(key));
                if (series == null) {
                    iterator.remove();
                } else {
                    JsonObject PIDList = (JsonObject) entry.getValue();
                    // Product pruning runs before the size check, so a group whose products have
                    // all disappeared is removed in the same pass.
                    checkProduct(PIDList);
                    if (PIDList.size() == 0) {
                        iterator.remove();
                    }
                }
            } catch (Exception exception) {
                exception.printStackTrace();
                iterator.remove();
            }
        }

        Trace.debug(TAG, "synchronize => " + root.toString());
        PreferenceUtility.saveSettingValue(context, FAVORITE_LIST, root.toString());
    }

    /**
     * Removes product entries that the DAO no longer finds or whose keys are not integers, editing
     * the group object in place through the iterator.
     */
    private void checkProduct(JsonObject PIDList) {
        final Iterator<Map.Entry<String, JsonElement>> iterator = PIDList.entrySet().iterator();
        for (;iterator.hasNext();) {
            final Map.Entry<String, JsonElement> entry = iterator.next();
            Trace.debug(TAG, "checkProduct => key:" + entry.getKey() + ", value:" + entry.getValue());
            String key = entry.getKey();
            try {
                Product product = AppRecordDAO.getProductDetailByProductID(context, Integer.parseInt(key));
                if (product == null) {
                    iterator.remove();
                }
            } catch (Exception exception) {
                exception.printStackTrace();
                iterator.remove();
            }
        }
    }
}
