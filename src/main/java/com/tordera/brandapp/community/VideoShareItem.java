package com.tordera.brandapp.community;

import android.content.Context;
import android.graphics.Bitmap;

import com.tordera.brandapp.data.models.Video;
import com.tordera.brandapp.modules.ImageLoader;

/**
 * A video of the video list: its title, description and thumbnail address, and the thumbnail the
 * row shows, copied into the shared pictures (storage permission); without it the share goes on.
 */
public class VideoShareItem extends ShareItem {
    private final String imageUrl;

    public VideoShareItem(Video video) {
        super(video.getVideo_title(), video.getVideo_description());
        imageUrl = video.getVideo_img_url();
    }

    @Override
    public String getImageUrl() {
        return imageUrl;
    }

    @Override
    Bitmap getImage(Context context) {
        return ImageLoader.getInstance(context).getBitmap(imageUrl);
    }
}
