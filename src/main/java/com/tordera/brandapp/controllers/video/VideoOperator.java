/*
 * Keeps an ordered list of video operation options so a caller can show their names and later run
 * the one picked by index. The names array and execute share list positions. A chosen index
 * therefore maps back to the same option as long as nothing is attached or detached in between.
 */
package com.tordera.brandapp.controllers.video;

import android.content.res.Resources;

import java.util.ArrayList;
import java.util.List;

public class VideoOperator {
    ///////////////////////////////////////////////////////////////////////////
    // private variables
    ///////////////////////////////////////////////////////////////////////////
    private static String TAG = VideoOperator.class.getSimpleName();
    private List<VideoOperationOption> videoOperationOptionList = new ArrayList<>();

    ///////////////////////////////////////////////////////////////////////////
    // public constructors
    ///////////////////////////////////////////////////////////////////////////
    public VideoOperator() {
    }

    ///////////////////////////////////////////////////////////////////////////
    // public methods
    ///////////////////////////////////////////////////////////////////////////
    public void attach(VideoOperationOption option) {
        videoOperationOptionList.add(option);
    }

    public void detach(VideoOperationOption option) {
        // Removes the first equal entry, shifting later positions down by one.
        videoOperationOptionList.remove(option);
    }

    public String[] getVideoOperationOptionNames(Resources resources) {
        List<String> nameList = new ArrayList<>();
        for (VideoOperationOption videoOperationOption : videoOperationOptionList)
            nameList.add(videoOperationOption.getName(resources));

        return nameList.toArray(new String[nameList.size()]);
    }

    public void execute(VideoOperationItem videoOperationItem, int position) {
        // The position must be within the list or get throws IndexOutOfBoundsException; with two
        // options attached, only 0 and 1 are valid.
        VideoOperationOption videoOperationOption = videoOperationOptionList.get(position);
        videoOperationOption.execute(videoOperationItem);
    }
}
