/*
 * Subclasses supply the background load. The final onStartLoading and deliverResult gate loading
 * on a success flag and send each outcome to optional hooks.
 */
package com.tordera.brandapp.controllers.common;

import android.content.Context;

import androidx.loader.content.AsyncTaskLoader;

/**
 * Perform Load Data One time
 * Once data has been delivered successfully, later starts do not load again
 */
public abstract class OnceAsyncTaskLoader<D> extends AsyncTaskLoader<D> {
    private static String TAG = OnceAsyncTaskLoader.class.getSimpleName();

    /**
     * Set only by a successful delivery. A failed result leaves it false, so the next start loads
     * again.
     */
    private boolean loaded = false;

    public OnceAsyncTaskLoader(Context context) {
        super(context);
    }

    @Override
    protected final void onStartLoading() {
        super.onStartLoading();
        // Once data has loaded, onDisableLoad runs instead, and nothing is loaded or delivered for
        // this start.
        if (loaded)
            onDisableLoad();
        else {
            onPreLoad();
            forceLoad();
        }
    }

    protected void onPreLoad() {
    }

    @Override
    public final void deliverResult(D dataSet) {
        if (isDataFail(dataSet))
            onFailLoadData();
        else {
            loaded = true;
            super.deliverResult(dataSet);
        }
    }

    /**
     * By default only null counts as a failure; subclasses can override this to reject other
     * results.
     */
    protected boolean isDataFail(D dataSet) {
        return dataSet == null;
    }

    protected void onFailLoadData() {
    }

    protected void onDisableLoad() {
    }
}
