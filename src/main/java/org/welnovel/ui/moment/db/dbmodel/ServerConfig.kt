/*
 * Storable host and port entry; port defaults to -1, current to false.
 */
package org.welnovel.ui.moment.db.dbmodel

import org.litepal.crud.LitePalSupport

data class ServerConfig(
    var host: String="",
    var port: Int=-1,
    var current: Boolean=false
) : LitePalSupport()
