/*
 * Fetches the information record off the main thread and caches it in the shared StockHolder
 * before returning it, so callers can read either the task result or the holder.
 */
package com.tordera.brandapp.controllers.stock;

import android.content.Context;
import android.os.AsyncTask;

import com.tordera.brandapp.data.api.DataApi;
import com.tordera.brandapp.data.models.Information;
import com.tordera.brandapp.models.StockHolder;

public class InformationGetAsyncTask extends AsyncTask<Void, Void, Information> {

    private Context context = null;

    public InformationGetAsyncTask(Context context) {
        super();
        this.context = context;
    }

    @Override
    protected Information doInBackground(Void... params) {
        Information information = DataApi.getInformation(context);

        // A null result leaves the cached information untouched.
        if (information == null) {
            return null;
        }

        StockHolder.getInstance().setInformation(information);

        return information;
    }

}
