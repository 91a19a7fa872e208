/*
 * Lazily created process-wide instance holding wallet retry count, status and cached local and
 * remote account data.
 */
package org.welnovel.messenger.wallet

import org.welnovel.messenger.AccountData
import org.welnovel.messenger.WalletAccount

class WalletState private constructor() {
    /**
     * Both counters start at -2, which is neither INVALID nor SUCCESS.
     */
    var retryCount = -2
    var status = -2
    var localKey: AccountData? = null
    var remoteInfo: WalletAccount? = null

    companion object {
        val INVALID = -1
        val SUCCESS = 1
        val instance: WalletState by lazy { WalletState() }
    }
}
