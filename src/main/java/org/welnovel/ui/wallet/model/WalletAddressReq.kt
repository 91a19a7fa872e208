/*
 * Request carrying one coin type, which defaults to empty, plus the LangVersionReq fields.
 */
package org.welnovel.ui.wallet.model

data class WalletAddressReq(
  // 币别
  var coin_type: String = ""
) : LangVersionReq()
