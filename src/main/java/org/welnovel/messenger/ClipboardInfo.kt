/*
 * Pairs a clipboard content type with its data, both as strings.
 */
package org.welnovel.messenger

import hb.InfoRecord

data class ClipboardInfo(
        val type: String,
        val data: String
) : InfoRecord
