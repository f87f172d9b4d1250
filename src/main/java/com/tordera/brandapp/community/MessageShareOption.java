/*
 * Sends the item's plain-text message through an SMS app. No package is named, so
 * checkShareOptionList keeps this option whatever apps are installed.
 */
package com.tordera.brandapp.community;

import android.content.Intent;
import android.net.Uri;

import androidx.annotation.DrawableRes;
import androidx.fragment.app.Fragment;

/**
 * Sends the item's message as an SMS, without the image.
 */
public class MessageShareOption extends ShareOption {
    public MessageShareOption(String name, @DrawableRes int iconId, ShareOptionListener shareOptionListener) {
        super(name, iconId, shareOptionListener);
    }

    @Override
    public void share(Fragment fragment, ShareItem item) {
        // The smsto: address carries no number, so the user picks the recipient; sms_body is the
        // extra SMS apps read as the draft text.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
        intent.putExtra("sms_body", item.getMessage(fragment.getContext()));
        startShareActivity(fragment, intent);
    }
}
