/*
 * Four coarse ratings of a network connection: fast, slow, disconnected or unknown.
 */
package nettest

enum class ConnectionQuality {
    FAST, SLOW, DISCONNECTED, UNKNOWN
}
