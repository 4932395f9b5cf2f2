/*
 * Loads a page into a WebView inside a screen with a title bar, taking the url and title from the
 * intent extras. The page's own title is copied into the bar only while the intent title is empty,
 * and Back walks the WebView history before leaving. The WebView is destroyed before the activity
 * finishes its own teardown.
 */
package com.zalsabex.mall.webview;

import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;

import com.zalsabex.mall.base.BaseMallActivity;
import com.elnoro.baselib.R;
import com.elnoro.baselib.databinding.ActivityWebviewBinding;

/**
 * Shows the page of extra "url" under the title of extra "title"; without a title the page's own
 * title is shown. Links open inside the view, and Back goes back in the page history first.
 */
public class WebviewActivity extends BaseMallActivity {

    public ActivityWebviewBinding binding;

    @Override
    public void initView() {
        super.initView();
        // Must run before any access to binding; onBackPressed and onDestroy check binding for
        // null in case this never ran.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_webview);
        String url = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");
        // A missing title extra gives null here, which shows an empty bar until onReceivedTitle
        // fills it.
        binding.include.normalTitle.setText(title);

        WebSettings settings = binding.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        binding.webView.setWebViewClient(new WebViewClient());
        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                super.onReceivedTitle(view, pageTitle);
                // title is the extra read in initView, so a screen opened with a title keeps it
                // even when pages report their own.
                if (TextUtils.isEmpty(title)) {
                    binding.include.normalTitle.setText(pageTitle);
                }
            }
        });
        // With no url, or an empty one, the view stays blank.
        if (!TextUtils.isEmpty(url)) {
            binding.webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        if (binding != null && binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (binding != null) {
            // Destroyed before super.onDestroy so the WebView is released while the activity still
            // exists.
            binding.webView.destroy();
        }
        super.onDestroy();
    }
}
