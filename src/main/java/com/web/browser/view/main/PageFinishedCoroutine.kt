/*
 * Builds a thumbnail from the tab's current one and saves it. Nothing is saved if generation
 * returns null.
 */
package com.web.browser.view.main

internal suspend fun pageFinishedCoroutine(
    webEngine: InnerBrowserFragment.WebEngineCallback,
    fragment: InnerBrowserFragment,
) {
    val generator = webEngine.tab.thumbnailGenerator
    val thumbnail = webEngine.tab.thumbnail

    generator.generate(thumbnail)?.let { bitmap ->
        fragment.context?.let { context ->
            webEngine.tab.saveThumbnail(context, bitmap)
        }
    }
}
