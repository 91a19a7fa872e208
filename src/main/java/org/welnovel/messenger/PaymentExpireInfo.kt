/*
 * Defines an immutable data record for an expired payment, with its trade, chat, user, amount and
 * date details, usable wherever an InfoRecord is expected.
 */
package org.welnovel.messenger

import hb.InfoRecord

/**
 * Because this is a data class, equality, hashing and copy cover all nineteen constructor
 * properties, so two records match only when every field matches.
 */
data class PaymentExpireInfo(val action: Long,
                          val currency: String,//币种
                          val amount: Int,
                          val RPMId: Long,
                          val userId: Long,//用户id
                          val date: String,//日期
                          val chatId: Int,
                          val chatType: Int,//聊天类型
                          val fromTradeAction: Long,
                          val fromTradeId: Long,
                          val fromTradeTime: String,
                          val fromTradeTo: Int,
                          val money: Int,//金额
                          val time: String,
                          val tradeId: Long,
                          val fromTradeStatus: Int,
                          val reason: String,
                          val orderNumber: String,//流水号
                          val extra: String) : InfoRecord
