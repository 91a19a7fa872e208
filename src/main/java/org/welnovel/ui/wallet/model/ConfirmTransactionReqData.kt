package org.welnovel.ui.wallet.model

/**
 * 确认提币
 */
data class ConfirmTransactionReqData(var uid: Int = 0,
                                     var transId: String = "",
                                     var msgId: String = "",
                                     var pwd: String = "",
                                     var pubkeyid: Int = 0
) : LangVersionReq()
