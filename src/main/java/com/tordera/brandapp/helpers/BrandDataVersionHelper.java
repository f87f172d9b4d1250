package com.tordera.brandapp.helpers;

import android.content.Context;

import com.tordera.brandapp.data.api.DataConstants;
import com.tordera.brandapp.data.api.HttpHelper;
import com.tordera.brandapp.data.models.ContentVersion;
import com.tordera.common.helpers.PreferenceUtility;

/**
 * Keeps the content version last fetched from the server and the version of the downloaded
 * database.
 */
public class BrandDataVersionHelper {

    private static final String LOCAL_DATA_VERSION = "Brand Data Version";

    private static BrandDataVersionHelper instance;

    private ContentVersion currentContentVersion = new ContentVersion();

    public static synchronized BrandDataVersionHelper getInstance() {
        if (instance == null) {
            instance = new BrandDataVersionHelper();
        }
        return instance;
    }

    /**
     * Fetches the server's content version. True when it is newer than the downloaded database or
     * there is no downloaded database; a failed fetch leaves version 0 and gives false.
     */
    public boolean checkDataVersionWillBeUpdate(Context context) {
        ContentVersion contentVersion = null;
        try {
            contentVersion = HttpHelper.get(DataConstants.getServerUrl() + "api/content/version?" + HttpHelper.getAreaQuery(context), ContentVersion.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (contentVersion == null || contentVersion.getVersion() == 0) {
            currentContentVersion = new ContentVersion();
            return false;
        }
        currentContentVersion = contentVersion;
        int localVersion = PreferenceUtility.getSettingInteger(context, LOCAL_DATA_VERSION, 0);
        return contentVersion.getVersion() > localVersion || !BrandFileHelper.getSQLiteFile(context).exists();
    }

    public ContentVersion getCurrentContentVersion() {
        return currentContentVersion;
    }

    /**
     * Records the fetched version as the one the downloaded database has.
     */
    public void updateLocalDataVersion(Context context) {
        PreferenceUtility.saveSettingValue(context, LOCAL_DATA_VERSION, currentContentVersion.getVersion());
    }

    /**
     * The image name is appended to this prefix.
     */
    public String getRemoteImageDownloadUrl() {
        return currentContentVersion.getImageUrl();
    }
}
