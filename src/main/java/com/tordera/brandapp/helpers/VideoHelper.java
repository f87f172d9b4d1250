package com.tordera.brandapp.helpers;

import android.content.Context;
import android.text.TextUtils;

import com.tordera.brandapp.controllers.video.VideoOption;
import com.tordera.brandapp.controllers.video.YouKuVideoOption;
import com.tordera.brandapp.controllers.video.YoutubeVideoOption;
import com.tordera.brandapp.data.models.ProductVideo;
import com.tordera.brandapp.data.models.Video;

/**
 * Picks the link to play. Null means both links exist, and the caller lets the user choose in
 * DialogHelper.showVideoTypeSelectDialog.
 */
public class VideoHelper {

    private static final String TAG = VideoHelper.class.getSimpleName();

    public static VideoOption getProductVideoPlayLink(Context context, ProductVideo productVideo) {
        return getVideoOption(productVideo.getPvYoukuUrl(), productVideo.getPvYoutubeUrl());
    }

    public static VideoOption getVideoPlayLink(Context context, Video video) {
        // video_url is the Youku link and video_url_other the YouTube link, as in DialogHelper.
        return getVideoOption(video.getVideo_url(), video.getVideo_url_other());
    }

    private static VideoOption getVideoOption(String youkuUrl, String youtubeUrl) {
        boolean hasYouku = !TextUtils.isEmpty(youkuUrl);
        boolean hasYoutube = !TextUtils.isEmpty(youtubeUrl);
        if (hasYouku && hasYoutube) {
            return null;
        }
        if (hasYoutube) {
            return new YoutubeVideoOption(youtubeUrl);
        }
        // Youku only, or no link at all: an empty url makes PlayVideoOperationItem show
        // video_error_can_not_play.
        return new YouKuVideoOption(hasYouku ? youkuUrl : "");
    }
}
