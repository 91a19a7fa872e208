/*
 * Builds a login action's URL by appending query parameters chosen by its command, read from JSON
 * in the action's arguments.
 */
package org.welnovel.messenger

import com.google.gson.Gson
import org.json.JSONObject
import org.welnovel.tgnet.LoginRequests

private val chatPayload by lazy {
    val chat = JSONObject()
    chat.put("chat_type", 3)
    chat.put("chat_id", 12295393)
    chat
}

fun buildActionUrl(action: LoginRequests.Action, chat_id: Int): String {
    var url = action.url
    when {
        action.cmd == "applet" -> {
            // Null or empty data skips parsing and leaves data null, so the query then reads
            // appid=null.
            val data = if (action.args.data?.isNotEmpty() == true) Gson().fromJson(action.args.data, AppletData::class.java) else null
            url += "?appid=${data?.appid}&chatId=$chat_id&appRelaunch=true"
        }
        // Only the domain is appended here; any other command returns the URL unchanged.
        action.cmd == "dialog" -> {
            val data = if (action.args.data?.isNotEmpty() == true) Gson().fromJson(action.args.data, BotActionDialogData::class.java) else null
            url += "?domain=${data?.domain}"
        }
    }
    return url
}

// Does nothing with the text.
fun requireText(text: String) {
}
