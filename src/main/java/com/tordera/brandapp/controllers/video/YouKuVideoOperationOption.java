/*
 * A Youku video option that the operator lists under a string resource name. execute passes this
 * to the item, so the item's Youku overload is chosen at compile time.
 */
package com.tordera.brandapp.controllers.video;

import android.content.res.Resources;

import com.tordera.brandapp.R;

public class YouKuVideoOperationOption extends YouKuVideoOption implements VideoOperationOption {
    public YouKuVideoOperationOption(String videoUrl) {
        super(videoUrl);
    }

    @Override
    public String getName(Resources resources) {
        return resources.getString(R.string.youku_video_operation_option_name);
    }

    @Override
    public void execute(VideoOperationItem item) {
        item.execute(this);
    }
}
