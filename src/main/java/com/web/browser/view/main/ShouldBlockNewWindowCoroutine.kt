/*
 * Passes the dialog and user-gesture flags straight to the tab and returns its blocking decision.
 */
package com.web.browser.view.main

internal suspend fun shouldBlockNewWindowCoroutine(
    webEngine: InnerBrowserFragment.WebEngineCallback,
    dialog: Boolean,
    userGesture: Boolean,
): Boolean {
    val tab = webEngine.tab
    return tab.shouldBlock(dialog = dialog, userGesture = userGesture)
}
