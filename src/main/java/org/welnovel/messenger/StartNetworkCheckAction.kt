/*
 * Suspending wrapper that hands the account's network check to ObtainAddress.
 */
package org.welnovel.messenger

internal suspend fun StartNetworkCheckAction(currentAccount: Int) {
    ObtainAddress.performNetworkCheck(currentAccount)
}
