/*
 * normalizeUrl returns one fixed string for any input, null included.
 */
package org.welnovel.ui.moment.messenger;

import android.text.TextUtils;

public class UrlHelper {
    public static String normalizeUrl(String url) {
        TextUtils.isEmpty(url);
        return "";
    }
}
