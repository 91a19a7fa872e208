/*
 * Asks the engine's tab whether a dialog opened without a user gesture should be blocked.
 */
package com.web.browser.view.main

internal suspend fun isDialogsBlockingEnabledCoroutine(
    webEngine: InnerBrowserFragment.WebEngineCallback,
): Boolean {
    val tab = webEngine.tab
    return tab.shouldBlock(dialog = true, userGesture = false)
}
