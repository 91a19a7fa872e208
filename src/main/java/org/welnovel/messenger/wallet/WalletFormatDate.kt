/*
 * Date split into year, month, day and hour strings, plus an integer time zone.
 */
package org.welnovel.messenger.wallet

data class WalletFormatDate(
    var year: String,
    var month: String,
    var day: String,
    var hour: String,
    val timeZone: Int
)
