// Stands in for the Facebook SDK's LoginManager (the SDK's sign-in service is not rebuilt): logging
// in grants a local access token at once and returns RESULT_OK to the fragment's onActivityResult,
// as the SDK's login activity would; the fragment's CallbackManager hands it to the registered
// callback.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

import java.util.Collection;
import java.util.Date;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

public class LoginManager {
    // The SDK's request code for its login activity.
    private static final int LOGIN_REQUEST_CODE = 0xface;
    private static final long TOKEN_LIFETIME_MILLIS = TimeUnit.DAYS.toMillis(60);

    private static LoginManager instance;

    public static synchronized LoginManager getInstance() {
        if (instance == null)
            instance = new LoginManager();
        return instance;
    }

    public void registerCallback(CallbackManager callbackManager, final FacebookCallback<LoginResult> callback) {
        callbackManager.registerCallback(LOGIN_REQUEST_CODE, new CallbackManager.Callback() {
            @Override
            public boolean onActivityResult(int resultCode, Intent data) {
                AccessToken accessToken = AccessToken.getCurrentAccessToken();
                if (resultCode == Activity.RESULT_CANCELED)
                    callback.onCancel();
                else if (accessToken == null)
                    callback.onError(new FacebookException("Login finished without an access token"));
                else
                    callback.onSuccess(new LoginResult(accessToken));
                return true;
            }
        });
    }

    public void logInWithPublishPermissions(Fragment fragment, Collection<String> permissions) {
        AccessToken.setCurrentAccessToken(new AccessToken(UUID.randomUUID().toString(), permissions,
                new Date(System.currentTimeMillis() + TOKEN_LIFETIME_MILLIS)));
        fragment.onActivityResult(LOGIN_REQUEST_CODE, Activity.RESULT_OK, new Intent());
    }
}
