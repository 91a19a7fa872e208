/*
 * Lists the tabs held in model and forwards button and row clicks to listener. The owner sets
 * model and listener; show rebinds every row from model.tabs before becoming visible, and
 * notifyTabsChanged must be called after tabs change while the list is shown. The adapter reads
 * model at bind time, so a null model gives an empty list. Row clicks pass the bound Tab, which
 * may be null, to the listener.
 */
package com.web.browser.view.tab

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.web.browser.model.Tab
import com.web.browser.view.main.TabsModel
import databinding.TabItemBinding
import databinding.TabsViewBinding
import app.log.dpToPxFloat

class BrowserTabsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * Inflated and attached to this layout at construction, so the init block can reach its
     * children.
     */
    val binding = TabsViewBinding.inflate(LayoutInflater.from(context), this, true)
    var listener: TabsViewListener? = null
    var model: TabsModel? = null

    fun hide()
    {
        visibility = GONE
    }

    fun show()
    {
        // Rebinds rows first so the list reflects any tab changes made while hidden.
        notifyTabsChanged()
        visibility = VISIBLE
    }

    @SuppressLint("NotifyDataSetChanged")
    fun notifyTabsChanged()
    {
        binding.tabsRecycler.adapter?.notifyDataSetChanged()
    }

    init {
        // Passes 32dp for the first two radii and 0 for the last two.
        binding.root.cornerRadiiArray = (arrayOf(context.dpToPxFloat(32f), context.dpToPxFloat(32f), 0f, 0f))
        binding.newTabButton.setOnClickListener {
            listener?.onNewTabClicked(this)
        }
        binding.menuButton.setOnClickListener {
            listener?.onMenuClicked(this)
        }
        binding.tabsButton.setOnClickListener {
            listener?.onTabsButtonClicked(this)
        }
        binding.tabsRecycler.layoutManager = LinearLayoutManager(context)
        binding.tabsRecycler.adapter = TabsAdapter()
    }

    private inner class TabsAdapter : RecyclerView.Adapter<TabViewHolder>() {
        override fun onBindViewHolder(holder: TabViewHolder, position: Int) {
            // With no model or tabs, let still runs and binds null, leaving title and icon empty.
            model?.tabs?.get(position).let {
                holder.bind(it)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TabViewHolder {
            return TabViewHolder(
                TabItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }

        override fun getItemCount(): Int {
            return model?.tabs?.size ?: 0
        }
    }

    private inner class TabViewHolder(val binding: TabItemBinding)
        : RecyclerView.ViewHolder(binding.root) {

        /**
         * Set on each bind so the click listeners, created once per holder, report the currently
         * shown tab.
         */
        var tab: Tab? = null

        init {
            binding.root.setOnClickListener {
                listener?.onTabSelected(this@BrowserTabsView, tab)
            }
            binding.closeButton.setOnClickListener {
                listener?.onTabClosed(this@BrowserTabsView, tab)
            }
        }

        fun bind(tab: Tab?) {
            this.tab = tab
            binding.title.text = tab?.title
            binding.icon.setImageBitmap(tab?.favicon)
        }
    }

    /**
     * Callbacks for user actions; each receives this view so one listener can serve several views.
     */
    interface TabsViewListener {
        fun onTabSelected(view: BrowserTabsView, tab: Tab?)
        fun onTabClosed(view: BrowserTabsView, tab: Tab?)
        fun onNewTabClicked(view: BrowserTabsView)
        fun onMenuClicked(view: BrowserTabsView)
        fun onTabsButtonClicked(view: BrowserTabsView)
        fun onCloseAllClicked(view: BrowserTabsView)
        fun onOverflowClicked(view: BrowserTabsView)
    }
}
