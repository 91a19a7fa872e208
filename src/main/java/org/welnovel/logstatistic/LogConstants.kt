/*
 * Holds two shared integer constants, zero and one, in a companion object.
 */
package org.welnovel.logstatistic

class LogConstants {
    companion object {
        const val ZERO:Int = 0
        const val ONE:Int = 1
    }
}
