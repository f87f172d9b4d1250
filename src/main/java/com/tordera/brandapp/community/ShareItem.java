package com.tordera.brandapp.community;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import com.tordera.common.helpers.PreferenceUtility;

/**
 * What a share sends: a title, a text, the link saved by MobileShareUrlGet and an image. Options
 * take the parts their target understands.
 */
public abstract class ShareItem {
    private static final String MOBILE_SHARE_URL = "Mobile Share Url";
    private static final int THUMB_SIZE = 150;

    private final String title;
    private final String text;

    ShareItem(String title, String text) {
        this.title = title;
        this.text = text;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getLink(Context context) {
        return PreferenceUtility.getSettingString(context, MOBILE_SHARE_URL, "");
    }

    /**
     * The item's picture, copied into the shared pictures where other apps can read it (which needs
     * storage permission), or null without a picture.
     */
    public Uri getImageUri(Context context) {
        Bitmap bitmap = getImage(context);
        if (bitmap == null)
            return null;
        String uri = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, title, text);
        return uri == null ? null : Uri.parse(uri);
    }

    /**
     * The image as a web address, sent in the message, or null.
     */
    public String getImageUrl() {
        return null;
    }

    /**
     * The item's picture made small for WeChat's card, or null.
     */
    public Bitmap getThumbImage(Context context) {
        Bitmap bitmap = getImage(context);
        if (bitmap == null)
            return null;
        float scale = (float) THUMB_SIZE / Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (scale >= 1)
            return bitmap;
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)), Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
    }

    /**
     * The item's picture, decoded in the app, or null when it is not there.
     */
    abstract Bitmap getImage(Context context);

    /**
     * Title, text, image address and link, one a line, for targets that take plain text.
     */
    public String getMessage(Context context) {
        StringBuilder message = new StringBuilder();
        for (String part : new String[]{title, text, getImageUrl(), getLink(context)}) {
            if (part == null || part.length() == 0)
                continue;
            if (message.length() > 0)
                message.append('\n');
            message.append(part);
        }
        return message.toString();
    }

    static Bitmap decodeImage(Context context, String imageName) {
        return BitmapFactory.decodeFile(context.getFileStreamPath(imageName).getAbsolutePath());
    }
}
