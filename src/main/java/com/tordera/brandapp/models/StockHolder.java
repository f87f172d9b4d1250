package com.tordera.brandapp.models;

import com.tordera.brandapp.data.models.Information;

/**
 * Caches the stock information for the process; it is set on a worker thread and read on the
 * main thread.
 */
public class StockHolder {

    private static volatile StockHolder instance;

    private volatile Information information;

    public static StockHolder getInstance() {
        if (instance == null) {
            synchronized (StockHolder.class) {
                if (instance == null) {
                    instance = new StockHolder();
                }
            }
        }
        return instance;
    }

    public Information getInformation() {
        return information;
    }

    public void setInformation(Information information) {
        this.information = information;
    }
}
