/*
 * Subclasses MiniProgramActivity unchanged: each override only invokes the parent's
 * implementation.
 */
package org.welnovel.ui.miniProgram.activity

import android.os.Bundle

class MiniProgramUIActivity6 : MiniProgramActivity() {

    companion object {
        const val TAG = "MiniProgramUIActivity6 "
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
     * Spreading args with * passes the individual values on, so the parent never sees an array
     * nested inside its vararg.
     */
    override fun didReceivedNotification(id: Int, account: Int, vararg args: Any) {
        super.didReceivedNotification(id, account, *args)
    }
}
