/*
 * Builds tinted state icons for buttons and tabs: a drawable is mutated, wrapped and given a
 * ColorStateList, then set as an ImageView's image or as a TextView's start or top compound
 * drawable, and the text gets the same list so icon and text change color together. The
 * color-state-list factories pair state sets with colors; a view takes the color of the first set
 * it matches, so the empty default set must stay last. Also converts dp to pixels, sums the frame
 * durations of an AnimationDrawable, and hands photo keys to ImageLoader for the binding adapter.
 */
package com.tordera.brandapp.helpers;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.widget.TextViewCompat;

import com.tordera.brandapp.modules.ImageLoader;

/**
 * Tinted state buttons, the app's color state lists, unit conversion and the photo binding
 * adapter.
 */
public class DrawableHelper {

    private static final String TAG = DrawableHelper.class.getSimpleName();

    /**
     * Opaque ARGB colors shared by the state lists below; PRESSED_COLOR and UNSELECTED_TAB_COLOR
     * hold the same value but are separate constants, so changing one leaves the other as it is.
     */
    private static final int TEXT_COLOR = 0xFF424242;
    private static final int SELECTED_COLOR = 0xFFC8A165;
    private static final int PRESSED_COLOR = 0xFF9E9E9E;
    private static final int UNSELECTED_TAB_COLOR = 0xFF9E9E9E;
    private static final int FACEBOOK_COLOR = 0xFF3B5998;
    private static final int FACEBOOK_PRESSED_COLOR = 0xFF8B9DC3;

    /**
     * DEFAULT_STATE is empty and so matches every state; it works as a fallback only as the last
     * entry of a list.
     */
    private static final int[] SELECTED_STATE = {android.R.attr.state_selected};
    private static final int[] PRESSED_STATE = {android.R.attr.state_pressed};
    private static final int[] DEFAULT_STATE = {};

    /**
     * Called by the generated bindings. Photo names are files downloaded into getFileStreamPath;
     * http(s) values are remote thumbnails. Null or empty leaves the image blank.
     */
    public static void loadPhoto(ImageView imageView, String photo) {
        if (TextUtils.isEmpty(photo)) {
            // Clearing the tag makes ImageLoader drop a late result for this view, since it sets a
            // bitmap only while the tag still equals the key it loaded.
            imageView.setTag(null);
            imageView.setImageDrawable(null);
            return;
        }
        // A cached bitmap shows at once; otherwise the view is blanked and the image loads in the
        // background.
        ImageLoader.getInstance(imageView.getContext()).displayImage(imageView, photo);
    }

    public static void buildStateImageButton(ImageView imageView, Drawable drawable, ColorStateList colorStateList) {
        imageView.setImageDrawable(buildTintDrawable(drawable, colorStateList));
    }

    public static void buildDrawableStartStateButton(TextView textView, @DrawableRes int drawableRes, ColorStateList colorStateList) {
        // A resource id of 0 gives a null drawable, so the start slot stays empty while the text
        // still takes the tint.
        buildDrawableStartStateButton(textView, getDrawable(textView.getContext(), drawableRes), colorStateList);
    }

    public static void buildDrawableStartStateButton(TextView textView, Drawable drawable, ColorStateList colorStateList) {
        // The relative setter puts the icon at the start, which is the right side in right-to-left
        // layouts; intrinsic bounds give it its natural size.
        TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(textView,
                buildTintDrawable(drawable, colorStateList), null, null, null);
        setTextColor(textView, colorStateList);
    }

    public static void buildDrawableTopStateButton(TextView textView, @DrawableRes int drawableRes, ColorStateList colorStateList) {
        // The second slot of the relative setter is the top one.
        TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(textView,
                null, buildTintDrawable(getDrawable(textView.getContext(), drawableRes), colorStateList), null, null);
        setTextColor(textView, colorStateList);
    }

    private static Drawable getDrawable(Context context, @DrawableRes int drawableRes) {
        // Icon 0 comes from a binding whose item is not set yet: no drawable.
        return drawableRes == 0 ? null : AppCompatResources.getDrawable(context, drawableRes);
    }

    private static Drawable buildTintDrawable(Drawable drawable, ColorStateList colorStateList) {
        if (drawable == null) {
            return null;
        }
        // mutate gives this drawable its own state, so the tint does not reach other drawables
        // loaded from the same resource; wrap lets setTintList work on older API levels.
        Drawable tintDrawable = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTintList(tintDrawable, colorStateList);
        return tintDrawable;
    }

    private static void setTextColor(TextView textView, ColorStateList colorStateList) {
        // The tint is null until the binding receives it; the text keeps its color meanwhile.
        if (colorStateList != null) {
            textView.setTextColor(colorStateList);
        }
    }

    public static ColorStateList getTabItemColorStateList(Context context) {
        // A selected tab gets TEXT_COLOR; every other tab falls through to UNSELECTED_TAB_COLOR.
        return new ColorStateList(new int[][]{SELECTED_STATE, DEFAULT_STATE},
                new int[]{TEXT_COLOR, UNSELECTED_TAB_COLOR});
    }

    public static ColorStateList getStateButtonColorStateList(Context context) {
        // Selected is checked before pressed, so pressing an already selected button keeps
        // SELECTED_COLOR.
        return new ColorStateList(new int[][]{SELECTED_STATE, PRESSED_STATE, DEFAULT_STATE},
                new int[]{SELECTED_COLOR, PRESSED_COLOR, TEXT_COLOR});
    }

    public static ColorStateList getFavoriteRemoveButtonColorStateList(Context context) {
        // Pressed gives PRESSED_COLOR, anything else TEXT_COLOR; the share list below has the same
        // colors.
        return new ColorStateList(new int[][]{PRESSED_STATE, DEFAULT_STATE},
                new int[]{PRESSED_COLOR, TEXT_COLOR});
    }

    public static ColorStateList getShareButtonColorStateList(Context context) {
        return new ColorStateList(new int[][]{PRESSED_STATE, DEFAULT_STATE},
                new int[]{PRESSED_COLOR, TEXT_COLOR});
    }

    public static ColorStateList getShareButtonColorStateListByFacebook(Context context) {
        // The same pressed and default pattern in the Facebook colors.
        return new ColorStateList(new int[][]{PRESSED_STATE, DEFAULT_STATE},
                new int[]{FACEBOOK_PRESSED_COLOR, FACEBOOK_COLOR});
    }

    public static int getRawSize(Resources resources, int dp) {
        // Multiplies by the display density and truncates toward zero: 10 dp at density 1.5 gives
        // 15, and 3 dp gives 4.5, cast to 4.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics());
    }

    public static float getDipValue(Context context, int dp) {
        // Same conversion as getRawSize, without truncating.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static long getAnimationTotalDuration(AnimationDrawable animation) {
        // Adds the per-frame durations in milliseconds; an animation with no frames gives 0.
        long duration = 0;
        for (int i = 0; i < animation.getNumberOfFrames(); ++i) {
            duration += animation.getDuration(i);
        }
        return duration;
    }
}
