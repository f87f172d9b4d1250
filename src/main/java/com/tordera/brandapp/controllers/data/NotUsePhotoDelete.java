/*
 * Starts SQLiteService from the activity and reports success right away, without waiting for the
 * service.
 */
package com.tordera.brandapp.controllers.data;

import android.app.Activity;
import android.content.Intent;

public class NotUsePhotoDelete implements ProcessObject {

    private final Activity activity;

    public NotUsePhotoDelete(Activity activity) {
        this.activity = activity;
    }

    @Override
    public Result executeProcess(Updater updater) {
        Intent intent = new Intent();
        intent.setClass(activity, SQLiteService.class);
        activity.startService(intent);
        return new Result(0, 0);
    }
}
