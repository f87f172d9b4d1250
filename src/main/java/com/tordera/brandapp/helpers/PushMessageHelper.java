/*
 * Keeps the user's push decision in preferences and registers a push token with the server. The
 * decision has three readings: absent, 1 or 0, and the two readers use different defaults to tell
 * "not asked yet" apart from "does not want push". Registration posts the token with the area and
 * language of the default content and the app's version code, and reads the server's boolean
 * answer.
 */
package com.tordera.brandapp.helpers;

import android.content.Context;

import com.google.gson.JsonObject;
import com.tordera.brandapp.BuildConfig;
import com.tordera.brandapp.data.api.DataConstants;
import com.tordera.brandapp.data.api.HttpHelper;
import com.tordera.common.helpers.PreferenceUtility;

import java.io.IOException;

/**
 * The user's push message decision is saved as 1 (wants push) or 0; it is absent until asked.
 */
public class PushMessageHelper {

    private static final String PUSH_MESSAGE_DECISION = "Push Message Decision";

    public static boolean isExistPushMessageDecision(Context context) {
        // Only 1 or 0 are ever saved, so the default -1 can come back only when nothing was saved.
        return PreferenceUtility.getSettingInteger(context, PUSH_MESSAGE_DECISION, -1) != -1;
    }

    public static void savePushMessageDecision(Context context, boolean wantsPush) {
        PreferenceUtility.saveSettingValue(context, PUSH_MESSAGE_DECISION, wantsPush ? 1 : 0);
    }

    public static boolean isHavePushMessage(Context context) {
        // The default 0 makes a user who was never asked count as not wanting push.
        return PreferenceUtility.getSettingInteger(context, PUSH_MESSAGE_DECISION, 0) == 1;
    }

    /**
     * @return whether the server accepted the token.
     */
    public static boolean registerIdToServer(Context context, String token) throws IOException {
        JsonObject body = new JsonObject();
        body.addProperty("token", token);
        body.addProperty("platform", "android");
        body.addProperty("area", BrandLocaleHelper.getCountryCodeByDefaultContent(context));
        body.addProperty("lang", BrandLocaleHelper.getLanguageCodeByDefaultContent(context));
        body.addProperty("versionCode", BuildConfig.VERSION_CODE);
        // Throws IOException from the call; the answer is expected to be a JSON object with a
        // boolean "result".
        JsonObject answer = HttpHelper.post(DataConstants.getServerUrl() + "api/push/register", body, JsonObject.class);
        // JsonObject.get gives null for a missing "result", so an answer without it ends in a
        // NullPointerException here.
        return answer.get("result").getAsBoolean();
    }
}
