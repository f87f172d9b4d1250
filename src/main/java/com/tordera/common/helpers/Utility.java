package com.tordera.common.helpers;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class Utility {

    /**
     * Hands the url to whichever app views it (e.g. a PDF reader or the browser).
     */
    public static void openUrlByIntent(Activity activity, String url) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
