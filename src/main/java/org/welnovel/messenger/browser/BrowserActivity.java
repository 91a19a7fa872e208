package org.welnovel.messenger.browser;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.tencent.shadow.core.runtime.ShadowActivity;
import com.web.browser.R;
import com.web.browser.model.Tab;
import com.web.browser.view.main.InnerBrowserFragment;

/**
 * The app's browser: the browser module's page, opening the intent's URL in a new tab.
 */
public class BrowserActivity extends ShadowActivity {

    private InnerBrowserFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.main);
        setContentView(container);
        if (savedInstanceState == null) {
            fragment = InnerBrowserFragment.newInstance(getIntent().getDataString());
            getSupportFragmentManager().beginTransaction().add(R.id.main, fragment).commitNow();
        } else {
            fragment = (InnerBrowserFragment) getSupportFragmentManager().findFragmentById(R.id.main);
        }
    }

    /** Back goes back in the shown tab while it can, and on a page of the menu leaves that page. */
    @Override
    public void onBackPressed() {
        if (getSupportFragmentManager().getBackStackEntryCount() == 0 && fragment.goBack()) {
            return;
        }
        super.onBackPressed();
    }

    /** The shown tab's web view. */
    public WebView getWebView() {
        Tab tab = fragment.getSelectedTab();
        return tab == null ? null : tab.getWebView();
    }
}
