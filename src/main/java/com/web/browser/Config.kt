package com.web.browser

import android.content.Context

/**
 * The browser's settings, stored in the "browser_config" preferences.
 */
class Config(context: Context) {
    enum class HomePageMode { HOME_PAGE, BLANK, CUSTOM }

    enum class HomePageLinksMode { BOOKMARKS, HISTORY, NONE }

    private val prefs = context.getSharedPreferences("browser_config", Context.MODE_PRIVATE)

    var homePageMode: HomePageMode
        get() = HomePageMode.valueOf(prefs.getString("home_page_mode", null) ?: HomePageMode.HOME_PAGE.name)
        set(value) = prefs.edit().putString("home_page_mode", value.name).apply()

    var homePageLinksMode: HomePageLinksMode
        get() = HomePageLinksMode.valueOf(prefs.getString("home_page_links_mode", null) ?: HomePageLinksMode.BOOKMARKS.name)
        set(value) = prefs.edit().putString("home_page_links_mode", value.name).apply()

    val homePageStore = HomePageStore()

    /** The custom home page's address. */
    inner class HomePageStore {
        var url: String
            get() = prefs.getString("home_page_url", null) ?: ""
            set(value) = prefs.edit().putString("home_page_url", value).apply()
    }
}
