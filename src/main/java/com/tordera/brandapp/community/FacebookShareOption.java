package com.tordera.brandapp.community;

import androidx.annotation.DrawableRes;
import androidx.fragment.app.Fragment;

import com.facebook.login.LoginManager;
import com.tordera.brandapp.community.helpers.FacebookHelper;

import java.util.Collections;

/**
 * Sends the item to the Facebook app once the user has logged in with publish permission. Without
 * a login it logs in from the fragment; the fragment's login callback calls Community.share again.
 */
public class FacebookShareOption extends ShareOption {
    private static final String PUBLISH_PERMISSION = "publish_actions";

    public FacebookShareOption(String name, @DrawableRes int iconId, ShareOptionListener shareOptionListener) {
        super(name, iconId, shareOptionListener);
    }

    @Override
    public String getPackageName() {
        return "com.facebook.katana";
    }

    @Override
    public void share(Fragment fragment, ShareItem item) {
        if (!FacebookHelper.isLoggedIn()) {
            LoginManager.getInstance().logInWithPublishPermissions(fragment, Collections.singletonList(PUBLISH_PERMISSION));
            return;
        }
        startShareActivity(fragment, buildSendIntent(fragment.getContext(), item));
    }
}
