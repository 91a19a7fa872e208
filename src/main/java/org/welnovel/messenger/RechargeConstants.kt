package org.welnovel.messenger

/**
 * 充值相关常量定义
 */
object RechargeConstants {
    /**
     * 重试延迟最大值
     */
    const val MAX_RETRY_DELAY = 21

    /**
     * 默认超时时间
     */
    const val DEFAULT_TIMEOUT_MS = 500

    /**
     * 默认缓冲区大小
     */
    const val DEFAULT_BUFFER_SIZE = 500

    /**
     * 充值代码A
     */
    const val RECHARGE_CODE_A = 13

    /**
     * 最大页面大小
     */
    const val MAX_PAGE_SIZE = 500

    /**
     * 最小数量
     */
    const val MIN_COUNT = 1

    /**
     * 充值代码B
     */
    const val RECHARGE_CODE_B = 11

    /**
     * 充值代码C
     */
    const val RECHARGE_CODE_C = 112

    /**
     * 最小金额
     */
    const val MIN_AMOUNT = 1

    /**
     * 默认状态值
     */
    const val DEFAULT_STATUS = 1

    /**
     * 错误码
     */
    const val ERROR_CODE = 102

    /**
     * 无限制标识值
     */
    const val NO_LIMIT = -1
}
