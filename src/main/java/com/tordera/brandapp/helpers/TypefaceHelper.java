package com.tordera.brandapp.helpers;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import java.util.Map;

/**
 * The app's two fonts from assets, keyed "EN" and "CH".
 */
public class TypefaceHelper {

    private static final String TAG = TypefaceHelper.class.getSimpleName();

    private static final String EN = "EN";
    private static final String CH = "CH";
    private static final Map<String, Typeface> typefaceMap = new ArrayMap<>();

    /**
     * Loads once. setTypefaceByTextView also calls it, because a process restored straight into
     * MainActivity never runs LoadingActivity.
     */
    public static synchronized void initTypeface(Context context) {
        if (!typefaceMap.isEmpty()) {
            return;
        }
        typefaceMap.put(EN, Typeface.createFromAsset(context.getAssets(), "fonts/en.ttf"));
        typefaceMap.put(CH, Typeface.createFromAsset(context.getAssets(), "fonts/ch.ttf"));
    }

    /**
     * Follows the content language: only a "zh" device language gives Chinese content.
     */
    public static boolean isEnLanguage(Context context) {
        return BrandLocaleHelper.EN.equals(BrandLocaleHelper.getLanguageCodeByDefaultContent(context));
    }

    /**
     * An unknown key leaves the text view's typeface as it is.
     */
    public static void setTypefaceByTextView(TextView textView, String key) {
        initTypeface(textView.getContext().getApplicationContext());
        Typeface typeface = typefaceMap.get(key);
        if (typeface != null) {
            textView.setTypeface(typeface);
        }
    }
}
