/*
 * Plays a video inside a WebView. onCreate reads the type and URL from the intent extras and turns
 * a Youku page link into an embed link. It then either shows a "can not play" alert or enables
 * JavaScript and sets a client that keeps navigation in the view. onStart loads the resolved URL,
 * onResume and onPause forward to the WebView's own lifecycle methods, and onDestroy releases the
 * view.
 */
package com.tordera.brandapp.controllers.video;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;

import com.tordera.brandapp.R;
import com.tordera.brandapp.controllers.common.AppStatusActivity;
import com.tordera.brandapp.databinding.ActivityVideoPlayerBinding;
import com.tordera.brandapp.helpers.DialogHelper;
import com.tordera.common.helpers.Trace;

import java.lang.reflect.Method;

public class VideoPlayerActivity extends AppStatusActivity {
    private static final String TAG = VideoPlayerActivity.class.getSimpleName();
    /**
     * These must match VideoOption.YOUKU and YOUTUBE, since senders pass those values as the type
     * extra.
     */
    public static final int YOUKU = 0;
    public static final int YOUTUBE = 1;
    public static final String VIDEO_TYPE = "VideoType";
    public static final String VIDEO_URL = "videoUrl";

    private String playVideoUrl;
    private ActivityVideoPlayerBinding binding;

    ///////////////////////////////////////////////////////////////////////////
    // protected methods
    ///////////////////////////////////////////////////////////////////////////
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_video_player);
        if (isVideoUrlEmpty()) {
            showErrorAlertDialog();
            return;
        }

        setWebView();
    }

    private boolean isVideoUrlEmpty() {
        Intent intent = getIntent();
        // Stays true when there is no intent or no extras; otherwise only a null resolved URL
        // counts as empty, so a non-null empty string passes.
        boolean isEmpty = true;
        if (intent != null && getIntent().getExtras() != null) {
            setPlayVideoUrl(getIntent().getExtras());
            Trace.debug(TAG, "playVideoUrl:" + playVideoUrl);
            isEmpty = playVideoUrl == null;
        }
        return isEmpty;
    }

    private void setPlayVideoUrl(Bundle bundle) {
        // Bundle.getInt returns 0 for a missing key, so an absent type is handled as YOUKU; any
        // value other than the two constants leaves playVideoUrl null.
        int videoType = bundle.getInt(VIDEO_TYPE);
        String videoUrl;

        if (videoType == YOUKU) {
            videoUrl = bundle.getString(VIDEO_URL);
            playVideoUrl = getYoukuVideoUrl(videoUrl);
        }

        if (videoType == YOUTUBE) {
            playVideoUrl = bundle.getString(VIDEO_URL);
        }
    }

    public static String getYoukuVideoUrl(String url) {
        return "http://player.youku.com/embed/" + getVideoId(url);
    }

    private static String getVideoId(String url) {
        // Takes the text after the first "id_" up to the last ".html". For
        // "v_show/id_abc123.html", "id_" is at 7, so the start is 10, and ".html" starts at 16,
        // giving "abc123".
        return url.substring(url.indexOf("id_") + 3, url.lastIndexOf(".html"));
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setWebView() {
        WebSettings webSettings = binding.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        binding.webView.setWebViewClient(getWebViewClient());
    }

    private WebViewClient getWebViewClient() {
        return new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading every followed link in the same view and returning true keeps navigation
                // inside this activity instead of handing it to another app.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        };
    }

    private void showErrorAlertDialog() {
        DialogHelper.showAlertDialog(this, R.string.video_error_can_not_play, null);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so coming back to the activity loads the URL again.
        loadVideoUrl();
    }

    private void loadVideoUrl() {
        binding.webView.loadUrl(playVideoUrl);
    }

    @Override
    protected void onResume() {
        super.onResume();
        setWebViewPauseAndResume("onResume");
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        setWebViewPauseAndResume("onPause");
    }

    public void setWebViewPauseAndResume(String methodName) {
        try {
            // Looks the method up by name on WebView, so the same helper serves both "onPause" and
            // "onResume"; any failure is printed and ignored so the lifecycle carries on.
            Class c = Class.forName("android.webkit.WebView");
            Method m = c.getMethod(methodName, (Class[]) null);
            m.invoke(binding.webView, (Object[]) null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (binding.webView != null)
            try {
                // Releases the WebView's resources when the activity is destroyed; errors are
                // printed and not rethrown.
                binding.webView.destroy();
            } catch (Exception e) {
                e.printStackTrace();
            }
    }
}
