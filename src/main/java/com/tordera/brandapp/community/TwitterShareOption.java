/*
 * Points buildSendIntent's ACTION_SEND at one package so only Twitter takes it.
 * checkShareOptionList drops the option when Twitter is missing, and startShareActivity reports a
 * failed share if no activity answers.
 */
package com.tordera.brandapp.community;

import androidx.annotation.DrawableRes;
import androidx.fragment.app.Fragment;

/**
 * Sends the item to the Twitter app.
 */
public class TwitterShareOption extends ShareOption {
    public TwitterShareOption(String name, @DrawableRes int iconId, ShareOptionListener shareOptionListener) {
        super(name, iconId, shareOptionListener);
    }

    @Override
    public String getPackageName() {
        return "com.twitter.android";
    }

    @Override
    public void share(Fragment fragment, ShareItem item) {
        startShareActivity(fragment, buildSendIntent(fragment.getContext(), item));
    }
}
