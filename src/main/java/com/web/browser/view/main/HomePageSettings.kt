/*
 * Holds the home-page settings. The link mode and page mode live in the shared config, while the
 * home-page URL is kept here and chosen by updateHomePage.
 */
package com.web.browser.view.main

import com.web.browser.AppContextHolder
import com.web.browser.Config
import com.web.browser.utils.activemodel.ActiveModel

class HomePageSettings : ActiveModel() {
        val config = AppContextHolder.config()

        /**
         * Property delegation reads and writes the config's property on each access, so this class
         * keeps no copy of it.
         */
        var homePageLinksMode: Config.HomePageLinksMode by config::homePageLinksMode

        var homePageMode: Config.HomePageMode by config::homePageMode

        /**
         * This value is kept locally and is never written to the config.
         */
        var homePageUrl: String = "https://duckduckgo.com"

        fun updateHomePage(homePageMode: Config.HomePageMode, url: String?, homePageLinksMode: Config.HomePageLinksMode) {
                this.homePageMode = homePageMode
                this.homePageLinksMode = homePageLinksMode

                 when (homePageMode) {
                         Config.HomePageMode.HOME_PAGE, Config.HomePageMode.BLANK -> {
                                 homePageUrl = "https://duckduckgo.com"
                         }
                         Config.HomePageMode.CUSTOM -> {
                                 // A null url falls back to the default, so updateHomePage(CUSTOM,
                                 // null, mode) leaves the default URL in place.
                                 homePageUrl = url ?: "https://duckduckgo.com"
                         }
                 }
        }

        fun updateHomePageUrl(url: String) {
                // Writes only to the config's home-page store and leaves homePageUrl unchanged, so
                // the two values can differ.
                config.homePageStore.url = url
        }

        companion object {
                val TAG = HomePageSettings::class.java.simpleName
        }
}
