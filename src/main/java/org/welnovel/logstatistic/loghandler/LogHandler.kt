/*
 * Forms a chain of handlers: each one tries accept, and on refusal passes the object to its next
 * handler, if one is set.
 */
package org.welnovel.logstatistic.loghandler

abstract class LogHandler {
    private var next: LogHandler? = null

    fun handle(obj: Any) {
        // If no handler in the chain accepts, the object is silently dropped.
        if (accept(obj).not()) next?.handle(obj)
    }

    /**
     * Replaces any earlier link, so a chain is built by calling this on each handler in turn.
     */
    fun setNext(next: LogHandler) {
        this.next = next
    }

    protected abstract fun accept(obj: Any): Boolean
}
