package com.tordera.brandapp.community;

import android.content.Intent;
import android.net.Uri;

import androidx.annotation.DrawableRes;
import androidx.fragment.app.Fragment;

/**
 * Sends the item to a mail app: the item's ACTION_SEND limited by a mailto: selector, so only mail
 * apps take it and the image goes along as an attachment.
 */
public class MailShareOption extends ShareOption {
    public MailShareOption(String name, @DrawableRes int iconId, ShareOptionListener shareOptionListener) {
        super(name, iconId, shareOptionListener);
    }

    @Override
    public void share(Fragment fragment, ShareItem item) {
        Intent intent = buildSendIntent(fragment.getContext(), item);
        intent.setSelector(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")));
        startShareActivity(fragment, intent);
    }
}
