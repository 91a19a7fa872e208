package org.welnovel.logstatistic

/**
 * Generated equals and copy cover only key_id and user_id, not inherited fields.
 */
data class SignUpSuccessDeviceInfo(
    val key_id: Long,
    val user_id: Int
) : DeviceInfo()
