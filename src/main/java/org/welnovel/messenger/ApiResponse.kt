/*
 * Mutable response envelope with a numeric code, message text and optional OAuth data, defaulting
 * to 0, empty and null.
 */
package org.welnovel.messenger

import hb.InfoRecord
import org.welnovel.ui.oauth.model.OAuthData

open class ApiResponse : InfoRecord {
    var code = 0
    var message = ""
    var data: OAuthData? = null
}
