package org.welnovel.messenger

import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.welnovel.networkHealth.ServerConnectivity
import org.welnovel.tgnet.ConnectionsManager

/**
 * The network check of the server addresses: a timed connect to the account's server address,
 * whose result is posted (networkCheckResult) and uploaded as a "netcheck" diagnostics log.
 */
object ObtainAddress {

    /** One server address; flag 0 is a message address that answered, 1 one that did not. */
    data class AddressInfo(var flag: Short = 0, var address: String? = null)

    /** The addresses to fall back on when the server address did not answer. */
    data class BackupAddressInfo(val ips: ArrayList<AddressInfo> = ArrayList())

    private var lastResult: ServerConnectivity.ConnectionResult? = null

    suspend fun performNetworkCheck(currentAccount: Int) {
        val address = ConnectionsManager.getServerAddress()
        val colon = address.lastIndexOf(':')
        // An address without a port is checked with port -1, which fails the check as it fails the connection.
        val result = if (colon < 0) ServerConnectivity().testConnection(address, -1)
            else ServerConnectivity().testConnection(address.substring(0, colon), address.substring(colon + 1).toInt())
        lastResult = result
        val backup = if (result.isConnected) null else BackupAddressInfo(arrayListOf(AddressInfo(1, address)))
        SendNetworkCheckResultAction(if (result.isConnected) 0 else 1, backup, currentAccount)
    }

    /** Writes the last check (and the backup addresses) as a log file and uploads it; true when sent. */
    suspend fun uploadNetworkCheckResult(currentAccount: Int, backupAddressInfo: BackupAddressInfo?): Boolean = withContext(Dispatchers.IO) {
        val result = lastResult ?: return@withContext false
        val text = Gson().toJson(mapOf("result" to result, "backup" to backupAddressInfo))
        AndroidUtilities.writeLogFile("netcheck", "${System.currentTimeMillis()}netcheck.txt", text, false)
        val dir = ApplicationLoader.applicationContext.getExternalFilesDir(null) ?: return@withContext false
        LogUploader().uploadNetworkCheckLog(currentAccount, "$dir/generalLog/netcheck/", 3) > 0
    }
}
