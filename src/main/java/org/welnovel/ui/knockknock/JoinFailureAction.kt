/*
 * Runs the failure callback first, then shows a toast telling the user they cannot join now.
 */
package org.welnovel.ui.knockknock

class JoinFailureAction(
        private val onFailure: () -> Unit,
        private val sessionManager: SessionManager)
    : () -> Unit {
    override fun invoke() {
        onFailure.invoke()
        sessionManager.toast("You cannot join match at this time.Please exit and try it again.")
    }
}
