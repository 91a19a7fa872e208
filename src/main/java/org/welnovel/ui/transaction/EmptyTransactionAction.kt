/*
 * Provides a shared no-argument function object whose invoke does nothing.
 */
package org.welnovel.ui.transaction

internal object EmptyTransactionAction : Function0<Unit> {

    @Override
    override fun invoke() {}
}
