/*
 * Data holder for a server name and two ALPN strings, all defaulting empty.
 */
package org.welnovel.messenger

import androidx.annotation.Keep

@Keep
data class TLS(var serverName: String = "", var ALPN1: String = "", var ALPN2: String = "")
