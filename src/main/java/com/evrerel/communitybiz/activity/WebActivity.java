/*
 * Loads the "url" extra into a WebView with JavaScript enabled. The title bar shows the "title"
 * extra, and when that extra is absent it shows the page's own title as the page reports it.
 */
package com.evrerel.communitybiz.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.evrerel.communitybiz.R;

/**
 * Shows the web page passed as "url" (a top-up page, for instance) under the "title" passed, or
 * under the page's own title when none is.
 */
public class WebActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        final TextView titleName = (TextView) findViewById(R.id.title_name);
        final String title = getIntent().getStringExtra("title");
        titleName.setText(title);
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        WebView webView = (WebView) findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // Setting a WebViewClient keeps link navigation inside this WebView instead of handing it
        // to a browser app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                // title is the extra captured at creation, so a given title is never replaced,
                // even when later pages load.
                if (title == null) {
                    titleName.setText(pageTitle);
                }
            }
        });
        String url = getIntent().getStringExtra("url");
        // Without a url the WebView stays blank.
        if (url != null) {
            webView.loadUrl(url);
        }
    }
}
