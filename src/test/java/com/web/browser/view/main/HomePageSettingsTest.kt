package com.web.browser.view.main

import com.web.browser.AppContextHolder
import com.web.browser.Config
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Home page settings: modes kept in the browser's config, the page's address chosen by mode. */
@RunWith(RobolectricTestRunner::class)
class HomePageSettingsTest {
    @Test
    fun modesGoToTheConfigAndChooseTheAddress() {
        val settings = HomePageSettings()
        settings.updateHomePage(Config.HomePageMode.CUSTOM, "https://start.example", Config.HomePageLinksMode.HISTORY)
        assertEquals("https://start.example", settings.homePageUrl)
        assertEquals(Config.HomePageMode.CUSTOM, AppContextHolder.config().homePageMode)
        assertEquals(Config.HomePageLinksMode.HISTORY, HomePageSettings().homePageLinksMode)
        settings.updateHomePage(Config.HomePageMode.CUSTOM, null, Config.HomePageLinksMode.NONE)
        assertEquals("https://duckduckgo.com", settings.homePageUrl)
        settings.updateHomePageUrl("https://mine.example")
        assertEquals("https://mine.example", AppContextHolder.config().homePageStore.url)
        assertEquals("https://duckduckgo.com", settings.homePageUrl)
    }
}
