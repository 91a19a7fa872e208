/*
 * A no-argument callback whose invocation has no effect at all.
 */
package org.welnovel.ui.knockknock

object EmptyActionFive : () -> Unit {
    override fun invoke() {
    }
}
