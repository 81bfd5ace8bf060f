package com.galdador.ehealth.ui.user;

import android.os.Bundle;
import android.webkit.WebView;

import com.galdador.ehealth.ui.base.BaseActivity;

/** Shows the page at the URL extra under the Title extra. */
public class WebViewActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        setTitle(getIntent().getStringExtra("Title"));
        webView.loadUrl(getIntent().getStringExtra("URL"));
    }
}
