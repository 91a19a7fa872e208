package org.welnovel.plugin.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * The host's "plug-in mask" broadcast: once it has come, the plug-in may talk to the host's
 * plug-in receivers (VoipBroadcasts.notifyPluginsUpdate).
 */
class PluginMaskReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == ACTION) {
            isReceived = true
        }
    }

    companion object {
        const val ACTION = "org.welnovel.plugin.receiver.action.PLUGIN_MASK"

        @JvmStatic
        @Volatile
        var isReceived = false
    }
}
