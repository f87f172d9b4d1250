/*
 * Process-wide state shared between screens. A lifecycle callback keeps a reference to the
 * MainActivity while it exists, so other screens can reach and finish it; the application also
 * holds the index of the series the product list opens at.
 */
package com.tordera.brandapp.controllers;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class MyApplication extends Application {

    private Activity mainActivity;
    /**
     * Kept in memory only, so a restarted process opens at index 0 again.
     */
    private int firstSeriesIndex = 0;

    @Override
    public void onCreate() {
        super.onCreate();
        // Keeps the live MainActivity, which AppStatus finishes from the other screens.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // A newly created MainActivity replaces any earlier one here, so only the newest
                // instance is held.
                if (activity instanceof MainActivity) {
                    setMainActivity(activity);
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Clearing only when the destroyed activity is the one held stops an older
                // instance's destruction from wiping a newer MainActivity, and clearing at all
                // avoids keeping a dead activity.
                if (activity == mainActivity) {
                    setMainActivity(null);
                }
            }
        });
    }

    public Activity getMainActivity() {
        return mainActivity;
    }

    public void setMainActivity(Activity mainActivity) {
        this.mainActivity = mainActivity;
    }

    /**
     * The series the product list opens at, chosen on the collection menu.
     */
    public int getFirstSeriesIndex() {
        return firstSeriesIndex;
    }

    public void setFirstSeriesIndex(int firstSeriesIndex) {
        this.firstSeriesIndex = firstSeriesIndex;
    }
}
