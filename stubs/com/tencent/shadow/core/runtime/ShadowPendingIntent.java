/*
 * Stand-in for the plug-in framework's ShadowPendingIntent (com.tencent.shadow.core.runtime): with
 * the plug-in running as the app itself, its intents need no redirection.
 */
package com.tencent.shadow.core.runtime;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

public class ShadowPendingIntent {
    public static PendingIntent getService(Context context, int requestCode, Intent intent, int flags) {
        return PendingIntent.getService(context, requestCode, intent, flags);
    }
}
