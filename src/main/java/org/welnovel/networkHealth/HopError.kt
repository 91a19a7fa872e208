package org.welnovel.networkHealth

/** Why a trace hop gave no answer. */
enum class HopError {
    TIMEOUT,
    TTL_EXCEEDED,
    UNKNOWN
}
