/*
 * Carries a withdrawal's trade id, result code, error fields and freeze time.
 */
package org.welnovel.messenger

import hb.InfoRecord

data class WithdrawData(val tradeId: Long, val resultCode: Int, val errnoForIm: Int, val errortimes: Int, val freezeTime: Int) : InfoRecord
