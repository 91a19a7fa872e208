/*
 * Groups a type, title and count with a status code and an optional end date, kept by @Keep.
 */
package org.welnovel.messenger

import androidx.annotation.Keep

@Keep
data class MetaData(val type: Int,
                    val title: String?,
                    val count: Long,
                    val statu: Int,
                    val end_date: Long?)
