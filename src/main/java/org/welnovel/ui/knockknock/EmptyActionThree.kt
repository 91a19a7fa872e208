/*
 * Stands in for a no-argument callback and ignores every call.
 */
package org.welnovel.ui.knockknock

object EmptyActionThree : () -> Unit {
    override fun invoke() {
    }
}
