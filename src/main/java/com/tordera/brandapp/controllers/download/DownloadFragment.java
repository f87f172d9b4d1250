/*
 * Shows a web page from DataConstants in a WebView and sends any link whose last path segment
 * contains ".pdf" out through Utility.openUrlByIntent instead of loading it in place. The view
 * client routes normal navigation this way and the chrome client does the same for pop-up windows.
 * Each page start arms a five-second timer whose task hops to the main thread to show a no-network
 * alert. Page finish and onPause cancel that timer and dismiss the alert. Back presses walk the
 * WebView history before being left to the caller.
 */
package com.tordera.brandapp.controllers.download;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;

import com.tordera.brandapp.R;
import com.tordera.brandapp.controllers.common.AppStatus;
import com.tordera.brandapp.controllers.common.PageFragment;
import com.tordera.brandapp.data.api.DataConstants;
import com.tordera.brandapp.databinding.FragmentDownloadBinding;
import com.tordera.brandapp.helpers.DialogHelper;
import com.tordera.common.helpers.Trace;
import com.tordera.common.helpers.Utility;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class DownloadFragment extends PageFragment {
    private static final String TAG = DownloadFragment.class.getSimpleName();

    /**
     * Holds the inflated views; it is set in onCreateView and read by every WebView step
     * afterwards, so those steps rely on onCreateView having run first.
     */
    private FragmentDownloadBinding binding;
    /**
     * Current load-too-long timer; it is replaced on each page start and cancelled on finish or
     * pause.
     */
    private Timer timer;
    /**
     * Alert shown when a load runs past five seconds; it is kept so it can be dismissed when the
     * page finishes or the fragment pauses.
     */
    private Dialog dialog;

    public static DownloadFragment newInstance() {
        return new DownloadFragment();
    }

    public DownloadFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentDownloadBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Settings and clients are installed before the first load, so that load already runs with
        // JavaScript on and starts the timer through onPageStarted.
        setWebConfiguration();
        setWebClient();
        loadProductIntroUrl();
    }

    private void setWebConfiguration() {
        WebSettings webSettings = binding.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Lets scripts open windows without a user gesture; such requests arrive in onCreateWindow
        // below.
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
    }

    private void setWebClient() {
        final WebView webView = binding.webView;
        webView.setWebChromeClient(buildWebChromeClient());
        webView.setWebViewClient(buildWebViewClient());
    }

    @NonNull
    private WebChromeClient buildWebChromeClient() {
        return new WebChromeClient() {
            @Override
            public boolean onCreateWindow(WebView popUpWebView, boolean isDialog, boolean isUserGesture, Message resultMsg) {
                // The URL of the link that asked for the window is read from the WebView's hit
                // test.
                final String url = popUpWebView.getHitTestResult().getExtra();
                try {
                    final Uri uri = Uri.parse(url);
                    final List<String> pathSegments = uri.getPathSegments();
                    Trace.debug(TAG, "onCreateWindow => pathSegments: " + pathSegments);
                    // An empty path makes this index -1 and throws; the catch below swallows it
                    // and the URL is then loaded normally.
                    final String filename = pathSegments.get(pathSegments.size() - 1);
                    // Matches ".pdf" anywhere in the last segment and is case-sensitive: "a.pdf"
                    // and "a.pdf.html" both match, "A.PDF" does not.
                    final int extIndex = filename.lastIndexOf(".pdf");
                    if (extIndex >= 0) {
                        // open the PDF by intent
                        Utility.openUrlByIntent(getActivity(), url);
                        AppStatus.getInstance().notRestartApp();
                        // Returning false tells the WebView that no new window was created for
                        // this request.
                        return false;
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                // Non-PDF targets, and any URL that failed to parse, are loaded into the WebView
                // passed in before the default handling decides the return value.
                popUpWebView.loadUrl(url);
                final boolean returnValue = super.onCreateWindow(popUpWebView, isDialog, isUserGesture, resultMsg);
                Trace.debug(TAG, "onCreateWindow => url: " + url + ", returnValue: " + returnValue);
                return returnValue;
            }
        };
    }

    @NonNull
    private WebViewClient buildWebViewClient() {
        return new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Each new page restarts the five-second timer, so a page that never finishes
                // leads to the alert.
                buildLoadTooLongTimer();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                cancelTimer();
                dismissDialog();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Trace.debug(TAG, "shouldOverrideUrlLoading => url: " + url);
                final Uri uri = Uri.parse(url);
                final List<String> pathSegments = uri.getPathSegments();
                Trace.debug(TAG, "shouldOverrideUrlLoading => pathSegments: " + pathSegments);
                if (pathSegments.size() > 0) {
                    final String filename = pathSegments.get(pathSegments.size() - 1);
                    final int extIndex = filename.lastIndexOf(".pdf");
                    if (extIndex >= 0) {
                        // open the PDF by intent
                        Utility.openUrlByIntent(getActivity(), url);
                        AppStatus.getInstance().notRestartApp();
                        // True marks the navigation as handled here, so the WebView does not load
                        // the PDF URL itself.
                        return true;
                    }
                }
                // Other URLs are loaded explicitly in this same WebView and true is returned, so
                // every navigation goes through this call rather than the default handling.
                view.loadUrl(url);
                return true;
            }
        };
    }

    private void buildLoadTooLongTimer() {
        // Cancels any earlier timer first, so only one alert task is pending at a time.
        cancelTimer();
        timer = new Timer();
        timer.schedule(buildLoadTooLongTimerTask(), 5000);
    }

    @NonNull
    private TimerTask buildLoadTooLongTimerTask() {
        return new TimerTask() {
            @Override
            public void run() {
                // A TimerTask runs on the timer's own thread, so the dialog work is posted to the
                // main looper, where UI work must happen.
                new Handler(Looper.getMainLooper()).post(buildLoadTooLongRunnable());
            }
        };
    }

    @NonNull
    private Runnable buildLoadTooLongRunnable() {
        return new Runnable() {
            @Override
            public void run() {
                // Stores the dialog so a later page finish or pause can dismiss it.
                dialog = DialogHelper.showAlertDialog(getContext(), R.string.alert_no_network, null);
            }
        };
    }

    private void loadProductIntroUrl() {
        final String productIntroUrl = DataConstants.getProductIntroUrl();
        Trace.debug(TAG, "loadProductIntroUrl => productIntroUrl: " + productIntroUrl);
        binding.webView.loadUrl(productIntroUrl);
    }

    @Override
    public boolean onBackPressed() {
        final WebView webView = binding.webView;
        // Returning false leaves the back press to the caller when the WebView has no history.
        if (!webView.canGoBack()) {
            return false;
        }
        webView.goBack();
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops a pending alert from appearing while the fragment is paused.
        cancelTimer();
        dismissDialog();
    }

    private void cancelTimer() {
        if (timer == null) {
            return;
        }
        timer.cancel();
    }

    private void dismissDialog() {
        if (dialog == null) {
            return;
        }
        dialog.dismiss();
    }
}
