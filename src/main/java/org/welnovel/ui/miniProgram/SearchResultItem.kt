/*
 * Mutable hit whose eight string properties all have defaults, so it builds with no arguments.
 */
package org.welnovel.ui.miniProgram

import hb.InfoRecord

data class SearchResultItem(
        var type : String= "",
        var title : String = "",
        var desc : String= "",
        var link : String = "",
        var icon : String = "",
        var friendicon : String= "",
        var logo : String= "",
        var img : String= ""
) : InfoRecord
