/*
 * Provides a shared no-argument function object whose invoke does nothing.
 */
package org.welnovel.ui.transfer

internal object EmptyTransferCallback : Function0<Unit> {

    @Override
    override fun invoke() {}
}
