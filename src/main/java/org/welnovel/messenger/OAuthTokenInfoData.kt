/*
 * Immutable InfoRecord of token fields, where expires_in is a String.
 */
package org.welnovel.messenger

import hb.InfoRecord

data class OAuthTokenInfoData(
    val access_token: String,
    val expires_in: String,
    val token_type: String,
    val scope: String,
    val nonce: Boolean
) : InfoRecord
