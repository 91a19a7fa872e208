package org.welnovel.ui.wallet

import com.google.gson.Gson
import com.google.gson.JsonParser
import io.reactivex.Observable
import org.welnovel.tgnet.ConnectionsManager
import org.welnovel.tgnet.NetObjects
import org.welnovel.tgnet.RpcResponse
import java.lang.reflect.Type

/**
 * The wallet's way to the server: sends a request through ConnectionsManager and reads the JSON
 * answer as the given type. An answer whose "e" is not 0 fails with a WalletError (the server's
 * code and message), an RPC error with the error's text as the message.
 */
class WalletConnection(private val account: Int) {

    fun <T : Any> sendRequest(request: RpcResponse, type: Class<T>): Observable<T> = sendRequest(request, type as Type)

    fun <T : Any> sendRequest(request: RpcResponse, type: Type): Observable<T> = Observable.create { emitter ->
        ConnectionsManager.getInstance(account).sendRequest(request) { response, error ->
            if (emitter.isDisposed) {
                return@sendRequest
            }
            if (error != null) {
                emitter.onError(Exception(error.text))
                return@sendRequest
            }
            val json = (response as NetObjects.JsonBody).data
            val answer = JsonParser.parseString(json).asJsonObject
            val code = answer.get("e")?.asInt ?: 0
            if (code != 0) {
                emitter.onError(WalletError(code, answer.get("message")?.asString))
            } else {
                emitter.onNext(Gson().fromJson<T>(json, type))
                emitter.onComplete()
            }
        }
    }

    /** A wallet answer's error: the server's code, and its message to show. */
    class WalletError(val code: Int, message: String?) : Exception(message)
}
