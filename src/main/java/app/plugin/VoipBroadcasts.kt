/*
 * Sends in-app broadcasts. One is an explicit broadcast telling a named receiver component to
 * check a plugin server for updates. The others are package-restricted broadcasts that open or
 * close a VoIP session. The VoIP intent stores each extra under the key given as the first element
 * of its Pair, so callers choose the keys and the receiver must use the same ones.
 */
package app.plugin

import android.content.Context
import android.content.Intent
import org.welnovel.messenger.ApplicationLoader
import org.welnovel.messenger.FileLog
import org.welnovel.plugin.receiver.PluginMaskReceiver

class VoipBroadcasts {
    companion object {

        /**
         * Notify plugins to check for updates on the plugin server
         * @param address server address
         * @param port server port
         */
        fun notifyPluginsUpdate(address: String, port: Int) {
            // Nothing is sent until PluginMaskReceiver.isReceived is true; the call silently
            // returns.
            if (!PluginMaskReceiver.isReceived) return

            FileLog.log("Notifying plugins to check for updates ip: $address port: $port")
            Intent("android.intent.action.PLUGIN_UPDATE").apply {
                // setClassName makes the intent explicit, so only that component in this app's
                // package receives it.
                setClassName(
                    ApplicationLoader.applicationContext.packageName,
                    "org.fanx.shadow_lib.receiver.UpdateReceiver"
                )
                putExtra("plugin_server_host", address)
                putExtra("plugin_server_port", port)
            }.also {
                ApplicationLoader.applicationContext.sendBroadcast(it)
            }
        }

        fun sendVoipBroadcast(
            context: Context, isOutgoingPair: Pair<String, Boolean>,
            userIdPair: Pair<String, Int>,
            currentAccountPair: Pair<String, Int>, userNamePair: Pair<String, String>,
            keyFingerprint: Pair<String, ByteArray>? = null
        ) {
            Intent("org.fanx.host.action.VOIP").apply {
                // setPackage limits delivery to receivers in the caller's own package.
                setPackage(context.packageName)
                putExtra(isOutgoingPair.first, isOutgoingPair.second)
                putExtra(userIdPair.first, userIdPair.second)
                putExtra(currentAccountPair.first, currentAccountPair.second)
                putExtra(userNamePair.first, userNamePair.second)
                // The fingerprint extra is added only when a pair is passed; otherwise the intent
                // has no such key.
                keyFingerprint?.let { putExtra(keyFingerprint.first, keyFingerprint.second) }
            }.also {
                context.sendBroadcast(it)
            }

        }

        fun sendCloseVoipBroadcast(context: Context) {
            // Carries no extras; receivers act on the action alone.
            Intent("org.fanx.host.action.CLOSE_VOIP")
                .setPackage(context.packageName)
                .also { context.sendBroadcast(it) }
        }
    }
}
