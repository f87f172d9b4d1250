package com.tordera.brandapp.helpers;

import android.content.Context;

import com.tordera.brandapp.data.api.HttpHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class BrandFileHelper {

    private static final String BRAND_SQLITE = "brand.sqlite";

    /**
     * The downloaded brand database.
     */
    public static File getSQLiteFile(Context context) {
        return context.getDatabasePath(BRAND_SQLITE);
    }

    /**
     * Downloads the database of the current content version beside the old one, then replaces it,
     * so a failed download leaves the old database whole.
     */
    public static void downloadSQLite(Context context) throws IOException {
        String sqliteUrl = BrandDataVersionHelper.getInstance().getCurrentContentVersion().getSqliteUrl();
        File sqliteFile = getSQLiteFile(context);
        File downloadFile = new File(sqliteFile.getPath() + ".download");
        sqliteFile.getParentFile().mkdirs();
        byte[] bytes = HttpHelper.getBytes(sqliteUrl);
        OutputStream outputStream = new FileOutputStream(downloadFile);
        try {
            outputStream.write(bytes);
        } finally {
            outputStream.close();
        }
        if (!downloadFile.renameTo(sqliteFile)) {
            throw new IOException("Rename Fail: " + sqliteFile);
        }
    }

    /**
     * Saves the image in the app's files directory under fileName.
     */
    public static void downloadImage(Context context, String fileName, String url) throws IOException {
        byte[] bytes = HttpHelper.getBytes(url);
        OutputStream outputStream = context.openFileOutput(fileName, Context.MODE_PRIVATE);
        try {
            outputStream.write(bytes);
        } finally {
            outputStream.close();
        }
    }
}
