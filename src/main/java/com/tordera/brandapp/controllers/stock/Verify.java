package com.tordera.brandapp.controllers.stock;

import android.content.Context;
import android.os.AsyncTask;

import com.google.gson.JsonObject;
import com.tordera.brandapp.data.api.DataConstants;
import com.tordera.brandapp.data.api.HttpHelper;
import com.tordera.common.helpers.PreferenceUtility;

import java.io.IOException;

/**
 * Logs a distributor in at the server. On success the distributor code and the token that
 * DataApi's stock calls send are saved.
 */
public class Verify {

    public interface VerifyListener {
        void onVerifySuccess();

        /**
         * @param type 1 server unreachable, 3 id not found, 4 wrong password, any other a server error.
         */
        void onVerifyFail(int type);

        void onVerifyError(Exception e);
    }

    /**
     * Asks the server off the main thread and answers the listener on it.
     */
    public static void verifyDistCode(final Context context, final String userId, final String password, final VerifyListener listener) {
        new AsyncTask<Void, Void, Integer>() {
            private Exception exception;

            @Override
            protected Integer doInBackground(Void... params) {
                try {
                    JsonObject body = new JsonObject();
                    body.addProperty("distCode", userId);
                    body.addProperty("password", password);
                    JsonObject answer;
                    try {
                        answer = HttpHelper.post(DataConstants.getServerUrl() + "api/stock/verify", body, JsonObject.class);
                    } catch (IOException e) {
                        e.printStackTrace();
                        return 1;
                    }
                    int code = answer.get("code").getAsInt();
                    if (code == 0) {
                        PreferenceUtility.saveSettingValue(context, "DistCode", userId);
                        PreferenceUtility.saveSettingValue(context, "Stock Token", answer.get("token").getAsString());
                    }
                    return code;
                } catch (Exception e) {
                    exception = e;
                    return null;
                }
            }

            @Override
            protected void onPostExecute(Integer code) {
                if (exception != null) {
                    listener.onVerifyError(exception);
                } else if (code == 0) {
                    listener.onVerifySuccess();
                } else {
                    listener.onVerifyFail(code);
                }
            }
        }.execute();
    }
}
