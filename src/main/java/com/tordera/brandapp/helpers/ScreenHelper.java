/*
 * Holds one process-wide screen-dim wake lock, acquired and released through synchronized methods
 * so separate screens can share it, and hides the soft keyboard from the focused view.
 */
package com.tordera.brandapp.helpers;

import android.app.Activity;
import android.content.Context;
import android.os.PowerManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class ScreenHelper {

    private static final String TAG = ScreenHelper.class.getSimpleName();

    /**
     * One lock for the process: it is taken on one screen and let go on another.
     */
    private static PowerManager.WakeLock wakeLock;

    @SuppressWarnings("deprecation")
    public static synchronized void acquireWakeLock(Context context) {
        // Wake locks are reference counted by default, so this early return keeps repeated calls
        // from needing more than one release.
        if (wakeLock != null && wakeLock.isHeld()) {
            return;
        }
        // The application context keeps the lock's PowerManager from being tied to a single
        // activity.
        PowerManager powerManager = (PowerManager) context.getApplicationContext().getSystemService(Context.POWER_SERVICE);
        wakeLock = powerManager.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "brandapp:" + TAG);
        wakeLock.acquire();
    }

    public static synchronized void releaseWakeLock(Context context) {
        // Releasing a reference-counted lock that is not held throws, so release happens only
        // while held.
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
    }

    public static void hideInputMethodManager(Activity activity) {
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        // Without a focused view there is no window token to close the keyboard from.
        if (view == null) {
            return;
        }
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
