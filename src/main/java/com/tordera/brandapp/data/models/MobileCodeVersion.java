package com.tordera.brandapp.data.models;

/**
 * The app version published for this platform.
 */
public class MobileCodeVersion {

    private String codeVersion;

    public String getCodeVersion() {
        return codeVersion;
    }
}
