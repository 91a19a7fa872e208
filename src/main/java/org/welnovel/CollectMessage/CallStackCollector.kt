package org.welnovel.CollectMessage

import org.welnovel.messenger.StackFrame

class CallStackCollector {

    // Captures the current call stack as class/method pairs
    fun getStackFrames(): List<StackFrame> {
        // Never thrown; built only for its stack trace, whose frames start at this method.
        val ex = Exception("start check")

        val result = mutableListOf<StackFrame>()
        for (e in ex.stackTrace) {
            result.add(StackFrame(e.className, e.methodName))
        }
        return result
    }
}
