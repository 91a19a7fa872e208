package org.welnovel.ui.userguidance

import java.io.Serializable

/**
 *
 * User　guidance　to　enumerate　all　the　types　and　steps　of　user　guidance,　the　infrastructure
 */
data class UserGuidanceTypeResult constructor(
        val type: Int,
        var steps: ArrayList<Int>
) : Serializable
