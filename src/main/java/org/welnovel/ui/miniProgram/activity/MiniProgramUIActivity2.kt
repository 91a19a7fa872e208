/*
 * Subclasses MiniProgramActivity unchanged: each override simply calls the parent's
 * implementation.
 */
package org.welnovel.ui.miniProgram.activity

import android.os.Bundle

class MiniProgramUIActivity2 : MiniProgramActivity() {

    companion object {
        const val TAG = "MiniProgramUIActivity2 "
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
     * Spreading args with * hands the parent the individual values rather than a single array
     * holding them.
     */
    override fun didReceivedNotification(id: Int, account: Int, vararg args: Any) {
        super.didReceivedNotification(id, account, *args)
    }
}
