/*
 * Keeps push-message registration current once the user's push choice is stored and push is on. A
 * new token is requested and stored when none is saved, or when isVersionCodeTheSame reports a
 * mismatch. Every path returns status 0, so push problems never stop the queue.
 */
package com.tordera.brandapp.controllers.data;

import android.app.Activity;

import com.google.firebase.iid.FirebaseInstanceId;
import com.tordera.brandapp.controllers.pushmessage.MyFirebaseMessagingService;
import com.tordera.brandapp.helpers.PushMessageHelper;
import com.tordera.common.helpers.Trace;

public class PushMessageRegister implements ProcessObject {

    private static final String TAG = PushMessageHelper.class.getSimpleName();

    private final Activity activity;

    public PushMessageRegister(Activity activity) {
        this.activity = activity;
    }

    @Override
    public Result executeProcess(Updater updater) {
        // With no stored push decision, nothing is registered yet.
        if (!PushMessageHelper.isExistPushMessageDecision(activity)) {
            return new Result(0, 0);
        }
        if (PushMessageHelper.isHavePushMessage(activity)) {
            checkRegistrationStatus();
        }

        return new Result(0, 0);
    }


    private void checkRegistrationStatus() {
        try {
            // Any exception in this block, from the token lookups or registration, is only
            // printed.
            String registrationToken = MyFirebaseMessagingService.getRegistrationToken(activity);
            if (registrationToken.isEmpty()) {
                String token = FirebaseInstanceId.getInstance().getToken("YOUR_FCM_SENDER_ID", "FCM");
                Trace.debug(TAG, "token: " + token);
                // A null or empty token from the request leaves the registration state as it was.
                if (token != null && !token.isEmpty())
                    MyFirebaseMessagingService.registerAndStore(activity, token);
            } else if (!MyFirebaseMessagingService.isVersionCodeTheSame(activity)) {
                String token = FirebaseInstanceId.getInstance().getToken("YOUR_FCM_SENDER_ID", "FCM");
                Trace.debug(TAG, "token: " + token);
                if (token != null && !token.isEmpty())
                    MyFirebaseMessagingService.registerAndStore(activity, token);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
