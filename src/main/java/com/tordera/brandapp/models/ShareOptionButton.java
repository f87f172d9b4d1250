/*
 * Wraps an existing share option to add the tint its button is drawn with. The constructor copies
 * the option's name, icon and listener into the base class, and the package name, share action and
 * text form are passed on to the wrapped option.
 */
package com.tordera.brandapp.models;

import android.content.res.ColorStateList;

import androidx.fragment.app.Fragment;

import com.tordera.brandapp.community.ShareItem;
import com.tordera.brandapp.community.ShareOption;

/**
 * A share option as a button of the share sheet: the option with its tint. Everything else is the
 * wrapped option's.
 */
public class ShareOptionButton extends ShareOption {
    private final ShareOption shareOption;
    private final ColorStateList colorStateList;

    public ShareOptionButton(ShareOption shareOption, ColorStateList colorStateList) {
        super(shareOption.getOptionName(), shareOption.getOptionIconId(), shareOption.getShareOptionListener());
        this.shareOption = shareOption;
        this.colorStateList = colorStateList;
    }

    public ColorStateList getColorStateList() {
        return colorStateList;
    }

    /**
     * Delegating keeps any override of the wrapped option's subclass, which the fields copied in
     * the constructor do not carry.
     */
    @Override
    public String getPackageName() {
        return shareOption.getPackageName();
    }

    @Override
    public void share(Fragment fragment, ShareItem item) {
        shareOption.share(fragment, item);
    }

    @Override
    public String toString() {
        return shareOption.toString();
    }
}
