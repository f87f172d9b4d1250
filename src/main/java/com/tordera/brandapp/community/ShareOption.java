package com.tordera.brandapp.community;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.DrawableRes;
import androidx.fragment.app.Fragment;

import com.tordera.common.helpers.Trace;

/**
 * One place a ShareItem can be sent to. Community.share checks what the item needs and then calls
 * share; every outcome goes to the ShareOptionListener.
 */
public abstract class ShareOption {
    private static final String TAG = ShareOption.class.getSimpleName();

    private final String name;
    private final int iconId;
    private final ShareOptionListener shareOptionListener;

    public ShareOption(String name, @DrawableRes int iconId, ShareOptionListener shareOptionListener) {
        this.name = name;
        this.iconId = iconId;
        this.shareOptionListener = shareOptionListener;
    }

    public String getOptionName() {
        return name;
    }

    @DrawableRes
    public int getOptionIconId() {
        return iconId;
    }

    public ShareOptionListener getShareOptionListener() {
        return shareOptionListener;
    }

    /**
     * The app this option sends to, or null when any app of its kind will do.
     */
    public String getPackageName() {
        return null;
    }

    public abstract void share(Fragment fragment, ShareItem item);

    /**
     * An ACTION_SEND with the item's message, subject and, when the item hands one out, its image.
     */
    protected Intent buildSendIntent(Context context, ShareItem item) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_SUBJECT, item.getTitle());
        intent.putExtra(Intent.EXTRA_TEXT, item.getMessage(context));
        Uri imageUri = item.getImageUri(context);
        if (imageUri != null) {
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, imageUri);
        } else {
            intent.setType("text/plain");
        }
        if (getPackageName() != null)
            intent.setPackage(getPackageName());
        return intent;
    }

    /**
     * Starts the target app from the fragment: no app to take it is a failed share.
     */
    protected void startShareActivity(Fragment fragment, Intent intent) {
        try {
            fragment.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Trace.debug(TAG, "startShareActivity => " + this + ", e:" + e);
            shareOptionListener.onShareFail(name);
            return;
        }
        shareOptionListener.onShareSuccess(name);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{name=" + name + "}";
    }

    public interface ShareOptionListener {
        void onShareSuccess(String shareWay);

        void onShareFail(String shareWay);

        void onNotHaveStoragePermission(String shareWay);

        void onNotPublishPermission(String shareWay);
    }
}
