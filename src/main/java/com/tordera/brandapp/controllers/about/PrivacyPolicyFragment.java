/*
 * Shows a fixed privacy-policy page inside the fragment's WebView. onCreateView inflates the
 * binding, onActivityCreated turns on JavaScript and installs a client that keeps link navigation
 * in the same view, and onStart loads the page. The fragment lifecycle runs these in that order,
 * so the binding exists before either later step uses it.
 */
package com.tordera.brandapp.controllers.about;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.tordera.brandapp.controllers.common.PageFragment;
import com.tordera.brandapp.databinding.FragmentPrivacyPolicyBinding;

public class PrivacyPolicyFragment extends PageFragment {
    public static final String PRIVACY_POLICY_URL = "https://policy-host.example/policies/privacy/";

    private FragmentPrivacyPolicyBinding binding;

    public static PrivacyPolicyFragment newInstance() {
        return new PrivacyPolicyFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentPrivacyPolicyBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setWebView();
    }
    
    private void setWebView() {
        WebSettings webSettings = binding.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        
        binding.webView.setWebViewClient(getWebViewClient());
    }

    private WebViewClient getWebViewClient() {
        return new WebViewClient() {
            // Returning true cancels the WebView's own handling of the URL, and the loadUrl call
            // just before it opens the URL in this same view, so a tapped link never reaches
            // another app.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Keep navigation inside this WebView
                view.loadUrl(url);
                return true;
            }
        };
    }

    @Override
    public void onStart() {
        super.onStart();
        // This runs on every start, so returning to the fragment loads the policy page again
        // instead of keeping whatever page was last viewed.
        loadPrivacyPolicyUrl();
    }

    private void loadPrivacyPolicyUrl() {
        binding.webView.loadUrl(PRIVACY_POLICY_URL);
    }
}
