package org.welnovel.messenger.pwdRp

/**
 * A payment confirmed with the payment password: what it is for and what it costs.
 */
class PasswordPayment(var title: String = "", var amount: String = "", var currency: String = "")
