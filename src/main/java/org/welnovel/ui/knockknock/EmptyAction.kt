/*
 * Does nothing when invoked; fits wherever a no-argument callback is required.
 */
package org.welnovel.ui.knockknock

object EmptyAction : () -> Unit {
    override fun invoke() {
    }
}
