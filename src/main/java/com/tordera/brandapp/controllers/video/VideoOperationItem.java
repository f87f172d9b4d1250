/*
 * Visitor side of the option classes, with one overload per concrete video option type.
 */
package com.tordera.brandapp.controllers.video;

public interface VideoOperationItem {
    void execute(YoutubeVideoOperationOption youtubeVideoOperationOption);

    void execute(YouKuVideoOperationOption youkuVideoOperationOption);
}
