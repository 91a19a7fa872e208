package org.welnovel.ui.moment.model

/**
 * One image of a post: its full URL and its thumbnail's (empty when it has none).
 */
data class MomentImage(val url: String, val thumbUrl: String = "")
