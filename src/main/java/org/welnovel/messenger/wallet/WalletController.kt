package org.welnovel.messenger.wallet

import com.google.gson.Gson
import kotlin.jvm.internal.Ref
import org.welnovel.messenger.ExchgPubKey
import org.welnovel.messenger.NotificationCenter
import org.welnovel.plugin.update.connection.CryptoUtils
import org.welnovel.tgnet.ConnectionsManager
import org.welnovel.tgnet.LoginRequests
import org.welnovel.tgnet.NetObjects
import org.welnovel.ui.components.ActionCallback
import org.welnovel.ui.fans.FansPayRequest
import org.welnovel.ui.wallet.model.BaseResponse
import org.welnovel.ui.wallet.model.PayConfigReq
import org.welnovel.ui.wallet.model.PayConfigRes
import org.welnovel.ui.wallet.model.PremiumOrFansOrderRes
import java.security.KeyPair

/**
 * The wallet's payments with the server: the ways to pay, the key exchange that protects the
 * payment password, setting that password and paying orders. Answers reach the app through
 * NotificationCenter (payConfigLoaded, walletPayResult, walletRequestFailed).
 */
class WalletController private constructor(private val account: Int) {

    companion object {
        const val HEADER_PAY_CONFIG = 8
        const val HEADER_EXCHANGE_KEY = 9
        const val HEADER_PAY_FANS_ORDER = 10
        const val HEADER_SET_PASSWORD = 11

        private val instances = HashMap<Int, WalletController>()

        @JvmStatic
        fun getInstance(account: Int): WalletController = synchronized(instances) {
            instances.getOrPut(account) { WalletController(account) }
        }
    }

    private val gson = Gson()

    private fun send(header: Int, body: NetObjects.JsonBody, onAnswer: (String?, NetObjects.RpcError?) -> Unit) {
        val request = LoginRequests.WalletDataRequest()
        request.header = header
        request.data = body
        ConnectionsManager.getInstance(account).sendRequest(request) { response, error ->
            onAnswer((response as? NetObjects.JsonBody)?.data, error)
        }
    }

    private fun post(id: Int, vararg args: Any?) = NotificationCenter.getInstance(account).postNotificationName(id, *args)

    /** The error of an answer: the RPC error's text or the server's message; null when it went well. */
    private fun failure(json: String?, error: NetObjects.RpcError?): String? =
        error?.text ?: gson.fromJson(json, BaseResponse::class.java).let { if (it.e != 0) it.message else null }

    fun requestPayConfig(origin: String, symbol: String, amount: String) {
        send(HEADER_PAY_CONFIG, PayConfigReq(origin, symbol, amount).toJson()) { json, error ->
            val failed = failure(json, error)
            if (failed != null) {
                post(NotificationCenter.walletRequestFailed, failed)
            } else {
                post(NotificationCenter.payConfigLoaded, gson.fromJson(json, PayConfigRes::class.java))
            }
        }
    }

    /** Hands the app's RSA public key (Base64) to the server; the callback gets the ExchgPubKey, or nothing on failure. */
    fun exchangePublicKey(rsaPubkey: String, callback: ActionCallback) {
        val body = NetObjects.JsonBody()
        body.data = gson.toJson(mapOf("rsa_pubkey" to rsaPubkey))
        send(HEADER_EXCHANGE_KEY, body) { json, error ->
            val failed = failure(json, error)
            if (failed != null) {
                post(NotificationCenter.walletRequestFailed, failed)
                callback.call()
            } else {
                callback.call(gson.fromJson(json, ExchgPubKey::class.java))
            }
        }
    }

    /** Sets the payment password, allowed by the token the server gave: exchanges keys, then submits. */
    fun setPayPassword(pwd: String, token: String) {
        val keyPair = Ref.ObjectRef<KeyPair>()
        keyPair.element = CryptoUtils.generateRsaKeyPair()
        val rsaPubkey = CryptoUtils.base64Encode(keyPair.element.public.encoded)
        exchangePublicKey(rsaPubkey, ExchangeKeyCallback(keyPair, this, pwd, rsaPubkey, token))
    }

    /** AES-GCM under the first 16 bytes of the exchanged key, in Base64. */
    fun encryptPassword(pwd: String, key: ByteArray): String =
        CryptoUtils.base64Encode(CryptoUtils.aesEncrypt(pwd.toByteArray(), key.copyOf(16)))

    fun encryptRsaPubkey(rsaPubkey: String, key: ByteArray): String = encryptPassword(rsaPubkey, key)

    fun submitEncryptedKeys(pubKeyId: String, password: String, rsaPubkey: String, token: String) {
        val body = NetObjects.JsonBody()
        body.data = gson.toJson(mapOf("pubkeyid" to pubKeyId, "password" to password, "rsa_pubkey" to rsaPubkey, "token" to token))
        send(HEADER_SET_PASSWORD, body) { json, error ->
            val failed = failure(json, error)
            WalletState.instance.status = if (failed == null) WalletState.SUCCESS else WalletState.INVALID
            if (failed != null) {
                post(NotificationCenter.walletRequestFailed, failed)
            }
        }
    }

    /** Whether the wallet's payment password is set (the last submit went through). */
    fun isWalletAvailable(): Boolean = WalletState.instance.status == WalletState.SUCCESS

    fun payFansOrder(request: FansPayRequest) {
        send(HEADER_PAY_FANS_ORDER, request.toJson()) { json, error ->
            post(NotificationCenter.walletPayResult, error ?: gson.fromJson(json, PremiumOrFansOrderRes::class.java))
        }
    }
}
