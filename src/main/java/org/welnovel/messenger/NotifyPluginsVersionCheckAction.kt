/*
 * Posts at most one pluginsVersionCheck notification, for the first entry with flag 0 and a
 * non-empty address; an empty list posts nothing.
 */
package org.welnovel.messenger

import android.text.TextUtils

internal suspend fun NotifyPluginsVersionCheckAction(ips: ArrayList<ObtainAddress.AddressInfo>) {
    FileLog.debug("notifyPluginsVersionCheck with backup ips")
    ips.forEach {
        // TextUtils.isEmpty rejects both null and empty addresses here.
        if (it.flag == 0.toShort() && !TextUtils.isEmpty(it.address)) {
            NotificationCenter.getInstance().postNotificationName(NotificationCenter.pluginsVersionCheck)
            // Only the first usable message address triggers the check
            return
        }
        FileLog.debug("notifyPluginsVersionCheck skip non-message ip:$it")
    }
}
