package org.welnovel.logstatistic

internal class StatusCodes {
    companion object {
        /**
         * Companion constants are readable without an instance, but only inside this module.
         */
        const val TYPE_DEFAULT = 0
        const val TYPE_ALT = 1
    }
}
