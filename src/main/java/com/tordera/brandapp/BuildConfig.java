package com.tordera.brandapp;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.tordera.demobrand";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String FACEBOOK_APP_ID = "YOUR_FACEBOOK_APP_ID";
    public static final String FLAVOR = "demoBrandGoogle";
    public static final String FLAVOR_brand = "demoBrand";
    public static final String FLAVOR_store = "google";
    public static final int VERSION_CODE = 24;
    public static final String VERSION_NAME = "4.3.1";
}
