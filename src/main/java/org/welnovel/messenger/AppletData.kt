package org.welnovel.messenger

import hb.InfoRecord

/**
 * The data of a bot's applet action: the mini-program's app id.
 */
data class AppletData(var appid: String) : InfoRecord
