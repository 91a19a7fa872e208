package org.welnovel.messenger;

import android.content.Context;

/**
 * First steps of every process: the screen density and the log folder.
 */
public class AppBootstrap {

    public static void init(Context context) {
        AndroidUtilities.updateDisplayConfig(context, context.getResources().getConfiguration());
        FileLog.getInstance().getLogsDir();
    }
}
