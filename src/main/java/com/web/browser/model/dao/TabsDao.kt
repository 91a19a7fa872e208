package com.web.browser.model.dao

import androidx.room.Dao
import com.web.browser.model.Tab

@Dao
interface TabsDao {
    suspend fun getAll(incognito: Boolean): List<Tab>
    suspend fun insert(tab: Tab): Long
    suspend fun update(tab: Tab)
    suspend fun delete(tab: Tab)
    suspend fun updatePosition(position: Int, id: Long)
    suspend fun unselectAll(incognito: Boolean)
    suspend fun deleteAll(incognito: Boolean)

    /** Stores each tab's place in the list as its position. */
    suspend fun updatePositions(tabs: List<Tab>) {
        tabs.forEachIndexed { index, tab -> updatePosition(index, tab.id) }
    }
}
