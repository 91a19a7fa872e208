/*
 * Carries a domain and a user_id together as a mutable InfoRecord.
 */
package org.welnovel.messenger

import hb.InfoRecord

data class BotActionDialogData(var domain: String, var user_id: Int) : InfoRecord
