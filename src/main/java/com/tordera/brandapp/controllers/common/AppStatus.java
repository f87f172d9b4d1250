/*
 * Keeps one shared record for the whole process that decides, when an activity pauses, whether the
 * user has left the app and every screen should close. Activities report leave hints and their own
 * activity launches into it. checkFinishStatus combines those flags at pause time, and init clears
 * them again on resume.
 */
package com.tordera.brandapp.controllers.common;

import android.app.Activity;

import com.tordera.brandapp.controllers.MainActivity;
import com.tordera.brandapp.controllers.MyApplication;

public class AppStatus {
    private static final String TAG = AppStatus.class.getSimpleName();
    private static AppStatus instance = null;

    /**
     * Creates the single shared instance on the first call and returns it from then on.
     */
    public static AppStatus getInstance() {
        if (AppStatus.instance == null) {
            synchronized (AppStatus.class) {
                AppStatus.instance = new AppStatus();
            }
        }
        return AppStatus.instance;
    }

    private boolean userLeave;
    private boolean intent;
    private boolean notRestartApp;

    private AppStatus() {
    }

    public void init() {
        userLeave = false;
        intent = false;
    }

    /**
     * Finishes only when a leave hint arrived with no launch of the app's own and no notRestartApp
     * request. Otherwise notRestartApp is cleared, so that request covers one pause only. An
     * activity other than MainActivity also finishes the main activity held by the application.
     */
    public void checkFinishStatus(Activity activity) {
        if (!isFinish()) {
            notRestartApp = false;
            return;
        }

        activity.finish();

        if ((activity instanceof MainActivity)) return;
        ((MyApplication)activity.getApplication()).getMainActivity().finish();
    }

    private boolean isFinish() {
        return userLeave && !intent && !notRestartApp;
    }

    public void leave() {
        userLeave = true;
    }

    public void intent() {
        intent = true;
    }

    public void notRestartApp() {
        notRestartApp = true;
    }
}
