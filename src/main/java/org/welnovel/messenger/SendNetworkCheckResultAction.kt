/*
 * Posts a networkCheckResult notification, then uploads through ObtainAddress and returns that
 * call's Boolean.
 */
package org.welnovel.messenger

internal suspend fun SendNetworkCheckResultAction(
    flag: Short,
    backupAddressInfo: ObtainAddress.BackupAddressInfo?,
    currentAccount: Int
): Boolean {
    // Flag 2 with backup info posts 3; without it, it posts 2.
    NotificationCenter.getInstance().postNotificationName(NotificationCenter.networkCheckResult, flag + (if (null == backupAddressInfo) 0 else 1))
    return ObtainAddress.uploadNetworkCheckResult(currentAccount, backupAddressInfo)
}
