/*
 * No-argument callback with an empty body; invoking it changes nothing.
 */
package org.welnovel.ui.knockknock

object EmptyActionTwo : () -> Unit {
    override fun invoke() {

    }
}
