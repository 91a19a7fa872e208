/*
 * Serializable data holder for one mini program, with three mutable properties that default to
 * empty or false. Its hand-written toString lists every constructor property, so a new property
 * must be added there too.
 */
package org.welnovel.ui.miniProgram

import java.io.Serializable

data class MiniProgramObject(
    val app_id: String,
    val name: String,
    val logo: String,
    val appIcon: String,
    var chatId: String = "",
    var bateType: String = "",
    var needRelaunch: Boolean = false
) : Serializable {

    override fun toString(): String {
        return "MiniProgramObject(app_id=$app_id, name=$name, logo=$logo, appIcon=$appIcon, chatId=$chatId, bateType=$bateType, needRelaunch=$needRelaunch)"
    }
}
