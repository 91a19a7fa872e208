package org.welnovel.logstatistic

import hb.InfoRecord

/**
 * Wraps upload items as one record under the field data.
 */
data class JsonObject(
    val data: List<DataUploadObject>
) : InfoRecord
