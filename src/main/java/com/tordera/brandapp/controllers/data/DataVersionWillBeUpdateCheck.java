/*
 * Reads the content version the server reports and hands it back to the caller through
 * ProcessHandler. It also logs whether the local data will be updated. A version of 0 ends the
 * queue with an error result.
 */
package com.tordera.brandapp.controllers.data;

import android.content.Context;

import com.tordera.brandapp.helpers.BrandDataVersionHelper;
import com.tordera.common.helpers.Trace;

public class DataVersionWillBeUpdateCheck implements ProcessObject {

    private static final String TAG = DataVersionWillBeUpdateCheck.class.getSimpleName();

    private Context context;

    public DataVersionWillBeUpdateCheck(Context context) {
        this.context = context;
    }

    @Override
    public Result executeProcess(Updater updater) {
        BrandDataVersionHelper brandDataVersionHelper = BrandDataVersionHelper.getInstance();
        boolean dataVersionWillBeUpdate = brandDataVersionHelper.checkDataVersionWillBeUpdate(context);
        // The version comes from the helper's current content version, fetched after
        // checkDataVersionWillBeUpdate has run.
        int remoteVersion = brandDataVersionHelper.getCurrentContentVersion().getVersion();
        Trace.info(TAG, "remoteVersion: " + remoteVersion + ", dataVersionWillBeUpdate: " + dataVersionWillBeUpdate);
        if (remoteVersion == 0) {
            // Status 3 routes to onError, so no later object in the queue runs.
            return new Result(3, 1);
        } else {
            // Status 0 continues the queue. ProcessHandler gives this result to onReturnData first
            // whenever its data is non-null.
            return new Result(0, 7, remoteVersion);
        }
    }

}
