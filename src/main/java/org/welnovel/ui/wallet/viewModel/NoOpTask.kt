/*
 * Task that does nothing when run, a non-null placeholder.
 */
package org.welnovel.ui.wallet.viewModel

object NoOpTask : () -> Unit {

    override fun invoke() {
    }

}
