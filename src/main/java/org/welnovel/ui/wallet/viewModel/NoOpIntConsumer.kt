/*
 * Int consumer that ignores the position it receives.
 */
package org.welnovel.ui.wallet.viewModel

object NoOpIntConsumer : (Int) -> Unit {

    override fun invoke(position: Int) {
    }
}
