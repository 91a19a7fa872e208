/*
 * Probes a host by opening one TCP connection per hop number and reports each attempt as a
 * TracerouteHop. The setters configure the timeout and hop count before trace is called. trace
 * launches every traceHop call at once on the IO dispatcher, waits for all of them, then trims the
 * results.
 */
package org.welnovel.networkHealth

import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Socket
import java.net.SocketTimeoutException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

/**
 * @description: TraceRoute, analog of traceroute util
 * */
class Traceroute {

    /**
     * @property hop: Hop number
     * @property address: Host address, IPv4 or IPv6
     * @property latency: Latency in milliseconds
     * @property success: True if the connection was established
     * @property message: Optional message for error packets
     */
    data class TracerouteHop(
        val hop: Int,
        val address: String?,
        val latency: Long,
        val success: Boolean,
        val message: String? = null
    )

    /**
     * Used as both the connect timeout and the socket read timeout for each hop, in milliseconds.
     */
    private var timeoutMs: Int = 3000

    /**
     * Upper bound of the hop range 1..maxHops; zero or less gives an empty range, so trace returns
     * an empty list.
     */
    private var maxHops: Int = 30

    /**
     * Returns this so setters can be chained, as in
     * Traceroute().setTimeoutMs(1000).setMaxHops(10).
     */
    fun setTimeoutMs(timeoutMs: Int): Traceroute {
        this.timeoutMs = timeoutMs
        return this
    }

    fun setMaxHops(hops: Int): Traceroute {
        maxHops = hops
        return this
    }

    suspend fun trace(host: String, port: Int = 80): List<TracerouteHop> {
        return withContext(Dispatchers.IO) {
            val hops = (1..maxHops)
                .map { async { traceHop(host, port, it) } }
                .awaitAll()
            // Cut the list after the first hop that reached the host
            val index = hops.indexOfFirst { it.success }
            // Example: if hops 1 to 4 fail and hop 5 connects, index is 4 and five entries are
            // returned; if none connect, all maxHops entries are kept.
            return@withContext if (index != -1) hops.subList(0, index + 1) else hops
        }
    }

    private suspend fun traceHop(host: String, port: Int, ttl: Int): TracerouteHop {
        return withContext(Dispatchers.IO) {
            try {
                Socket().use {
                    // The clock starts before name resolution, so the reported latency includes
                    // the lookup time.
                    val startTime = System.currentTimeMillis()
                    val address = InetAddress.getByName(host)
                    it.soTimeout = timeoutMs
                    // Setting this can throw before connect is reached; such errors skip the inner
                    // handlers and land in the outer catch with latency 0.
                    it.trafficClass = ttl
                    try {
                        it.connect(InetSocketAddress(address, port), timeoutMs)
                        val latency = System.currentTimeMillis() - startTime
                        return@withContext TracerouteHop(ttl, it.inetAddress?.hostAddress, latency, true, null)
                    } catch (e: SocketTimeoutException) {
                        val latency = System.currentTimeMillis() - startTime
                        return@withContext TracerouteHop(ttl, null, latency, false, HopError.TIMEOUT.toString())
                    } catch (e: IOException) {
                        val latency = System.currentTimeMillis() - startTime
                        return@withContext TracerouteHop(
                            ttl,
                            null, latency, false, HopError.TTL_EXCEEDED.toString()
                        )

                    }
                }
            } catch (e: Exception) {
                // Failures outside the connect attempt, such as an unknown host from getByName,
                // end here with latency 0 and the exception message when it is present.
                return@withContext TracerouteHop(ttl, null, 0, false, e.message ?: HopError.UNKNOWN.toString())
            }
        }
    }
}
