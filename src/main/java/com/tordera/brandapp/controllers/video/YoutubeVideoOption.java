/*
 * A VideoOption for a YouTube address: it stores the url as given and tags it with
 * VideoOption.YOUTUBE so callers can branch on the type.
 */
package com.tordera.brandapp.controllers.video;

public class YoutubeVideoOption implements VideoOption {
    private final String videoUrl;

    public YoutubeVideoOption(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    @Override
    public int getVideoType() {
        return VideoOption.YOUTUBE;
    }

    @Override
    public String getVideoUrl() {
        return videoUrl;
    }
}
