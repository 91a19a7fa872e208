/*
 * Reads Android system services to build snapshot records of the cellular data state, the active
 * network connection and the Wi-Fi link. Each public getter fetches its service from the held
 * Context on every call, so calls share no state and can run in any order. The connectivity and
 * Wi-Fi getters both start from the capabilities of the active network. The Wi-Fi getter then
 * reads link data from those capabilities on API 29 and up, or from WifiManager below that.
 * Private helpers turn raw platform values into the enums and dotted IPv4 strings that the records
 * carry.
 */
package device.network

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat
import java.net.Inet4Address

/**
 * 네트워크 관련 정보를 조회하는 클래스
 *
 * 이동통신망 정보(데이터 전용), 연결성 정보, Wi-Fi 상세 정보를 제공합니다.
 */
class NetworkInfo(private val context: Context) {

    /**
     * UNKNOWN covers any data network code that mapNetworkType does not list. It is also used when
     * the phone-state permission is not granted.
     */
    enum class NetworkType {
        UNKNOWN, _2G, _3G, _4G, _5G
    }

    /**
     * hasPermission lets a caller tell apart an UNKNOWN type caused by a missing READ_PHONE_STATE
     * grant from one reported by the radio. The operator fields are filled either way.
     */
    data class MobileNetworkInfo(
        val networkType: NetworkType,
        val operatorName: String,
        val operatorCode: String,
        val simOperatorName: String,
        val isRoaming: Boolean,
        val hasPermission: Boolean
    )

    enum class ConnectionType {
        NONE, WIFI, MOBILE, ETHERNET, BLUETOOTH, VPN, OTHER
    }

    /**
     * If the active network has no capabilities, isConnected and every has flag are false,
     * networkType is NONE and both bandwidths are 0. isMetered is read separately from
     * ConnectivityManager.
     */
    data class NetworkConnectivityInfo(
        val isConnected: Boolean,
        val hasWifi: Boolean,
        val hasCellular: Boolean,
        val hasEthernet: Boolean,
        val networkType: ConnectionType,
        val isMetered: Boolean,
        val downstreamBandwidthKbps: Int,
        val upstreamBandwidthKbps: Int
    )

    enum class SignalStrength {
        EXCELLENT, GOOD, FAIR, WEAK, POOR
    }

    /**
     * If Wi-Fi is not the active transport, rssi, linkSpeed and frequency are 0 and ipAddress is
     * empty. isWifiEnabled still reports the radio state.
     */
    data class WifiDetailInfo(
        val isWifiEnabled: Boolean,
        val rssi: Int,
        val linkSpeed: Int,
        val frequency: Int,
        val ipAddress: String
    )

    @Suppress("DEPRECATION")
    private fun formatIpAddress(ipAddress: Int): String {
        /**
         * The int holds the first octet in its lowest byte, so each shift-and-mask pulls out one
         * octet in print order. For example, 0x0100A8C0 gives 192.168.0.1. The mask also strips
         * sign bits that shr copies in when the int is negative.
         */
        return String.format(
            "%d.%d.%d.%d",
            ipAddress and 0xff,
            ipAddress shr 8 and 0xff,
            ipAddress shr 16 and 0xff,
            ipAddress shr 24 and 0xff
        )
    }

    /**
     * Returns the first IPv4 link address in the order the link properties list them. It returns
     * an empty string for a null network, for missing link properties, or for a link that has only
     * IPv6 addresses.
     */
    private fun getIpv4Address(network: Network?): String {
        if (network == null) return ""
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val linkProperties = cm.getLinkProperties(network) ?: return ""
        return linkProperties.linkAddresses
            .firstOrNull { it.address is Inet4Address }
            ?.address
            ?.hostAddress ?: ""
    }

    private fun mapNetworkType(networkType: Int): NetworkType {
        return when (networkType) {
            TelephonyManager.NETWORK_TYPE_GPRS,
            TelephonyManager.NETWORK_TYPE_EDGE,
            TelephonyManager.NETWORK_TYPE_CDMA,
            TelephonyManager.NETWORK_TYPE_1xRTT,
            TelephonyManager.NETWORK_TYPE_IDEN -> NetworkType._2G

            TelephonyManager.NETWORK_TYPE_UMTS,
            TelephonyManager.NETWORK_TYPE_HSDPA,
            TelephonyManager.NETWORK_TYPE_HSPA,
            TelephonyManager.NETWORK_TYPE_HSUPA,
            TelephonyManager.NETWORK_TYPE_HSPAP,
            TelephonyManager.NETWORK_TYPE_EVDO_0,
            TelephonyManager.NETWORK_TYPE_EVDO_A,
            TelephonyManager.NETWORK_TYPE_EVDO_B,
            TelephonyManager.NETWORK_TYPE_EHRPD -> NetworkType._3G

            TelephonyManager.NETWORK_TYPE_LTE -> NetworkType._4G
            TelephonyManager.NETWORK_TYPE_NR -> NetworkType._5G

            else -> NetworkType.UNKNOWN
        }
    }

