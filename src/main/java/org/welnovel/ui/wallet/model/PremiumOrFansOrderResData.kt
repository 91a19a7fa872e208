/*
 * Order result holding the order number, status code and product type, exposed as an InfoRecord.
 */
package org.welnovel.ui.wallet.model

import hb.InfoRecord

data class PremiumOrFansOrderResData(
        /**
         * 订单号
         */
        var orderno: String,
        /**
         * 订单状态
         */
        var status: Int,
        /**
         * 产品类型
         */
        var type: String
) : InfoRecord
