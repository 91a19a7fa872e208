package com.web.browser.view.downloads

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.web.browser.R
import com.web.browser.model.Download
import com.web.browser.utils.activemodel.ActiveModelRegistry
import kotlinx.coroutines.launch

/**
 * The downloads page of the browser's menu: the downloads, newest first, a page at a time as the
 * list reaches its end; a download is deleted (file and row) after the user confirms.
 */
class DownloadsFragment : Fragment() {
    private lateinit var history: DownloadsHistoryModel
    private lateinit var downloads: DownloadsModel
    private val items = ArrayList<Download>()
    private var shown: List<Download>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        history = ActiveModelRegistry.get(DownloadsHistoryModel::class, this)
        downloads = ActiveModelRegistry.get(DownloadsModel::class, this)
        history.downloads.clear()
        history.loadNextItems()
    }

    override fun onDestroy() {
        ActiveModelRegistry.release(history, this)
        ActiveModelRegistry.release(downloads, this)
        super.onDestroy()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val list = ListView(context)
        list.setBackgroundColor(0xFFFFFFFF.toInt())
        val adapter = ArrayAdapter<String>(context, android.R.layout.simple_list_item_1)
        adapter.addAll(items.map { it.filename })
        list.adapter = adapter
        list.setOnItemClickListener { _, _, position, _ ->
            val download = items[position]
            AlertDialog.Builder(context).setTitle(download.filename)
                .setPositiveButton(R.string.delete) { _, _ ->
                    lifecycleScope.launch {
                        downloads.deleteDownload(download)
                        history.downloads.remove(download)
                        items.remove(download)
                        adapter.remove(download.filename)
                    }
                }
                .setNegativeButton(R.string.cancel, null).show()
        }
        list.setOnScrollListener(object : AbsListView.OnScrollListener {
            override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {}
            override fun onScroll(view: AbsListView, first: Int, visible: Int, total: Int) {
                // The last row is in sight and the last page brought rows: the next page follows.
                if (total > 0 && first + visible >= total && shown?.isNotEmpty() == true) history.loadNextItems()
            }
        })
        // Each page comes once (the observable replays its last page on every resume).
        history.downloadsObservable.subscribe(this) { page ->
            if (page === shown) return@subscribe
            shown = page
            items.addAll(page)
            adapter.addAll(page.map { it.filename })
        }
        return list
    }
}