    /**
     * The first matching transport wins. A network that reports both Wi-Fi and VPN transports
     * therefore maps to WIFI, and VPN is chosen only when none of the four transports above it
     * match.
     */
    private fun getTransportType(capabilities: NetworkCapabilities?): ConnectionType {
        if (capabilities == null) return ConnectionType.NONE
        return when {
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> ConnectionType.WIFI
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> ConnectionType.MOBILE
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> ConnectionType.ETHERNET
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) -> ConnectionType.BLUETOOTH
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN) -> ConnectionType.VPN
            else -> ConnectionType.OTHER
        }
    }

    @SuppressWarnings("MissingPermission")
    fun getMobileNetworkInfo(): MobileNetworkInfo {
        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

        // dataNetworkType is read only after this check passes. The operator and roaming values
        // below are read whether or not the permission is granted.
        val hasPermission = ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.READ_PHONE_STATE
        ) == PackageManager.PERMISSION_GRANTED

        val networkType = if (hasPermission) {
            mapNetworkType(telephonyManager.dataNetworkType)
        } else {
            NetworkType.UNKNOWN
        }

        return MobileNetworkInfo(
            networkType = networkType,
            operatorName = telephonyManager.networkOperatorName,
            operatorCode = telephonyManager.networkOperator,
            simOperatorName = telephonyManager.simOperatorName,
            isRoaming = telephonyManager.isNetworkRoaming,
            hasPermission = hasPermission
        )
    }

    fun getNetworkConnectivityInfo(): NetworkConnectivityInfo {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = cm.activeNetwork
        val capabilities = cm.getNetworkCapabilities(network)

        return NetworkConnectivityInfo(
            isConnected = capabilities != null,
            hasWifi = capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ?: false,
            hasCellular = capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ?: false,
            hasEthernet = capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ?: false,
            networkType = getTransportType(capabilities),
            isMetered = cm.isActiveNetworkMetered,
            downstreamBandwidthKbps = capabilities?.linkDownstreamBandwidthKbps ?: 0,
            upstreamBandwidthKbps = capabilities?.linkUpstreamBandwidthKbps ?: 0
        )
    }

    /**
     * Thresholds are in dBm and each lower bound is inclusive. For example, -65 fails the -60 test
     * but passes the -70 test, so it maps to FAIR. A value of exactly -80 is WEAK, and -81 is
     * POOR.
     */
    fun getSignalStrength(rssi: Int): SignalStrength {
        return when {
            rssi >= -50 -> SignalStrength.EXCELLENT
            rssi >= -60 -> SignalStrength.GOOD
            rssi >= -70 -> SignalStrength.FAIR
            rssi >= -80 -> SignalStrength.WEAK
            else -> SignalStrength.POOR
        }
    }

    @Suppress("DEPRECATION")
    @SuppressWarnings("MissingPermission")
    fun getWifiDetailInfo(): WifiDetailInfo {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val wifiManager = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val network = cm.activeNetwork
        val capabilities = cm.getNetworkCapabilities(network)
        // A missing network or missing capabilities counts as not connected to Wi-Fi, which takes
        // the early return below.
        val isWifiConnected = capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ?: false

        if (!isWifiConnected) {
            return WifiDetailInfo(
                isWifiEnabled = wifiManager.isWifiEnabled,
                rssi = 0,
                linkSpeed = 0,
                frequency = 0,
                ipAddress = ""
            )
        }

        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // If transportInfo is not a WifiInfo, the safe cast yields null and rssi, linkSpeed
            // and frequency fall back to 0. The IP address comes from the link properties rather
            // than from WifiInfo.
            val wifiInfo = capabilities?.transportInfo as? WifiInfo
            WifiDetailInfo(
                isWifiEnabled = wifiManager.isWifiEnabled,
                rssi = wifiInfo?.rssi ?: 0,
                linkSpeed = wifiInfo?.linkSpeed ?: 0,
                frequency = wifiInfo?.frequency ?: 0,
                ipAddress = getIpv4Address(cm.activeNetwork)
            )
        } else {
            // Below API 29, the IP address arrives as a packed int, which formatIpAddress turns
            // into dotted form.
            val connectionInfo = wifiManager.connectionInfo
            WifiDetailInfo(
                isWifiEnabled = wifiManager.isWifiEnabled,
                rssi = connectionInfo.rssi,
                linkSpeed = connectionInfo.linkSpeed,
                frequency = connectionInfo.frequency,
                ipAddress = formatIpAddress(connectionInfo.ipAddress)
            )
        }
    }
}
