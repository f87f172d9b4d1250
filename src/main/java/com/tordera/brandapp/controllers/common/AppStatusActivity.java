/*
 * Base activity that feeds its lifecycle into the shared AppStatus. Resume clears the leave and
 * launch flags, a user-leave hint sets one, and every activity launch sets the other. Pause then
 * asks AppStatus whether to close the app.
 */
package com.tordera.brandapp.controllers.common;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class AppStatusActivity extends AppCompatActivity {
    private final AppStatus appStatus;

    public AppStatusActivity() {
        super();
        appStatus = AppStatus.getInstance();
    }

    @Override
    protected void onResume() {
        super.onResume();
        appStatus.init();
    }

    @Override
    protected void onPause() {
        super.onPause();
        appStatus.checkFinishStatus(this);
    }

    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
        appStatus.leave();
    }

    /**
     * Android also sends a user-leave hint when this activity opens another one. Recording the
     * launch here stops that hint from counting as the user leaving the app.
     */
    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        appStatus.intent();
    }

    @Override
    public void startActivity(Intent intent, Bundle options) {
        // ActivityCompat/ContextCompat.startActivity(context, intent, options) arrive here.
        super.startActivity(intent, options);
        appStatus.intent();
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        appStatus.intent();
    }

    @Override
    public boolean startActivityIfNeeded(Intent intent, int requestCode) {
        // The flag is set before the call and stays set even when super returns false and nothing
        // is started.
        appStatus.intent();
        return super.startActivityIfNeeded(intent, requestCode);
    }
}
