/*
 * Shows a page in a WebView with JavaScript enabled, under a HeadView whose title comes from the
 * intent. start puts the URL and the title into the "URL" and "TITLE" extras that onCreate reads
 * back, so the two must use the same keys. A WebViewClient shows the loading view when a page
 * starts and hides it when the page finishes.
 */
package com.syrelio.driver.module.web;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cynemex.view.HeadView;
import com.syrelio.driver.R;
import com.syrelio.driver.common.BaseActivity;

/**
 * A web page under a title bar (price rules, the agreement, message links).
 */
public class WebActivity extends BaseActivity {

    public static void start(Context context, String url, String title) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("URL", url);
        intent.putExtra("TITLE", title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        ((HeadView) findViewById(R.id.head_web)).setTitle(getIntent().getStringExtra("TITLE"));

        WebView webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                showLoadingView(false);
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                hideLoadingView();
                super.onPageFinished(view, url);
            }
        });
        // Loading starts only after the client is set, so the first page's start and finish events
        // also reach the loading view.
        webView.loadUrl(getIntent().getStringExtra("URL"));
    }
}
