package com.tordera.brandapp.controllers.pushmessage;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.tordera.brandapp.helpers.PushMessageHelper;
import com.tordera.common.helpers.PreferenceUtility;
import com.tordera.common.helpers.Trace;

/**
 * Keeps the stored registration token paired with the app versionCode it was registered under. A
 * stored token is only reported while both still match.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    public static final String TAG = MyFirebaseMessagingService.class.getSimpleName();
    public static final String SENDER_ID = "YOUR_SENDER_ID";
    private static final String PROPERTY_REG_TOKEN = "registration_token";
    private static final String PROPERTY_APP_VERSION = "appVersion";

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        Trace.debug(TAG, "onNewToken => token: " + token);

        // Until the user has made a push message decision, a new token is neither registered nor
        // deleted.
        if (!PushMessageHelper.isExistPushMessageDecision(this)) {
            return;
        }

        // Failures are only logged, so the token callback never propagates an exception.
        try {

            if (PushMessageHelper.isHavePushMessage(this)) {
                registerAndStore(this, token);
            } else {
                // The user does not want push messages, so drop the instance id.
                FirebaseInstanceId.getInstance().deleteInstanceId();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns "" when no token is stored or the app version changed since storing, so callers
     * treat both cases as not registered.
     */
    public static String getRegistrationToken(Context context) throws Exception {
        String registrationId = PreferenceUtility.getSettingString(context, PROPERTY_REG_TOKEN, "");
        if (registrationId.isEmpty()) {
            return "";
        }

        // Check if app was updated; if so, it must clear the regToken
        // since the existing regToken is not guaranteed to work with the new app version.
        if (!isVersionCodeTheSame(context)) {
            return "";
        }

        return registrationId;
    }

    /**
     * @return Application's {@code versionCode} from the {@code PackageManager}.
     */
    private static int getAppVersionCode(Context context) throws Exception {
        Context appContext = context.getApplicationContext();
        try {
            PackageInfo packageInfo = appContext.getPackageManager()
                    .getPackageInfo(appContext.getPackageName(), 0);
            return packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // should never happen
            throw new RuntimeException("Could not get package name: " + e);
        }
    }

    /**
     * Registers the regToken with the server.
     * <p>
     * <p>Stores the regToken in the application's settings when the server accepts it.
     */
    public static boolean registerAndStore(Context context, String regToken) throws Exception {

        try {
            Trace.debug(TAG, "register regToken: " + regToken);

            // An empty token returns false without contacting the server. A null token throws here
            // and is rethrown below.
            if (regToken.isEmpty()) {
                return false;
            }

            boolean result = PushMessageHelper.registerIdToServer(context, regToken);
            Trace.debug(TAG, "onReceiveRegisterResult => result: " + result);

            if (!result) {
                return false;
            }

            // Persist the regToken - that's how we know the client and server are in sync.
            storeRegistrationToken(context, regToken);
        } catch (Exception e) {
            // Logged and rethrown so callers still see the failure.
            e.printStackTrace();
            throw e;
        }

        return true;
    }

    /**
     * Stores the regToken in the application's settings.
     *
     * @param context application's context.
     * @param regToken the regToken.
     */
    private static void storeRegistrationToken(Context context, String regToken)
            throws Exception {
        Trace.debug(TAG, "storeRegistrationToken: " + regToken);

        // Save the regToken together with the app version it was registered on.
        int appVersion = getAppVersionCode(context);
        Trace.info(TAG, "Saving regToken on app version " + appVersion);

        // The version code is read before either setting is written, so a failure there leaves
        // both stored values unchanged.
        PreferenceUtility.saveSettingValue(context, PROPERTY_REG_TOKEN, regToken);
        PreferenceUtility.saveSettingValue(context, PROPERTY_APP_VERSION, appVersion);
    }

    public static boolean isVersionCodeTheSame(Context context) throws Exception {
        // The Integer.MIN_VALUE default makes a never-stored version compare unequal to the
        // current one.
        int registeredVersion = PreferenceUtility.getSettingInteger(context, PROPERTY_APP_VERSION, Integer.MIN_VALUE);
        int currentVersion = getAppVersionCode(context);
        Trace.debug(TAG, "registeredVersion: " + registeredVersion + ", currentVersion: " + currentVersion);
        if (registeredVersion != currentVersion) {
            return false;
        } else {
            return true;
        }
    }
}
