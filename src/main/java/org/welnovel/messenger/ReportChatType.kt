/*
 * Groups the chat type constants 0, 2 and 3 with a source-only Type annotation.
 */
package org.welnovel.messenger

import androidx.annotation.Keep

object ReportChatType {
    const val CHAT_TYPE_0 = 0
    const val CHAT_TYPE_2 = 2
    const val CHAT_TYPE_3 = 3

    @Retention(AnnotationRetention.SOURCE)
    @Keep
    annotation class Type
}
