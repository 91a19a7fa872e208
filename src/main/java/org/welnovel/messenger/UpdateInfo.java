/*
 * Data holder for an update check result, kept whole by @Keep.
 */
package org.welnovel.messenger;

import androidx.annotation.Keep;

@Keep
public class UpdateInfo {
    public boolean uptodate;
    public String url;
    public String version;
    public String[] des;
}
