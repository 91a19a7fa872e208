/*
 * Accepts a float value and ignores it, doing nothing when invoked.
 */
package org.welnovel.ui.knockknock

object EmptyFloatAction : (Float) -> Unit {

    override fun invoke(p1: Float) {
    }


}
