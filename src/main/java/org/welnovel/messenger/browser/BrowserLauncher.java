package org.welnovel.messenger.browser;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import org.welnovel.ui.miniProgram.MiniProgramObject;
import org.welnovel.ui.miniProgram.activity.MiniProgramActivity;

/**
 * Opens a link in the app: a mini-program link (pt://startapp?… or webapp://game?… with appid=)
 * opens that mini-program, any other link the app's browser.
 */
public class BrowserLauncher {

    public static void open(Context context, String url) {
        Uri uri = Uri.parse(url);
        String appId = uri.isHierarchical() ? uri.getQueryParameter("appid") : null;
        if (appId != null && (url.startsWith("pt://startapp?") || url.startsWith("webapp://game?"))) {
            MiniProgramActivity.open(context, new MiniProgramObject(appId, "", "", "", "", "", false));
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, uri, context, BrowserActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
