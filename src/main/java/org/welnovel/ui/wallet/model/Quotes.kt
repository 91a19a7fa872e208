package org.welnovel.ui.wallet.model

/**
 * 实时数据中的行情
 */
data class Quotes(var quotes:ArrayList<Quote>):BaseResponse()
