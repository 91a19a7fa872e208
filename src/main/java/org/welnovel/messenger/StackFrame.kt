package org.welnovel.messenger

/** One frame of a call stack: the class and the method. */
data class StackFrame(val className: String, val methodName: String)
