/*
 * Handles any error by invoking the failure callback, discarding the throwable itself.
 */
package org.welnovel.ui.knockknock

class ErrorCallback(private val onFailure: () -> Unit) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        handleError(p1)
    }

    fun handleError(e: Throwable) {
        onFailure.invoke()
    }
}
