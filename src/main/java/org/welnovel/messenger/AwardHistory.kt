/*
 * Holds a single mutable url, empty by default, as an InfoRecord.
 */
package org.welnovel.messenger

import hb.InfoRecord

data class AwardHistory(var url: String = "") : InfoRecord
