package org.welnovel.ui.moment.messenger;

import org.welnovel.messenger.browser.BrowserLauncher;
import org.welnovel.ui.ActionBar.BaseFragment;

/**
 * The moments page; a link in a post opens in the app's browser.
 */
public class MomentFragment extends BaseFragment {

    public void openLink(String text, BaseFragment fragment) {
        BrowserLauncher.open(fragment.getParentActivity(), text);
    }
}
