/*
 * Loads browsing history on the main dispatcher into the items observable, either as a search by
 * the current query or as a page starting at a given offset.
 */
package com.web.browser.view.history

import com.web.browser.model.History
import com.web.browser.singleton.AppDatabase
import com.web.browser.utils.activemodel.ActiveModel
import com.web.browser.utils.observable.ObservableValue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class HistoryModel : ActiveModel() {
    private var loading: Boolean = false
    var query: String = ""
    val items = ObservableValue<List<History>>(ArrayList())

    fun loadItems(reset: Boolean, offset: Long = 0L): Job =
        scope.launch(Dispatchers.Main) {
            if (loading) return@launch

            loading = true
            // A non-empty query takes priority and ignores offset. Each load replaces items rather
            // than appending to them.
            val data =
                if (query != "") AppDatabase.getInstance().historyDao().search(query, query)
                else AppDatabase.getInstance().historyDao().getPage(offset)

            items.value = data
            loading = false
        }
}
