/*
 * Checks whether the installed app is older than the version the server reports, and maps the
 * answer onto ProcessHandler statuses. A lookup that throws gives an error result. A required
 * update also gives an error result, with a different code. Otherwise the queue moves on.
 */
package com.tordera.brandapp.controllers.data;

import android.content.Context;

import com.tordera.brandapp.data.api.MobileApi;
import com.tordera.brandapp.helpers.VersionHelper;

public class AppVersionCheck implements ProcessObject {

    private static final String TAG = AppVersionCheck.class.getSimpleName();
    private Context context;

    public AppVersionCheck(Context context) {
        this.context = context;
    }

    @Override
    public Result executeProcess(Updater updater) {
        // A Boolean rather than a boolean lets null stand for "could not check", kept apart from a
        // plain "no update needed".
        Boolean updateRequired = checkAppVersion();
        if (updateRequired == null) {
            // Status 3 makes ProcessHandler call onError, which stops the queue here.
            return new Result(3, 1);
        } else if (updateRequired) {
            return new Result(3, 2);
        }
        return new Result(0, 0);
    }

    /**
     * 比對APP版本
     *
     * @return 是否需要更新APP。
     */
    private Boolean checkAppVersion() {
        try {
            String localVersion = VersionHelper.getLocalVersion(context);
            String remoteVersion = MobileApi.getMobileCodeVersion().getCodeVersion();
            // Returns true only when the local version is not at least the remote one, i.e. an
            // update is needed.
            return !VersionHelper.isVersion1GreaterOrEqualsThenVersion2(localVersion, remoteVersion);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

}
