/*
 * Wraps an AccountData value as one concrete kind of AccountResult.
 */
package org.welnovel.messenger

data class AccountInfo(val data: AccountData) : AccountResult()
