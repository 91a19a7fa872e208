package org.welnovel.logstatistic

import hb.InfoRecord

/**
 * One upload item pairing a content string with its key.
 */
data class DataUploadObject(
    val content: String,
    val key: String
) : InfoRecord
