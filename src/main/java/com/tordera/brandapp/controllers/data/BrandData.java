package com.tordera.brandapp.controllers.data;

import android.app.Activity;
import android.content.Context;

import com.tordera.brandapp.data.dao.AppRecordDAO;
import com.tordera.common.Setting;

public class BrandData {

    /**
     * Saves the user's country code, then calls the listener.
     */
    public static void init(Activity activity, Setting.SettingListener listener) {
        Setting.saveCountryCode(activity, listener);
    }

    /**
     * Opens the record database, creating it on first use. Throws when it cannot be read.
     */
    public static void checkLocalBrandData(Context context) throws Exception {
        AppRecordDAO.getAllSerial(context);
    }

    /**
     * Checks the app version, then brings the brand data up to the server's, cleans up unused
     * images, refreshes the share url and registers for push messages.
     */
    public static void synchronize(Activity activity, ExecuteStateListener listener) {
        ProcessHandler processHandler = ProcessHandler.getInstance();
        processHandler.clearQueue();
        processHandler.addProcessObject(new AppVersionCheck(activity));
        processHandler.addProcessObject(new DataVersionWillBeUpdateCheck(activity));
        processHandler.addProcessObject(new BrandDataUpdate(activity));
        processHandler.addProcessObject(new NotUsePhotoDelete(activity));
        processHandler.addProcessObject(new MobileShareUrlGet(activity));
        processHandler.addProcessObject(new PushMessageRegister(activity));
        processHandler.execute(listener);
    }
}
