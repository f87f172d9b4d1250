package com.tordera.brandapp.data.models;

/**
 * The server's brand content version and where its database and images are downloaded. Version 0
 * means the version is not known.
 */
public class ContentVersion {

    private int version;
    private String sqliteUrl;
    private String imageUrl;

    public int getVersion() {
        return version;
    }

    public String getSqliteUrl() {
        return sqliteUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
