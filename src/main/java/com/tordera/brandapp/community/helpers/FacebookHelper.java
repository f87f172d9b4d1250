/*
 * Wraps the Facebook SDK's login state. initFacebook routes LoginManager results through a
 * CallbackManager that onActivityResult must feed, and isLoggedIn decides whether
 * FacebookShareOption shares or logs in first.
 */
package com.tordera.brandapp.community.helpers;

import android.content.Context;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

public class FacebookHelper {

    /**
     * Login results that reach callbackManager go to callback.
     */
    public static void initFacebook(Context context, CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        LoginManager.getInstance().registerCallback(callbackManager, callback);
    }

    public static boolean isLoggedIn() {
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        // An expired token counts as logged out, so the next share starts a fresh login.
        return accessToken != null && !accessToken.isExpired();
    }
}
