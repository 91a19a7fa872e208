package org.welnovel.ui.miniProgram.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.tencent.shadow.core.runtime.ShadowActivity
import org.welnovel.messenger.AndroidUtilities
import org.welnovel.messenger.NotificationCenter
import org.welnovel.messenger.UserConfig
import org.welnovel.messenger.Utilities
import org.welnovel.ui.miniProgram.MiniProgramObject
import org.welnovel.ui.miniProgram.aliveHeartbeatCoroutine

/**
 * Stands in for the web-app SDK's page (not served): it shows which program is open, not the program.
 * Hosts one open mini-program (the MiniProgramObject in the "miniProgram" extra) and closes when the
 * app closes it (closeMiniProgram with its app id, or with none for every mini-program). The six
 * MiniProgramUIActivity slots let six run at once; open() takes the slot that shows the program or
 * the next one in turn. A program opened from a link has no name, so its app id shows. While it is
 * open the user's presence heartbeat runs (online every HEARTBEAT_MS, offline when the last one closes).
 */
open class MiniProgramActivity : ShadowActivity(), NotificationCenter.NotificationCenterDelegate {

    var program: MiniProgramObject? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        program = intent.getSerializableExtra(EXTRA_PROGRAM) as MiniProgramObject?
        title = if (program?.name.isNullOrEmpty()) program?.app_id else program?.name
        val nameView = TextView(this)
        nameView.text = title
        setContentView(nameView)
        open[javaClass] = program?.app_id
        NotificationCenter.getInstance().addObserver(this, NotificationCenter.closeMiniProgram)
        heartbeat.run()
    }

    private val uid: Int
        get() = UserConfig.getInstance(UserConfig.selectedAccount).clientUserId.toInt()

    private val heartbeat: Runnable = object : Runnable {
        override fun run() {
            Utilities.globalQueue.postRunnable { aliveHeartbeatCoroutine(uid, true) }
            AndroidUtilities.runOnUIThread(this, HEARTBEAT_MS)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onDestroy() {
        NotificationCenter.getInstance().removeObserver(this, NotificationCenter.closeMiniProgram)
        open.remove(javaClass)
        AndroidUtilities.cancelRunOnUIThread(heartbeat)
        val user = uid
        if (open.isEmpty()) Utilities.globalQueue.postRunnable { aliveHeartbeatCoroutine(user, false) }
        super.onDestroy()
    }

    override fun didReceivedNotification(id: Int, account: Int, vararg args: Any) {
        if (id == NotificationCenter.closeMiniProgram && (args.isEmpty() || args[0] == program?.app_id)) {
            finish()
        }
    }

    companion object {
        const val EXTRA_PROGRAM = "miniProgram"
        const val HEARTBEAT_MS = 60000L

        private val slots = arrayOf(
            MiniProgramUIActivity::class.java, MiniProgramUIActivity2::class.java, MiniProgramUIActivity3::class.java,
            MiniProgramUIActivity4::class.java, MiniProgramUIActivity5::class.java, MiniProgramUIActivity6::class.java
        )
        private val open = HashMap<Class<*>, String?>()
        private var next = 0

        @JvmStatic
        fun open(context: Context, program: MiniProgramObject) {
            var slot = slots.firstOrNull { open[it] == program.app_id }
            if (slot == null) {
                slot = slots[next]
                next = (next + 1) % slots.size
            }
            val intent = Intent(context, slot).putExtra(EXTRA_PROGRAM, program)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
