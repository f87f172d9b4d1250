/*
 * Points buildSendIntent's ACTION_SEND at one package so only Weibo takes it. checkShareOptionList
 * drops the option when Weibo is missing, and startShareActivity reports a failed share if no
 * activity answers.
 */
package com.tordera.brandapp.community;

import androidx.annotation.DrawableRes;
import androidx.fragment.app.Fragment;

/**
 * Sends the item to the Weibo app.
 */
public class SinaShareOption extends ShareOption {
    public SinaShareOption(String name, @DrawableRes int iconId, ShareOptionListener shareOptionListener) {
        super(name, iconId, shareOptionListener);
    }

    @Override
    public String getPackageName() {
        return "com.sina.weibo";
    }

    @Override
    public void share(Fragment fragment, ShareItem item) {
        startShareActivity(fragment, buildSendIntent(fragment.getContext(), item));
    }
}
