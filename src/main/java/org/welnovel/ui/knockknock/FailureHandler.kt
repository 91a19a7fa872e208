/*
 * Turns any error into a call of onFailure; the throwable is not inspected.
 */
package org.welnovel.ui.knockknock

class FailureHandler(private val onFailure: () -> Unit) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        handleError(p1)
    }

    fun handleError(e: Throwable) {
        onFailure.invoke()
    }


}
