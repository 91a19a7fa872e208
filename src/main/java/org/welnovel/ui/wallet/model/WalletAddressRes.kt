/*
 * Response holding a list of wallet addresses, which is empty by default.
 */
package org.welnovel.ui.wallet.model

import java.io.Serializable
import java.util.ArrayList

data class WalletAddressRes(
        var address: ArrayList<WalletAddress> = ArrayList()
) : BaseResponse() {
    /**
     * Each entry holds an alias, address, coin type and chain, all defaulting to empty strings.
     */
    data class WalletAddress(
            /**
             * 地址别名
             */
            var nickname: String = "",
            var address: String = "",

            /**
             * 币种类型
             */
            var cointype: String = "",
            /**
             * 所属链
             */
            var chain: String = ""
    ) : Serializable
}
