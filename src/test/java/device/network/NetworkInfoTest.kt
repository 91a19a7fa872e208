package device.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.telephony.TelephonyManager
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowWifiInfo

@RunWith(RobolectricTestRunner::class)
class NetworkInfoTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun reportsWhatAndroidGivesIt() {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val wifiInfo = ShadowWifiInfo.newInstance()
        shadowOf(wifiInfo).setRssi(-65)
        shadowOf(wifiInfo).setLinkSpeed(144)
        shadowOf(wifiInfo).setFrequency(5180)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(capabilities).setTransportInfo(wifiInfo)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, capabilities)
        val wifi = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
        wifi.isWifiEnabled = true
        val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        shadowOf(telephony).setNetworkOperatorName("Operator")
        shadowOf(telephony).setNetworkOperator("00101")
        shadowOf(telephony).setSimOperatorName("Sim")
        shadowOf(telephony).setIsNetworkRoaming(true)

        val info = NetworkInfo(context)

        val connectivity = info.getNetworkConnectivityInfo()
        assertTrue(connectivity.isConnected)
        assertTrue(connectivity.hasWifi)
        assertFalse(connectivity.hasCellular)
        assertEquals(NetworkInfo.ConnectionType.WIFI, connectivity.networkType)

        val detail = info.getWifiDetailInfo()
        assertTrue(detail.isWifiEnabled)
        assertEquals(-65, detail.rssi)
        assertEquals(144, detail.linkSpeed)
        assertEquals(5180, detail.frequency)
        assertEquals(NetworkInfo.SignalStrength.FAIR, info.getSignalStrength(detail.rssi))

        val mobile = info.getMobileNetworkInfo()
        assertEquals("Operator", mobile.operatorName)
        assertEquals("00101", mobile.operatorCode)
        assertTrue(mobile.isRoaming)
        assertFalse(mobile.hasPermission)
        assertEquals(NetworkInfo.NetworkType.UNKNOWN, mobile.networkType)
    }

    @Test
    fun signalBucketsAndNoWifiFallBackAsDocumented() {
        val info = NetworkInfo(context)
        assertEquals(NetworkInfo.SignalStrength.EXCELLENT, info.getSignalStrength(-50))
        assertEquals(NetworkInfo.SignalStrength.GOOD, info.getSignalStrength(-51))
        assertEquals(NetworkInfo.SignalStrength.WEAK, info.getSignalStrength(-80))
        assertEquals(NetworkInfo.SignalStrength.POOR, info.getSignalStrength(-81))
        // Robolectric's default active network is mobile: no Wi-Fi details
        val detail = info.getWifiDetailInfo()
        assertEquals(0, detail.rssi)
        assertEquals("", detail.ipAddress)
    }
}
