package com.web.browser.singleton

import java.net.URL

/** An icon a page names: its absolute address. */
class FaviconLink(val href: String)

private val LINK = Regex("<link\\b[^>]*>", RegexOption.IGNORE_CASE)
private val REL_ICON = Regex("\\brel\\s*=\\s*[\"'][^\"']*icon[^\"']*[\"']", RegexOption.IGNORE_CASE)
private val HREF = Regex("\\bhref\\s*=\\s*[\"']([^\"']+)[\"']", RegexOption.IGNORE_CASE)

/**
 * The icons that the page at this address names in its link tags, then the site's /favicon.ico.
 */
fun URL.fetchFavicons(): Iterable<FaviconLink> {
    val connection = openConnection()
    connection.connectTimeout = 10000
    connection.readTimeout = 10000
    val page = connection.getInputStream().use { it.readBytes().toString(Charsets.UTF_8) }
    val links = LINK.findAll(page).filter { REL_ICON.containsMatchIn(it.value) }
        .mapNotNull { HREF.find(it.value)?.groupValues?.get(1) }
        .map { FaviconLink(URL(this, it).toString()) }.toMutableList()
    links.add(FaviconLink(URL(this, "/favicon.ico").toString()))
    return links
}
