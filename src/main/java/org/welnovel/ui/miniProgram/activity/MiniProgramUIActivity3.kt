/*
 * Subclasses MiniProgramActivity unchanged: each override delegates straight to the parent's
 * implementation.
 */
package org.welnovel.ui.miniProgram.activity

import android.os.Bundle

class MiniProgramUIActivity3 : MiniProgramActivity() {

    companion object {
        const val TAG = "MiniProgramUIActivity3 "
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
     * The * spread forwards args as separate values; passing args bare would give the parent one
     * nested array.
     */
    override fun didReceivedNotification(id: Int, account: Int, vararg args: Any) {
        super.didReceivedNotification(id, account, *args)
    }
}
