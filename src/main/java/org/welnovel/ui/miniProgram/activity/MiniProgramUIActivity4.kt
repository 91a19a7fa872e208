/*
 * Subclasses MiniProgramActivity unchanged: all four overrides just call the parent's
 * implementation.
 */
package org.welnovel.ui.miniProgram.activity

import android.os.Bundle

class MiniProgramUIActivity4 : MiniProgramActivity() {

    companion object {
        const val TAG = "MiniProgramUIActivity4 "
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
     * Spreading args keeps the parent's vararg list identical to what arrived here, not wrapped in
     * another array.
     */
    override fun didReceivedNotification(id: Int, account: Int, vararg args: Any) {
        super.didReceivedNotification(id, account, *args)
    }
}
