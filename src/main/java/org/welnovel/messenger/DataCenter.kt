/*
 * Holds one data center's id, address list and the TLS flag and settings for messages and media.
 */
package org.welnovel.messenger

import androidx.annotation.Keep

@Keep
data class DataCenter @JvmOverloads
constructor(
  val id: Int,
  val ips: ArrayList<ObtainAddress.AddressInfo>,
  val isTls: Boolean = false,
  val messageTls: TLS = TLS(),
  val mediaTls: TLS = TLS(),
)
