/*
 * Points buildSendIntent's ACTION_SEND at one package so only LINE takes it. checkShareOptionList
 * drops the option when LINE is missing, and startShareActivity reports a failed share if no
 * activity answers.
 */
package com.tordera.brandapp.community;

import androidx.annotation.DrawableRes;
import androidx.fragment.app.Fragment;

/**
 * Sends the item to the LINE app.
 */
public class LineShareOption extends ShareOption {
    public LineShareOption(String name, @DrawableRes int iconId, ShareOptionListener shareOptionListener) {
        super(name, iconId, shareOptionListener);
    }

    @Override
    public String getPackageName() {
        return "jp.naver.line.android";
    }

    @Override
    public void share(Fragment fragment, ShareItem item) {
        startShareActivity(fragment, buildSendIntent(fragment.getContext(), item));
    }
}
