/*
 * Empty action for callers that require a non-null callback.
 */
package org.welnovel.ui.wallet.viewModel

/**
 * No-operation callback.
 */
object NoOpCallback : () -> Unit {

    override fun invoke() {
    }
}
