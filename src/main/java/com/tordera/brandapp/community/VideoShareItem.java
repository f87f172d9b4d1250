package com.tordera.brandapp.community;

import com.tordera.brandapp.data.models.Video;

/**
 * A video of the video list: its title, description and thumbnail address.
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
}
