package org.welnovel.ui.floating

import java.io.Serializable

/**
 * The cover a floating window shows for what it holds: its title and icon.
 */
data class FloatingCover(var title: String?, var icon: String?) : Serializable
