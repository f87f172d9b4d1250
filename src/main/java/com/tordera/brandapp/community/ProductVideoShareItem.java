package com.tordera.brandapp.community;

import android.content.Context;
import android.graphics.Bitmap;

import com.tordera.brandapp.data.models.ProductVideo;

/**
 * A product's video: its title, its Youku and YouTube addresses and its downloaded still, copied
 * into the shared pictures like a product's photo, which needs storage permission.
 */
public class ProductVideoShareItem extends ShareItem {
    private final ProductVideo productVideo;

    public ProductVideoShareItem(ProductVideo productVideo) {
        super(productVideo.getPvTitle(), joinVideoUrls(productVideo.getPvYoukuUrl(), productVideo.getPvYoutubeUrl()));
        this.productVideo = productVideo;
    }

    private static String joinVideoUrls(String youkuUrl, String youtubeUrl) {
        if (youkuUrl == null || youkuUrl.length() == 0)
            return youtubeUrl;
        if (youtubeUrl == null || youtubeUrl.length() == 0)
            return youkuUrl;
        return youkuUrl + "\n" + youtubeUrl;
    }

    @Override
    Bitmap getImage(Context context) {
        return decodeImage(context, productVideo.getPvImageName());
    }
}
