/*
 * A named choice that dispatches itself to an item's matching execute overload.
 */
package com.tordera.brandapp.controllers.video;

import android.content.res.Resources;

public interface VideoOperationOption {
    String getName(Resources resources);

    void execute(VideoOperationItem item);
}
