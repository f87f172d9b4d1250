/*
 * Fetches a share URL from the server and stores it as a preference. It always reports success so
 * the queue continues.
 */
package com.tordera.brandapp.controllers.data;

import android.content.Context;

import com.tordera.brandapp.data.api.MobileApi;
import com.tordera.common.helpers.PreferenceUtility;

public class MobileShareUrlGet implements ProcessObject {

    private final Context context;

    public MobileShareUrlGet(Context context) {
        this.context = context;
    }

    @Override
    public Result executeProcess(Updater updater) {
        String mobileShareUrl = MobileApi.getMobileShareUrl(context);
        // Null or empty answers are not saved, so any value stored earlier is kept.
        if(mobileShareUrl != null && !"".equals(mobileShareUrl)) {
            PreferenceUtility.saveSettingValue(context, "Mobile Share Url", mobileShareUrl);
        }
        return new Result(0, 0);
    }
}
