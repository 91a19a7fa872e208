/*
 * Provides a shared no-argument function object whose invoke does nothing.
 */
package org.welnovel.ui.transfer

internal object EmptyTransferAction : Function0<Unit> {

    @Override
    override fun invoke() {}
}
