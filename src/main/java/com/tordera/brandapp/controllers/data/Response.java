package com.tordera.brandapp.controllers.data;

/**
 * The listener's answer to a confirm or fail result.
 */
public interface Response {

    /**
     * Runs the current process again.
     */
    void keepGoing();

    /**
     * Skips the current process.
     */
    void cancel();
}
