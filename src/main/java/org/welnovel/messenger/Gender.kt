/*
 * Immutable InfoRecord holding gender, country_short2 and a nullable birth_date.
 */
package org.welnovel.messenger

import hb.InfoRecord

data class Gender(val gender: Int, val country_short2: String, val birth_date: Long?) : InfoRecord
