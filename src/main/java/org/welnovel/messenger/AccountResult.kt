package org.welnovel.messenger

/**
 * What an account request answers: AccountInfo (the account's data) or BindCount (its bind count).
 */
open class AccountResult

/** The account's data as the server sends it. */
class AccountData

/** The account's bind count as the server sends it. */
class BindCountInfo
