/*
 * Stand-in for the plug-in framework's UriConverter (com.tencent.shadow.core.runtime): the plug-in's
 * Uri.parse; outside the host no URI needs converting, so it is Uri.parse.
 */
package com.tencent.shadow.core.runtime;

import android.net.Uri;

public class UriConverter {
    public static Uri parse(String uriString) {
        return Uri.parse(uriString);
    }
}
