/*
 * Subclasses MiniProgramActivity unchanged: every override only calls the parent's implementation.
 */
package org.welnovel.ui.miniProgram.activity

import android.os.Bundle

class MiniProgramUIActivity : MiniProgramActivity() {

    companion object {
        const val TAG = "MiniProgramUIActivity "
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
     * The spread operator passes args on as separate values; without it, the parent would receive
     * one nested array.
     */
    override fun didReceivedNotification(id: Int, account: Int, vararg args: Any) {
        super.didReceivedNotification(id, account, *args)
    }
}
