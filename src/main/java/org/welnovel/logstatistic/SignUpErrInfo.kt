/*
 * Pairs a key id with an error code string, as a DeviceInfo subtype.
 */
package org.welnovel.logstatistic

data class SignUpErrInfo(
        val key_id: Long,
        val err_code: String    //注册失败的错误码
) : DeviceInfo() {

}
