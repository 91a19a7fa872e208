/*
 * Pairs a payment password with a keyid as an InfoRecord.
 */
package org.welnovel.messenger

import hb.InfoRecord

data class SetPwd (
    val keyid:Long,
    val payPassword:String
):InfoRecord
