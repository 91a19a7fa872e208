package org.welnovel.messenger.browser;

import android.os.Bundle;

import com.tencent.shadow.core.runtime.ShadowActivity;
import com.tencent.shadow.core.runtime.ShadowWebView;

/**
 * The app's browser: one web view showing the intent's URL.
 */
public class BrowserActivity extends ShadowActivity {

    private ShadowWebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new ShadowWebView(this);
        setContentView(webView);
        webView.loadUrl(getIntent().getDataString());
    }

    public ShadowWebView getWebView() {
        return webView;
    }
}
