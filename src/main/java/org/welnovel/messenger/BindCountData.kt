/*
 * Wraps a BindCountInfo payload so it can be returned as an AccountResult.
 */
package org.welnovel.messenger

data class BindCount(val data:BindCountInfo):AccountResult()
