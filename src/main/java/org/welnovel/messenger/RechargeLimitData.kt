/*
 * Holds an account's recharge limits, balance and per-channel enabled flags as one InfoRecord
 * value.
 */
package org.welnovel.messenger

import hb.InfoRecord

/**
 * loadState is the only var, so only it can change after construction; equality and copy() cover
 * all fifteen properties.
 */
data class RechargeLimitData(
    val money: Long, // 账户金额
    val payPassword: String, // 支付密码
    val rechargeDailyCount: Int, // 当日已充值次数
    val rechargeDailyCountMax: Int, // 当日最大允许充值次数
    val rechargeSingleFee: Double, // 单笔充值手续费
    val rechargeSingleMax: Long, // 单笔最大充值金额
    val rechargeSingleMin: Long, // 单笔最小充值金额
    val userStatus: Int, // 用户状态
    val aliEnabled: Boolean,
    val wxEnabled: Boolean,
    var loadState: Int,
    val unEnabled: Boolean,
    val ysfEnabled: Boolean,
    val ysfRechargeSingleMin: Long,
    val ysfRechargeSingleMax: Long
) : InfoRecord
