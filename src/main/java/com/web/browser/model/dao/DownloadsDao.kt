package com.web.browser.model.dao

import androidx.room.Dao
import com.web.browser.model.Download

@Dao
interface DownloadsDao {
    suspend fun getDownloads(index: Long): List<Download>
    suspend fun getAllDownloads(): List<Download>
    fun updateDownloads(vararg download: Download)
    suspend fun deleteDownload(download: Download)
    fun insertDownload(download: Download): Long
}
