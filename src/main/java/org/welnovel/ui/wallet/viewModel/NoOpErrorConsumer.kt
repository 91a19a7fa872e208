/*
 * Error consumer that discards any Throwable passed to it.
 */
package org.welnovel.ui.wallet.viewModel

object NoOpErrorConsumer : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
    }
}
