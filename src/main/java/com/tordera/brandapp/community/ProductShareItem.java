package com.tordera.brandapp.community;

import android.content.Context;
import android.graphics.Bitmap;

import com.tordera.brandapp.data.models.Product;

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
    Bitmap getImage(Context context) {
        return decodeImage(context, product.getPImgName());
    }
}
