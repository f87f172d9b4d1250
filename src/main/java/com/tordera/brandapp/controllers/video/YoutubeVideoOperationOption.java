/*
 * A YouTube video option exposed to the operator under a string resource name.
 */
package com.tordera.brandapp.controllers.video;

import android.content.res.Resources;

import com.tordera.brandapp.R;

public class YoutubeVideoOperationOption extends YoutubeVideoOption implements VideoOperationOption {
    ///////////////////////////////////////////////////////////////////////////
    // public constructors
    ///////////////////////////////////////////////////////////////////////////
    public YoutubeVideoOperationOption(String videoUrl) {
        super(videoUrl);
    }

    ///////////////////////////////////////////////////////////////////////////
    // override public methods => implements VideoOperationOption
    ///////////////////////////////////////////////////////////////////////////
    @Override
    public String getName(Resources resources) {
        return resources.getString(R.string.youtube_video_operation_option_name);
    }

    @Override
    public void execute(VideoOperationItem videoOperationItem) {
        // Passing this with its static type selects the item's YouTube overload, so each item
        // decides how to handle a YouTube option without instanceof checks.
        videoOperationItem.execute(this);
    }
}
