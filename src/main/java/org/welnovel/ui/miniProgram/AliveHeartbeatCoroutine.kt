/*
 * Builds a JSON body holding the user id and an "online" or "offline" type, then signs it with an
 * MD5 digest of that body joined to the encoded secret key. It sends the body with the Base64
 * signature and fixed marker headers to the heartbeat endpoint under the moment manager's base
 * URL.
 */
package org.welnovel.ui.miniProgram

import cn.hutool.core.codec.Base64
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import org.welnovel.messenger.FileLog
import org.welnovel.messenger.Utilities
import org.welnovel.messenger.okhttp.builder.PostStringBuilder
import org.welnovel.ui.moment.MomentManager
import java.security.MessageDigest

// Posts a signed online/offline heartbeat for the given user.
internal fun aliveHeartbeatCoroutine(uid: Int, online: Boolean) {
    try {
        val map = HashMap<String, Any>()
        map["uid"] = uid
        map["type"] = if (online) "online" else "offline"
        val messageDigest = MessageDigest.getInstance("MD5")
        val value = MiniProgramUtils.gson.toJson(map)
        val appSecret = Utilities.encodeSecret(MiniProgramUtils.secretKey)
        // The signature covers the exact JSON string later passed to content(), so signing and
        // sending must use the same value.
        val sign = messageDigest.digest((value + appSecret).toByteArray())
        PostStringBuilder().url(MomentManager.getInstance().baseUrl + "/api/auth/heartbeat")
            .mediaType("application/json".toMediaTypeOrNull())
            .content(value)
            .addHeader("X-Requested-With", "smallapp")
            .addHeader("OK-ACCESS-HEARTBEAT", "heartbeat")
            .addHeader("OK-ACCESS-SIGN", Base64.encode(sign))
            .build()
            .execute()
    } catch (e: Exception) {
        // Any failure is only logged, and the caller gets no signal.
        FileLog.error(e)
    }
}
