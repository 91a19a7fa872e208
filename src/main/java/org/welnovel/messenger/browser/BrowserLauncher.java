package org.welnovel.messenger.browser;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens a link in the app's own browser: a view intent for the link, kept inside the app's package.
 */
public class BrowserLauncher {

    public static void open(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.setPackage(context.getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
