/*
 * Opens the web page whose address arrives in the URL intent extra, in a WebView with JavaScript,
 * a wide viewport and zoom enabled. The address is read in onCreate but loaded in onStart, so the
 * page reloads each time the activity comes back to the foreground. Links open inside the same
 * WebView. Each load error shows an alert, and the alert is dismissed on pause. The back key steps
 * back through the WebView history and finishes the activity only when there is no history left.
 */
package com.tordera.brandapp.controllers.story;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.tordera.brandapp.R;
import com.tordera.brandapp.controllers.common.AppStatusActivity;
import com.tordera.brandapp.databinding.ActivityStoryWebBinding;
import com.tordera.brandapp.helpers.DialogHelper;
import com.tordera.common.helpers.Trace;

public class StoryWebActivity extends AppStatusActivity {

    private static final String TAG = StoryWebActivity.class.getSimpleName();

    /**
     * This is the intent extra key that holds the page address; StoryListFragment puts its story
     * website under it.
     */
    public static final String URL = "url";

    private ActivityStoryWebBinding binding;
    private String url;
    private Dialog dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_story_web);
        binding.setBackButtonImageClickListener(buildBackButtonImageClickListener());
        getUrl();
        setWebSettings();
        setWebView();
    }

    private View.OnClickListener buildBackButtonImageClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        };
    }

    private void getUrl() {
        if (getIntent() == null) {
            // getStringExtra returns null when the extra is missing, so url can still be null even
            // when an intent exists.
            url = "";
        } else {
            url = getIntent().getStringExtra(URL);
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setWebSettings() {
        WebSettings webSettings = binding.webView.getSettings();
        webSettings.setUserAgentString("Mozilla/5.0 (Windows NT 6.2; WOW64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/27.0.1453.94 Safari/537.36");
        webSettings.setUseWideViewPort(true);
        // A wide viewport combined with overview mode lays the page out at its full width and then
        // zooms out to fit the screen.
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        webSettings.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
    }

    private void setWebView() {
        // The page starts at 100 percent scale.
        binding.webView.setInitialScale(100);
        binding.webView.setBackgroundColor(ContextCompat.getColor(this, R.color.all_background_color));
        binding.webView.setClipToPadding(true);
        binding.webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        binding.webView.setScrollbarFadingEnabled(true);
        binding.webView.setWebViewClient(buildWebViewClient());
    }

    private WebViewClient buildWebViewClient() {
        return new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Trace.info(TAG, "Processing webview url click...");
                // Clicked links load in this same WebView, and returning true stops any other app
                // from handling them.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                Trace.info(TAG, "Finished loading URL: " + url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                Trace.error(TAG, "Error: " + description);
                // Each load error shows an alert in place of the one before.
                dismissDialog();
                dialog = DialogHelper.showAlertDialog(StoryWebActivity.this, R.string.can_not_download_data, null);
            }
        };
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Because the load happens in onStart, every return to the foreground reloads the page
        // from the stored url.
        binding.webView.loadUrl(url);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Trace.debug(TAG, "onKeyDown => webview.canGoBack() = " + binding.webView.canGoBack());
        // The back key walks back through the page history first. When there is no history left,
        // it closes the activity. Both branches report the key as handled.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (binding.webView.canGoBack()) {
                binding.webView.goBack();
                return true;
            } else {
                finish();
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Any error alert is dismissed when the activity pauses.
        dismissDialog();
    }

    private void dismissDialog() {
        if (dialog == null)
            return;
        dialog.dismiss();
    }
}
