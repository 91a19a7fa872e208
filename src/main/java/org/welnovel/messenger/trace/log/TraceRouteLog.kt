/*
 * Runs a trace route to the address off the main thread, skipping null or empty addresses.
 */
package org.welnovel.messenger.trace.log

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.welnovel.messenger.ApplicationLoader
import org.welnovel.messenger.TraceRouteService

class TraceRouteLog(val address: String?) {

    fun startTraceRoute() {
        if (!address.isNullOrEmpty()) {
            // Returns at once; the trace runs later on IO threads.
            ApplicationLoader.appScope.launch {
                withContext(Dispatchers.IO) {
                    TraceRouteService().traceRoute(address)
                }
            }
        }
    }
}
