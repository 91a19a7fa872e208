/*
 * Handles the server's reply to a key exchange by RSA-decrypting the returned key with the local
 * private key. It then uses that key to encrypt the password and RSA public key, and submits both
 * with the exchange's key id and token. call moves the work onto the UI thread, where the
 * companion's handler runs. Each failed check returns quietly, so nothing is submitted.
 */
package org.welnovel.messenger.wallet

import java.security.KeyPair

import kotlin.jvm.internal.Ref

import org.welnovel.messenger.AndroidUtilities
import org.welnovel.messenger.ExchgPubKey
import org.welnovel.messenger.Utilities
import org.welnovel.ui.components.ActionCallback

class ExchangeKeyCallback(
    private val keyPair: Ref.ObjectRef<KeyPair>,
    private val walletController: WalletController,
    private val pwd: String,
    private val rsaPubkey: String?,
    private val token: String
) : ActionCallback {
    companion object {
        @JvmStatic
        private fun handleExchangeResponse(
            args: Array<out Any?>,
            keyPair: Ref.ObjectRef<KeyPair>,
            walletController: WalletController,
            pwd: String,
            rsaPubkey: String?,
            token: String
        ) {
            // An empty argument list carries no response, so nothing is sent.
            if (args.isEmpty()) return
            val pubKey = args[0] as ExchgPubKey
            // Any errno other than ERR_OK ends the exchange without submitting anything.
            if (pubKey.errno != "ERR_OK") return
            val key = Utilities.rsaDecrypt(keyPair.element.private, pubKey.data.publickey)
            val pubKeyID = pubKey.data.pubkeyid
            // A missing key, or one shorter than 16 bytes, aborts before any encryption.
            if (key == null || key.size < 16) return
            val entryPassword = walletController.encryptPassword(pwd, key)
            // rsaPubkey must be non-null by now, or the !! throws on the UI thread.
            val entryRsa = walletController.encryptRsaPubkey(rsaPubkey!!, key)
            walletController.submitEncryptedKeys(pubKeyID, entryPassword, entryRsa, token)
        }
    }

    /**
     * Deferred through runOnUIThread instead of running on the calling thread.
     */
    override fun call(vararg args: Any?) = AndroidUtilities.runOnUIThread(
        {
            handleExchangeResponse(args, keyPair, walletController, pwd, rsaPubkey, token)
        }
    )
}
