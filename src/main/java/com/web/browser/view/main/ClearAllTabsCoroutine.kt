/*
 * Opens a fixed URL, passing the current tab count as the position argument.
 */
package com.web.browser.view.main

internal suspend fun clearAllTabsCoroutine(
    fragment: InnerBrowserFragment,
) {
    val tabsModel = fragment.tabsModel
    fragment.openUrl(
        "https://duckduckgo.com",
        tabsModel.tabs.size
    )
}
