package com.tordera.brandapp.community;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.tordera.brandapp.data.models.Product;
import com.tordera.common.helpers.Trace;

import java.io.FileNotFoundException;

/**
 * A product: its name, description and the photo downloaded into the app's files. Other apps cannot
 * read that file, so it is copied into the shared pictures, which needs storage permission.
 */
public class ProductShareItem extends ShareItem {
    private static final String TAG = ProductShareItem.class.getSimpleName();

    private final Product product;

    public ProductShareItem(Product product) {
        super(product.getPName(), product.getPDesc());
        this.product = product;
    }

    @Override
    public boolean isNeedStoragePermission() {
        return true;
    }

    @Override
    public Uri getImageUri(Context context) {
        try {
            String uri = MediaStore.Images.Media.insertImage(context.getContentResolver(),
                    context.getFileStreamPath(product.getPImgName()).getAbsolutePath(), getTitle(), getText());
            return uri == null ? null : Uri.parse(uri);
        } catch (FileNotFoundException e) {
            Trace.debug(TAG, "getImageUri => e:" + e);
            return null;
        }
    }

    @Override
    public Bitmap getThumbImage(Context context) {
        return decodeThumbImage(context.getFileStreamPath(product.getPImgName()));
    }
}
