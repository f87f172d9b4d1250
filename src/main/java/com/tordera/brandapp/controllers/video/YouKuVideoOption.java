/*
 * A VideoOption for a Youku address: it stores the url as given and tags it with VideoOption.YOUKU
 * so callers can branch on the type.
 */
package com.tordera.brandapp.controllers.video;

public class YouKuVideoOption implements VideoOption {
    private final String videoUrl;

    public YouKuVideoOption(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    @Override
    public int getVideoType() {
        return VideoOption.YOUKU;
    }

    @Override
    public String getVideoUrl() {
        return videoUrl;
    }
}
