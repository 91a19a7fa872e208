/*
 * An empty action: calling it performs no work and returns.
 */
package org.welnovel.ui.knockknock

object EmptyActionSix : () -> Unit {

    override fun invoke() {
    }
}
