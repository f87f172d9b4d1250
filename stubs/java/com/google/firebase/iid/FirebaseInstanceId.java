// Stands in for Firebase's com.google.firebase.iid.FirebaseInstanceId, which can't be had here
// (FCM hands out tokens from Google's servers). The token is made on the device: one per instance
// id, and a new one after deleteInstanceId.
package com.google.firebase.iid;

import java.io.IOException;
import java.util.UUID;

public class FirebaseInstanceId {

    private static FirebaseInstanceId instance;

    private String token;

    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) {
            instance = new FirebaseInstanceId();
        }
        return instance;
    }

    public synchronized String getToken(String senderId, String scope) throws IOException {
        if (token == null) {
            token = UUID.randomUUID().toString();
        }
        return token;
    }

    public synchronized void deleteInstanceId() throws IOException {
        token = null;
    }
}
