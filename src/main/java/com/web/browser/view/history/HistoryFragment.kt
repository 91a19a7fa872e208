package com.web.browser.view.history

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.web.browser.R
import com.web.browser.model.History
import com.web.browser.utils.activemodel.ActiveModelRegistry
import com.web.browser.view.main.InnerBrowserFragment

/**
 * The history page of the browser's menu: the visits, newest first, a page of 100 at a time as the
 * list reaches its end, and a search in titles and addresses. A visit opens in a new tab.
 */
class HistoryFragment : Fragment() {
    private lateinit var model: HistoryModel
    private val items = ArrayList<History>()
    private var offset = 0L
    private var appending = false
    private var shown: List<History>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        model = ActiveModelRegistry.get(HistoryModel::class, this)
        model.query = ""
        model.loadItems(true)
    }

    override fun onDestroy() {
        ActiveModelRegistry.release(model, this)
        super.onDestroy()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val search = EditText(context)
        search.setHint(R.string.search)
        search.setSingleLine()
        search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                model.query = s.toString()
                offset = 0
                model.loadItems(true)
            }
        })
        val empty = TextView(context)
        empty.setText(R.string.nothing_found)
        val list = ListView(context)
        val adapter = ArrayAdapter<String>(context, android.R.layout.simple_list_item_1)
        list.adapter = adapter
        adapter.addAll(items.map { it.title?.ifEmpty { null } ?: it.url })
        list.emptyView = empty
        list.setOnItemClickListener { _, _, position, _ -> InnerBrowserFragment.openFromPage(this, items[position].url) }
        list.setOnScrollListener(object : AbsListView.OnScrollListener {
            override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {}
            override fun onScroll(view: AbsListView, first: Int, visible: Int, total: Int) {
                // The last row is in sight and the last page was full (no search): the next page follows.
                if (model.query.isEmpty() && total > 0 && first + visible >= total && items.size.toLong() == offset + PAGE) {
                    offset += PAGE
                    appending = true
                    model.loadItems(false, offset)
                }
            }
        })
        model.items.subscribe(this) { page ->
            // the page that is shown already comes again on each resume
            if (page === shown) return@subscribe
            shown = page
            if (!appending) items.clear()
            appending = false
            items.addAll(page)
            adapter.clear()
            adapter.addAll(items.map { it.title?.ifEmpty { null } ?: it.url })
        }
        val layout = LinearLayout(context)
        layout.orientation = LinearLayout.VERTICAL
        layout.setBackgroundColor(0xFFFFFFFF.toInt())
        layout.addView(search)
        layout.addView(empty)
        layout.addView(list, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        return layout
    }

    companion object {
        const val PAGE = 100L
    }
}
