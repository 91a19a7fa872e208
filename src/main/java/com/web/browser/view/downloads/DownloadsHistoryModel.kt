/*
 * Loads stored download records page by page on the main dispatcher, keeping every loaded record
 * in downloads while downloadsObservable publishes only the page fetched last.
 */
package com.web.browser.view.downloads

import com.web.browser.model.Download
import com.web.browser.singleton.AppDatabase
import com.web.browser.utils.activemodel.ActiveModel
import com.web.browser.utils.observable.ObservableValue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class DownloadsHistoryModel : ActiveModel() {
    val downloads = ArrayList<Download>()
    private var loading = false
    val downloadsObservable = ObservableValue<List<Download>>(ArrayList())

    /**
     * The number of records already held is the offset, so each call starts after the pages loaded
     * before it. The loading flag makes an overlapping call return without querying.
     */
    fun loadNextItems(): Job = scope.launch(Dispatchers.Main) {
        if (loading) return@launch
        loading = true
        val query = AppDatabase.getInstance().downloadDao()
        val pages = query.getDownloads(downloads.size.toLong())
        downloadsObservable.value = pages
        downloads.addAll(pages)
        loading = false
    }
}
