/*
 * Shows a web page in a WebView placed inside the shared base layout, loading the address from
 * extra wy_url. When right_title is given, a right title-bar button loads url_right_title in the
 * same WebView. Back first walks the page history and closes the screen only when none is left.
 */
package com.dd2007.app.ddlife2018.MVP.planB.activity.WebWYH5;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dd2007.app.ddlife2018.R;

/**
 * A web page: loads the address handed in {@code wy_url}; {@code right_title} names a second page
 * ({@code url_right_title}) in the title bar.
 */
public class WebWYActivity extends AppCompatActivity {
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The WebView is built in code, not inflated, so it can only be added once setContentView
        // has created fl_base_content.
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        // Must come before findViewById, which returns null until the layout is set.
        setContentView(R.layout.activity_base);
        ((ViewGroup) findViewById(R.id.fl_base_content)).addView(webView);
        findViewById(R.id.iv_base_left).setOnClickListener(v -> finish());
        // a second page, opened from the title bar's right button
        String rightTitle = getIntent().getStringExtra("right_title");
        // With right_title null or empty the right button is left as the layout defines it and
        // gets no listener.
        if (!TextUtils.isEmpty(rightTitle)) {
            TextView right = findViewById(R.id.tv_base_right);
            right.setText(rightTitle);
            right.setVisibility(View.VISIBLE);
            // The extra is read at click time, so the second page is whatever url_right_title
            // holds when tapped.
            right.setOnClickListener(v -> webView.loadUrl(getIntent().getStringExtra("url_right_title")));
        }
        String url = getIntent().getStringExtra("wy_url");
        // With no wy_url the view stays blank rather than loading a null address.
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        // Lets Back step through pages visited inside the WebView before leaving the screen.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
