/*
 * Saves a tab, calling unselectAll first if it is selected; id 0 means insert, keeping the
 * returned id.
 */
package com.web.browser.view.main

import com.web.browser.model.Tab
import com.web.browser.singleton.AppDatabase

suspend fun saveTab(tab: Tab) {
    val tabsDB = AppDatabase.getInstance().tabsDao()
    if (tab.isSelected)
        tabsDB.unselectAll(false)

    tab.refresh()

    if (tab.id != 0L)
        tabsDB.update(tab)
    else
        tab.id = tabsDB.insert(tab)
}
