package org.welnovel.logstatistic

import hb.InfoRecord
import org.welnovel.messenger.AndroidUtilities
import org.welnovel.messenger.ApplicationLoader
import org.welnovel.messenger.voip.DeviceUuidFactory

/**
 * Defaults run per instance, so ip, device_id and timestamp are read at construction. The ip is
 * empty when lookup gives null, and timestamp is whole seconds, e.g. 1234567 ms gives 1234.
 */
open class DeviceInfo(
    val ter_type: String = PlatformTypes.PLATFORM_ANDROID,
    val version: String = "2.47.200116",
    val channel: String = "007",
    val ip: String = AndroidUtilities.getIpAddress() ?: "",
    val device_id: String = DeviceUuidFactory(ApplicationLoader.applicationContext).deviceUuid.toString(),
    val timestamp: Int = (System.currentTimeMillis() / 1000).toInt()
) : InfoRecord
