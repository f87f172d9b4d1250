package com.tordera.brandapp.controllers.data;

import android.app.IntentService;
import android.content.Intent;

import com.tordera.brandapp.data.dao.AppRecordDAO;
import com.tordera.common.helpers.Trace;

/**
 * Removes the record rows the downloaded brand database no longer has, then the image files that
 * no record row uses.
 */
public class SQLiteService extends IntentService {

    private static final String TAG = SQLiteService.class.getSimpleName();

    public SQLiteService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        try {
            AppRecordDAO.deleteRecordNotInBrand(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        for (String imageName : AppRecordDAO.getNotUsedImageNameList(this)) {
            Trace.debug(TAG, "onHandleIntent => delete: " + imageName);
            deleteFile(imageName);
            AppRecordDAO.deleteImageExist(this, imageName);
        }
    }
}
