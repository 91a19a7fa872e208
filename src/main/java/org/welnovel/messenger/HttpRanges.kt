package org.welnovel.messenger

/** Byte ranges of a download. */
class HttpRanges {
    /** The bytes from start to end, both included. */
    data class Range(val start: Long, val end: Long)
}
