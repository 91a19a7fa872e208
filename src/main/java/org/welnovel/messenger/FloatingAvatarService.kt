/*
 * Runs a service that sets up the floating avatar manager once and, if the start intent carries an
 * "args" bundle, shows an avatar for the given account, chat, user or encryption id.
 */
package org.welnovel.messenger

import android.app.Service
import android.content.Intent
import android.os.IBinder

import com.tencent.shadow.core.runtime.ShadowService

class FloatingAvatarService : ShadowService() {

    /**
     * Stops repeated start commands to this instance from initialising the manager again.
     */
    private var started = false

    /**
     * Binding is not supported, so this always returns null.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Only the first start command initialises the floating avatar
        if (!started) {
            started = true
            FloatingAvatarManager.getInstance().init(baseContext)
            val args = intent?.getBundleExtra("args")
            if (args != null) {
                // Missing keys fall back to the selected account and to zero for each id.
                FloatingAvatarManager.getInstance().showAvatar(args.getInt("currentAccount", UserConfig.selectedAccount),
                        args.getInt("chat_id", 0), args.getInt("user_id", 0), args.getInt("enc_id", 0))
            }

            FileLog.log("onStartCommand")
        }

        // START_STICKY asks the system to recreate the service if it is killed, and the restart
        // can bring a null intent.
        return Service.START_STICKY
    }

}
