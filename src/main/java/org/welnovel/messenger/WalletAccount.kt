package org.welnovel.messenger

/**
 * The wallet account the server keeps for the user.
 */
class WalletAccount
