/*
 * Asks the brand server for the app version published for Android, and for the share link of the
 * current area and language. getMobileCodeVersion lets an IOException reach the caller, while
 * getMobileShareUrl catches everything and answers null.
 */
package com.tordera.brandapp.data.api;

import android.content.Context;

import com.google.gson.JsonObject;
import com.tordera.brandapp.data.models.MobileCodeVersion;

import java.io.IOException;

public class MobileApi {

    public static MobileCodeVersion getMobileCodeVersion() throws IOException {
        return HttpHelper.get(DataConstants.getServerUrl() + "api/mobile/code-version?platform=android", MobileCodeVersion.class);
    }

    /**
     * Null when the server cannot be asked.
     */
    public static String getMobileShareUrl(Context context) {
        try {
            JsonObject answer = HttpHelper.get(DataConstants.getServerUrl() + "api/mobile/share-url?" + HttpHelper.getAreaQuery(context), JsonObject.class);
            // A null answer, or one with no "url" member, makes this line throw. The catch then
            // turns that into a null result.
            return answer.get("url").getAsString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
