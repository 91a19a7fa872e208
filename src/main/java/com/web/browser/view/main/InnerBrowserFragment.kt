package com.web.browser.view.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.web.browser.R
import com.web.browser.model.Tab
import kotlinx.coroutines.launch

/**
 * The browser page: its tabs, and the overlay (the tab list) shown above the page.
 */
class InnerBrowserFragment : Fragment() {
    val tabsModel = TabsModel()
    private var overlayHolder: OverlayHolder? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_inner_browser_layout, container, false)
        overlayHolder = OverlayHolder(view.findViewById(R.id.tabs_layout))
        return view
    }

    fun getOverlayHolder(): OverlayHolder? = overlayHolder

    /** Opens the address in a new selected tab at the given place and saves it. */
    fun openUrl(url: String, index: Int) {
        tabsModel.tabs.forEach { it.isSelected = false }
        val tab = Tab(0, url, url, true, null, null, false, index, null, null, null, null)
        tabsModel.tabs.add(index, tab)
        lifecycleScope.launch { saveTab(tab) }
    }

    class OverlayHolder(val overlayView: View?)

    /** What the page's web engine reports to, for the tab it shows. */
    class WebEngineCallback(val tab: Tab)
}
