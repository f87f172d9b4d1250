/*
 * Receives Progress updates from code that reports how far it has got.
 */
package com.tordera.brandapp.controllers.data;

public interface Updater {
    void updateProgress(Progress progress);
}
