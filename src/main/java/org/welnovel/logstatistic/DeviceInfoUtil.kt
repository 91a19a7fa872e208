package org.welnovel.logstatistic

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.webkit.WebSettings
import org.welnovel.messenger.ApplicationLoader
import org.welnovel.messenger.voip.DeviceUuidFactory

/**
 * The device's id, network type and browser user agent, as the logs report them.
 */
class DeviceInfoUtil {
    companion object {
        @JvmStatic
        fun getDeviceId(): String = DeviceUuidFactory(ApplicationLoader.applicationContext).deviceUuid.toString()

        /** "WIFI", "MOBILE", "ETHERNET", "OTHER", or "NONE" without a network. */
        @JvmStatic
        fun getNetworkType(context: Context): String {
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return "NONE"
            return when {
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "WIFI"
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "MOBILE"
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "ETHERNET"
                else -> "OTHER"
            }
        }

        @JvmStatic
        fun getUserAgent(context: Context): String =
            runCatching { WebSettings.getDefaultUserAgent(context) }.getOrNull() ?: (System.getProperty("http.agent") ?: "")
    }
}
