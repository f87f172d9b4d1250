package com.tordera.brandapp.data.models;

/**
 * The stock information text.
 */
public class Information {

    private String description;

    public String getDescription() {
        return description;
    }
}
