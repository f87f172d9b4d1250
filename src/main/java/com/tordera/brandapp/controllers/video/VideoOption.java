package com.tordera.brandapp.controllers.video;

public interface VideoOption {
    /**
     * These values must equal VideoPlayerActivity.YOUKU and YOUTUBE, which read the type sent in
     * the intent.
     */
    int YOUKU = 0;
    int YOUTUBE = 1;

    int getVideoType();

    String getVideoUrl();
}
