package org.welnovel.logstatistic

import hb.InfoRecord

/** Key 3: a session start (type 0 after an update, 1 otherwise). */
data class DeviceSessionLog(
    val type: Int, val ter_type: String, val version: String, val device_id: String, val user_id: Long,
    val current_time: Int, val device_model: String, val uuid: String, val timestamp: Int
) : InfoRecord

/** Key 2: the app started for an account. */
data class LogKey2Event(
    val account: Int, val ter_type: String, val version: String, val device_id: String, val user_id: Long,
    val current_time: Int, val timestamp: Int
) : InfoRecord

/** Key 6: the app was opened. */
data class AppOpenLog(
    val ter_type: String, val version: String, val device_id: String, val current_time: Int, val user_id: Long,
    val timestamp: Int
) : InfoRecord

/** Key 4: the app's version. */
data class AppVersionLog(val ter_type: String, val version: String, val device_id: String, val timestamp: Int) : InfoRecord

/** Key 5: a phone number that matched its country's rules. */
data class LogKey5Event(
    val ter_type: String, val version: String, val device_id: String, val phone: String, val timestamp: Int
) : InfoRecord

/** Key 7: a user event. */
data class LogKey7Event(
    val ter_type: String, val version: String, val device_id: String, val current_time: Int, val user_id: Long,
    val event_type: Int, val timestamp: Int
) : InfoRecord

/** Key 8: a timed user event. */
data class LogKey8Event(
    val ter_type: String, val version: String, val device_id: String, val current_time: Int, val user_id: Long,
    val event_type: Int, val start_timestamp: Int, val end_timestamp: Int
) : InfoRecord

/** Key 1: the network and screen of the device. */
data class LogKey1Event(
    val user_id: Long, val current_time: Int, val network_type: String, val ter_type: String, val operator_name: String,
    val screen_size: String, val mcc: String, val mnc: String, val timestamp: Int
) : InfoRecord

/** Key 0: an active (type 1) or inactive (type 0) stretch of time. */
class DurationLog(
    val type: Int, ter_type: String, version: String, device_id: String, val user_id: Long,
    val start_timestamp: Int, val end_timestamp: Int
) : DeviceInfo(ter_type = ter_type, version = version, device_id = device_id)
