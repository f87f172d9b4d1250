/*
 * Turns a chosen video option into playback. Both execute overloads are reached when an option
 * calls back into this item, and both forward to the shared static playVideo. playVideo either
 * shows a "can not play" alert or opens VideoPlayerActivity with the video type and URL packed
 * into the intent extras. The video list calls the static entry point directly, without going
 * through the option objects.
 */
package com.tordera.brandapp.controllers.video;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tordera.brandapp.R;
import com.tordera.brandapp.helpers.DialogHelper;

public class PlayVideoOperationItem implements VideoOperationItem {
    ///////////////////////////////////////////////////////////////////////////
    // private variables
    ///////////////////////////////////////////////////////////////////////////
    private final Activity activity;

    ///////////////////////////////////////////////////////////////////////////
    // public constructors
    ///////////////////////////////////////////////////////////////////////////
    public PlayVideoOperationItem(Activity activity) {
        this.activity = activity;
    }

    ///////////////////////////////////////////////////////////////////////////
    // override public methods => implements VideoOperationItem
    ///////////////////////////////////////////////////////////////////////////
    @Override
    public void execute(YoutubeVideoOperationOption youtubeVideoOperationOption) {
        playVideo(activity, youtubeVideoOperationOption);
    }

    @Override
    public void execute(YouKuVideoOperationOption youkuVideoOperationOption) {
        playVideo(activity, youkuVideoOperationOption);
    }

    ///////////////////////////////////////////////////////////////////////////
    // public methods
    ///////////////////////////////////////////////////////////////////////////
    public static void playVideo(Activity activity, VideoOption option) {
        String videoUrl = option.getVideoUrl();
        // Calling equals on the literal also handles a null URL without an exception; only the
        // empty string is caught here, so a null URL is still passed on to the player activity,
        // which decides itself whether it can play.
        if ("".equals(videoUrl))
            showErrorAlertDialog(activity);
        else
            gotoVideoPlayerActivity(activity, option.getVideoType(), videoUrl);
    }

    private static void showErrorAlertDialog(Activity activity) {
        DialogHelper.showAlertDialog(activity, R.string.video_error_can_not_play, null);
    }

    private static void gotoVideoPlayerActivity(Activity activity, int videoType, String videoUrl) {
        Intent intent = new Intent();
        intent.setClass(activity, VideoPlayerActivity.class);
        Bundle bundle = new Bundle();
        // The keys are the player activity's own constants, which it reads back in onCreate; a
        // type other than its YOUKU or YOUTUBE values leaves the player with no URL.
        bundle.putInt(VideoPlayerActivity.VIDEO_TYPE, videoType);
        bundle.putString(VideoPlayerActivity.VIDEO_URL, videoUrl);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
}
