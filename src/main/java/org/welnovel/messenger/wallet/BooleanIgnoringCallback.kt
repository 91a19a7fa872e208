/*
 * Casts its argument to Boolean and discards it, so a non-Boolean throws; one shared instance is
 * exposed.
 */
package org.welnovel.messenger.wallet

class BooleanIgnoringCallback : (Any?) -> Unit {
    override operator fun invoke(p1: Any?) = ignoreResult(p1 as Boolean)

    companion object {
        val instance = BooleanIgnoringCallback()
    }

    private fun ignoreResult(ignored: Boolean) {}
}
