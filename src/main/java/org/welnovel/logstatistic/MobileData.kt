/*
 * Holds a country's Alpha2, Alpha3, CountryCode and CountryName strings plus two nullable lists,
 * mobileBeginWith and phoneNumberLengths, as an InfoRecord.
 */
package org.welnovel.logstatistic

import hb.InfoRecord

data class MobileData(
        val Alpha2: String,
        val Alpha3: String,
        val CountryCode: String,
        val CountryName: String,
        val mobileBeginWith: List<String>?,
        val phoneNumberLengths: List<Int>?
) : InfoRecord {
}
