/*
 * Holds an amount and coin type as strings, both empty by default.
 */
package org.welnovel.messenger

import hb.InfoRecord

data class AwardPayLinkParams(var amount: String = "", var cointype: String = "") : InfoRecord
