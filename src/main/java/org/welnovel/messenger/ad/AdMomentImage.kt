/*
 * Holds an image's URL, width and height, mapped by Gson from JSON keys src, w, h.
 */
package org.welnovel.messenger.ad

import com.google.gson.annotations.SerializedName
import hb.InfoRecord

data class AdMomentImage(
    @SerializedName("src") val imageUrl: String?,
    @SerializedName("w") val width: Int?,
    @SerializedName("h") val height: Int?
) : InfoRecord
