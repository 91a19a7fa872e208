package org.welnovel.messenger.pwdRp

import com.google.gson.Gson
import org.welnovel.messenger.UserConfig
import org.welnovel.tgnet.ConnectionsManager
import org.welnovel.tgnet.NetObjects
import org.welnovel.tgnet.RedPacketRequest

/**
 * One account's red packets on the server: finds a password packet, opens it, asks what it gave.
 * Each answer reaches its callback on the main thread; a server error reaches the error callback
 * with its code and text.
 */
class RpmController private constructor(private val account: Int) {

    companion object {
        private val instances = arrayOfNulls<RpmController>(UserConfig.MAX_ACCOUNT_COUNT)

        @JvmStatic
        fun getInstance(num: Int): RpmController = synchronized(instances) {
            instances[num] ?: RpmController(num).also { instances[num] = it }
        }
    }

    fun fetchRpm(password: String, onFetched: (RpmMessage?) -> Unit?, onError: (Int, String) -> Unit) =
            send(RedPacketRequest.FETCH, 0, password, RpmMessage::class.java, onFetched, onError)

    fun openRpm(id: Long, onOpened: (RpmResult?) -> Unit, onError: (Int, String) -> Unit) =
            send(RedPacketRequest.OPEN, id, "", RpmResult::class.java, onOpened, onError)

    fun queryRpm(id: Long, onResult: (RpmResult?) -> Unit, onError: (Int, String) -> Unit) =
            send(RedPacketRequest.QUERY, id, "", RpmResult::class.java, onResult, onError)

    private fun <T> send(action: Int, id: Long, password: String, type: Class<T>, done: (T?) -> Any?, onError: (Int, String) -> Unit) {
        val request = RedPacketRequest()
        request.action = action
        request.rpm_id = id
        request.password = password
        ConnectionsManager.getInstance(account).sendRequest(request) { response, error ->
            if (error != null) {
                onError(error.code, error.text)
            } else {
                done(Gson().fromJson((response as NetObjects.JsonBody).data, type))
            }
        }
    }
}
