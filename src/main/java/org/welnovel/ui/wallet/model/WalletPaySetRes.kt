/*
 * Response model for a wallet payment-settings call: an action name plus a nested Result with an
 * operation code, per-method status codes, per-method token strings and extra tip and
 * failure-count data.
 */
package org.welnovel.ui.wallet.model

import androidx.annotation.Keep

@Keep
data class WalletPaySetRes(
    var action: String = "",
    var result: Result = Result()
) : BaseResponse() {
    @Keep
    data class Result(
        var operResult: Int = 0,
        var status: Status = Status(),
        var tokens: Tokens = Tokens(),
        var extention: Extention = Extention()
    ) {

        // Each payment method's status; -1 when not set
        @Keep
        data class Status(
            var nosecrectpay: Int = -1,
            var fingerpay: Int = -1,
            var facePay: Int = -1,
            var pwdpay: Int = -1
        )

        /**
         * Token strings for the same four payment methods as Status, empty by default.
         */
        @Keep
        data class Tokens(
            var nosecrectpay: String = "",
            var fingerpay: String = "",
            var facePay: String = "",
            var pwdpay: String = ""
        )

        /**
         * Defaults to empty tip text and a zero failure count when built without arguments.
         */
        @Keep
        data class Extention(
            var nopwd_single_limit_tips: String = "",
            var bio_fail_count: Int = 0
        )
    }

}
