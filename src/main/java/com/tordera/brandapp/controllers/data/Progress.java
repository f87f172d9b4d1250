/*
 * A mutable completion percentage handed to ExecuteStateListener and Updater.
 */
package com.tordera.brandapp.controllers.data;

public class Progress {

    private int percent;

    public int getPercent() {
        return percent;
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }
}
