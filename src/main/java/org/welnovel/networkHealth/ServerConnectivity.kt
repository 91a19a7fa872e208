/*
 * Checks whether a TCP endpoint is reachable by opening a plain socket on the IO dispatcher and
 * timing the connect. It returns a ConnectionResult with the outcome, elapsed time, and either the
 * remote address or an error message. The result object is created before connecting, and
 * whichever branch runs fills it in. The finally block closes the socket whether or not the
 * connect succeeded.
 */
package org.welnovel.networkHealth

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.welnovel.messenger.FileLog
import java.net.InetSocketAddress
import java.net.Socket
import java.net.SocketTimeoutException
import java.util.Date

class ServerConnectivity {
    /**
     * Only host, port and timestamp are fixed at creation; the var fields keep their failure
     * defaults until testConnection sets them.
     */
    data class ConnectionResult(
        val host: String,
        val port: Int,
        val timestamp: Date,
        var isConnected: Boolean = false,
        var timeMs: Long = 0,
        var remoteAddress: String? = null,
        var errorMessage: String? = null
    )

    companion object {
        private const val TAG = "ServerConnectivityTest"
        private const val DEFAULT_TIMEOUT_MS = 3000
    }

    /**
     * The timeout is in milliseconds and goes straight to Socket.connect, where 0 means waiting
     * without limit.
     */
    suspend fun testConnection(host: String, port: Int, timeout: Int = DEFAULT_TIMEOUT_MS): ConnectionResult {
        return withContext(Dispatchers.IO) {
            val startTime = System.currentTimeMillis()
            val result = ConnectionResult(
                host = host,
                port = port,
                timestamp = Date()
            )

            var socket: Socket? = null
            val closeSocket = { s: Socket ->
                try {
                    s.close()
                } catch (e: Exception) {
                    FileLog.error("Server connectivity test Error closing socket: ${e.message}")
                }
            }

            try {
                FileLog.debug("Testing connection to $host:$port")

                socket = Socket()
                // An unresolvable host makes connect throw, and the general catch below handles
                // it.
                socket.connect(InetSocketAddress(host, port), timeout)

                result.apply {
                    isConnected = socket.isConnected
                    timeMs = System.currentTimeMillis() - startTime
                    remoteAddress = socket.remoteSocketAddress?.toString()
                }

            } catch (e: SocketTimeoutException) {
                FileLog.error("Connection timeout: ${e.message}")

                result.apply {
                    isConnected = false
                    errorMessage = "connection timeout"
                    // This reports the configured limit rather than the measured time, so with the
                    // default it is 3000.
                    timeMs = timeout.toLong()
                }

            } catch (e: Exception) {
                FileLog.error("Connection error: ${e.message}")

                result.apply {
                    isConnected = false
                    errorMessage = e.message ?: "unknown error"
                    timeMs = System.currentTimeMillis() - startTime
                }

            } finally {
                // The socket stays null only if the Socket constructor itself threw, so there is
                // nothing to close.
                socket?.let { closeSocket(it) }
            }

            FileLog.debug("Server connectivity test result: $result")

            return@withContext result
        }
    }

}
