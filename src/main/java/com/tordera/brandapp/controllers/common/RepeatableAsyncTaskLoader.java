/*
 * Loader base whose onStartLoading always calls onPreLoad and forceLoad. Its deliverResult sends
 * failed results to onFailLoadData instead of delivering them.
 */
package com.tordera.brandapp.controllers.common;

import android.content.Context;

import androidx.loader.content.AsyncTaskLoader;

/**
 * Loads data again each time loading starts,
 * no matter whether the data has changed
 */
public abstract class RepeatableAsyncTaskLoader<D> extends AsyncTaskLoader<D> {
    private static String TAG = RepeatableAsyncTaskLoader.class.getSimpleName();

    public RepeatableAsyncTaskLoader(Context context) {
        super(context);
    }

    @Override
    protected void onStartLoading() {
        super.onStartLoading();
        onPreLoad();
        forceLoad();
    }

    protected void onPreLoad() {
    }

    @Override
    public void deliverResult(D dataSet) {
        // A failed result is never passed to super, so nothing is delivered for that load.
        if (isDataFail(dataSet))
            onFailLoadData();
        else
            super.deliverResult(dataSet);
    }

    /**
     * By default only null counts as a failure.
     */
    protected boolean isDataFail(D dataSet) {
        return dataSet == null;
    }

    protected void onFailLoadData() {
    }
}
