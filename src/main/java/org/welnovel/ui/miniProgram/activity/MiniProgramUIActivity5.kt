/*
 * Subclasses MiniProgramActivity unchanged: every override forwards directly to the parent's
 * implementation.
 */
package org.welnovel.ui.miniProgram.activity

import android.os.Bundle

class MiniProgramUIActivity5 : MiniProgramActivity() {

    companion object {
        const val TAG = "MiniProgramUIActivity5 "
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * The * spread hands the parent each value separately; without it, args would arrive as one
     * nested array.
     */
    override fun didReceivedNotification(id: Int, account: Int, vararg args: Any) {
        super.didReceivedNotification(id, account, *args)
    }
}
