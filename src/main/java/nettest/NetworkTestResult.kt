/*
 * Outcome of one network test; every field has a default, and the Wi-Fi and mobile details are
 * each optional.
 */
package nettest

import device.network.NetworkInfo

data class NetworkTestResult(
    val type: TestType? = null,
    val title: String = "",
    val isSuccess: Boolean = false,
    val timestamp: Float = 0f,
    val wifiDetailInfo: NetworkInfo.WifiDetailInfo? = null,
    val mobileNetworkInfo: NetworkInfo.MobileNetworkInfo? = null
)
