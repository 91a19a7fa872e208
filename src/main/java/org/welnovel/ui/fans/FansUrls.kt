/*
 * Builds the FansX web addresses the app opens. Each template is filled with baseUrl, a two-letter
 * language code and, for most templates, an item id and a theme name. Users and posts have their
 * own pages, and chat messages map to them by media type. Anything unknown falls back to the auth
 * page or to an empty string.
 */
package org.welnovel.ui.fans

import org.welnovel.messenger.LocaleController
import org.welnovel.messenger.MessageObject
import org.welnovel.tgnet.PTRPC2
import org.welnovel.ui.ActionBar.Theme
import org.welnovel.ui.moment.MomentManager

object FansUrls {
    const val authUrlFormat = "%s/%s/auth?theme=%s"
    const val findUrlFormat = "%s/%s/find?type=2"
    const val spaceFeedUrlFormat = "%s/%s/space/%s/feed?backto=explore&theme=%s"
    const val postInfoUrlFormat = "%s/%s/postInfo/%s?backto=explore&theme=%s"
    const val shortPostUrlFormat = "%s/%s/shortLink/%s/postInfo"
    const val shortSpaceUrlFormat = "%s/%s/shortLink/%s/space"

    /**
     * Read from MomentManager once, when this object is first used; later changes there are not
     * seen unless this field is reassigned.
     */
    var baseUrl: String = MomentManager.getInstance().fansXUrl

    /**
     * Example: with baseUrl "B", a Chinese UI, night mode and id "42", the result is
     * "B/zh/postInfo/42?backto=explore&theme=dark".
     */
    private fun postInfoUrl(id: String): String {
        return String.format(postInfoUrlFormat, baseUrl, languageCode(), id, themeName())
    }

    private fun spaceFeedUrl(id: String): String {
        return String.format(spaceFeedUrlFormat, baseUrl, languageCode(), id, themeName())
    }

    /**
     * Every non-Chinese locale maps to "en".
     */
    private fun languageCode():String {
        return if (LocaleController.getInstance().isChineseLanguage()) {
            "zh"
        }else {
            "en"
        }
    }

    /**
     * Short links carry no theme, and types other than "user" and "post" give an empty string.
     */
    fun shortLinkUrl(type: String, id: String):String {
        if (type == "user") {
            return String.format(shortSpaceUrlFormat, baseUrl, languageCode(), id)
        }else if (type == "post") {
            return String.format(shortPostUrlFormat, baseUrl, languageCode(), id)
        }

        return ""
    }

    /**
     * Takes the same type names as shortLinkUrl, but unknown types open the auth page instead of
     * giving an empty string.
     */
    fun buildUrl(type: String, id: String):String {
        if (type == "user") {
            return spaceFeedUrl(id)
        }else if (type == "post") {
            return postInfoUrl(id)
        }
        return authUrl()
    }

    /**
     * Returns "" when the message has no owner or when its media is neither a fans user nor a fans
     * post.
     */
    fun messageUrl(messageObject: MessageObject): String {
        if (messageObject.messageOwner == null) {
            return ""
        }
        val media = messageObject.messageOwner.media

        return when (media) {
            is PTRPC2.PT_messageMediaFansUser -> {
                spaceFeedUrl(media.fans_id.toString())
            }
            is PTRPC2.PT_messageMediaFansPost -> {
                postInfoUrl(media.post_id.toString())
            }
            else -> {
                ""
            }
        }
    }

    fun themeName():String {
        return if (Theme.isNightMode()) {
            "dark"
        }else {
            "light"
        }
    }

    fun authUrl(): String {
        return String.format(authUrlFormat, baseUrl, languageCode(), themeName())
    }

    fun findUrl(): String {
        // Takes only the base URL and the language code: the type is fixed in the template and no
        // theme is added.
        return String.format(findUrlFormat, baseUrl, languageCode())
    }

    fun mediaApiUrl(id: String, type: Int): String {
        return "${baseUrl}/api/media?id=${id}&type=${type}"
    }
}
