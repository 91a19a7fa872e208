/*
 * Carries a key id, a user id and a click type as a DeviceInfo subtype.
 */
package org.welnovel.logstatistic

data class MiniClickInfo(
        val key_id: Long,
        val user_id: Int,
        val click_type: Int
) : DeviceInfo() {

}
