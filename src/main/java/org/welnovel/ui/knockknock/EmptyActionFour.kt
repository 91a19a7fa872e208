/*
 * Invoking it does nothing; serves as an empty no-argument action.
 */
package org.welnovel.ui.knockknock

object EmptyActionFour : () -> Unit {
    override fun invoke() {

    }
}
