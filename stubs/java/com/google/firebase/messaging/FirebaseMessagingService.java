// Stands in for Firebase's com.google.firebase.messaging.FirebaseMessagingService, which can't be
// had here: a Service whose onNewToken subclasses override.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
