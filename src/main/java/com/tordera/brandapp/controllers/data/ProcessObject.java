/*
 * One queued step run off the UI thread; its Result steers the queue.
 */
package com.tordera.brandapp.controllers.data;

public interface ProcessObject {
    Result executeProcess(Updater updater);
}
