package org.welnovel.messenger

/**
 * A SOCKS proxy: its address and port, and the credentials ("" when none).
 */
data class ProxyInfo(val address: String, val port: Int, val username: String, val password: String)
