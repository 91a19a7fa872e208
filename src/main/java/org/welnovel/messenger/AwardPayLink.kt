/*
 * Pairs an award flag with a URL, defaulting to false and empty.
 */
package org.welnovel.messenger

import hb.InfoRecord

data class AwardPayLink(var award: Boolean = false,var url: String = "") : InfoRecord
