// Stands in for the Facebook SDK's AccessToken (the SDK's sign-in service is not rebuilt): a token
// made on the device at login, held for this run of the app.
package com.facebook;

import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class AccessToken {
    private static AccessToken currentAccessToken;

    private final String token;
    private final Set<String> permissions;
    private final Date expires;

    public AccessToken(String token, Collection<String> permissions, Date expires) {
        this.token = token;
        this.permissions = new HashSet<>(permissions);
        this.expires = expires;
    }

    public static synchronized AccessToken getCurrentAccessToken() {
        return currentAccessToken;
    }

    public static synchronized void setCurrentAccessToken(AccessToken accessToken) {
        currentAccessToken = accessToken;
    }

    public boolean isExpired() {
        return new Date().after(expires);
    }

    @Override
    public String toString() {
        return "{AccessToken token:" + token + " permissions:" + permissions + " expires:" + expires + "}";
    }
}
