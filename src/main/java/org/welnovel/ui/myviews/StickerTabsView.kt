/*
 * Stacks an emoji tab pager on top of a 45dp bottom strip. The strip holds a horizontal
 * RecyclerView of tabs and a fixed recent button. The tab list is the nine theme icons followed by
 * the account's installed sticker sets that are not archived and have documents. selectedIndex is
 * shared by the two directions of sync: a page change scrolls the strip, a strip click scrolls the
 * pager, and both rebind every item so the highlight moves. The recent button reports 0 through
 * clickCallback, and headerCallback is passed straight to the pager.
 */
package org.welnovel.ui.myviews

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.welnovel.messenger.AndroidUtilities
import org.welnovel.messenger.UserConfig
import org.welnovel.messenger.query.StickersQuery
import org.welnovel.tgnet.NetObjects
import org.welnovel.ui.ActionBar.Theme
import org.welnovel.ui.components.LayoutHelper
import org.welnovel.ui.components.MainTabItemView

class StickerTabsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * The icons fill positions 0 to 8, and sticker sets start at position 9.
     */
    private val icons: Array<Drawable> = arrayOf(
        Theme.emojiTabIcon1, Theme.emojiTabIcon2, Theme.emojiTabIcon3, Theme.emojiTabIcon4, Theme.emojiTabIcon5,
        Theme.emojiTabIcon6, Theme.emojiTabIcon7, Theme.emojiTabIcon8, Theme.emojiTabIcon9
    )
    /**
     * In this class, only the recent button invokes it, always with 0L.
     */
    var clickCallback: ((Long) -> Unit)? = null
    /**
     * The setter forwards the value to the tabs before storing it, so the pager always has the
     * current callback.
     */
    var headerCallback: ((Any?) -> Unit)? = null
        set(value) {
            tabs.setHeaderCallback(value)
            field = value
        }
    val tabs = EmojiTabsView(context)
    private val recyclerView = RecyclerView(context)
    private var stickerSets: ArrayList<NetObjects.StickerSetCovered> = ArrayList()
    /**
     * Means both the strip position and the pager page. It starts at 0, which highlights the first
     * icon.
     */
    private var selectedIndex: Int = 0
    private val selectionHelper = TabSelectionHelper()
    private val adapter: TabAdapter
    private val layoutManager: LinearLayoutManager
    private var recentDocuments: ArrayList<NetObjects.Document>

    init {
        orientation = VERTICAL
        addView(tabs, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        val linearLayout = LinearLayout(context)
        linearLayout.orientation = HORIZONTAL
        adapter = TabAdapter()
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // keep the tab strip in sync with the page shown by the emoji tabs
        tabs.setPageChangeListener { page ->
            if (selectedIndex != page) {
                selectedIndex = page
                // The strip scrolls when the page is at or before the first visible item, or at or
                // after the last. With items 2 to 6 visible, page 2 scrolls the strip but page 4
                // does not.
                val position = layoutManager.findFirstVisibleItemPosition()
                val last = layoutManager.findLastVisibleItemPosition()
                if (position >= selectedIndex || last <= selectedIndex) {
                    layoutManager.scrollToPositionWithOffset(selectedIndex, 0)
                }
                // A full rebind moves the highlight off the old tab and onto the new one.
                adapter.notifyDataSetChanged()
            }
        }
        // The icons are tinted here, before the adapter first binds them.
        for (i in icons.indices) {
            Theme.setDrawableColor(icons[i], Theme.getColor("key_keyboard_emoji_tab_icon_color"))
        }
        recentDocuments = StickersQuery.getInstance(UserConfig.selectedAccount).getRecentDocuments(StickersQuery.TYPE_MASK)

        recyclerView.setLayoutManager(layoutManager)
        recyclerView.setAdapter(adapter)
        // This sets count. Until it runs, the adapter reports no items.
        adapter.reloadStickerSets()
        // The weight lets the list take all the width left beside the fixed 44dp recent button.
        linearLayout.addView(
            recyclerView,
            LayoutHelper.createWeightedLinear(0, 45, 1f, Gravity.CENTER_VERTICAL)
        )
        val imageView = ImageView(getContext())
        imageView.setBackgroundDrawable(Theme.createSelectorDrawable(false))
        imageView.setScaleType(ImageView.ScaleType.CENTER)
        imageView.setImageDrawable(Theme.stickerTabButtonDrawable)
        linearLayout.addView(
            imageView,
            LayoutHelper.createLinear(
                44,
                44,
                Gravity.CENTER_VERTICAL
            )
        )
        imageView.setOnClickListener(::onRecentClick)
        // The strip height is 45dp converted to pixels, the same as each tab item.
        addView(linearLayout, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AndroidUtilities.dp(45f)))
    }

    fun isTabsReady() = tabs.isReady()

    fun setTabsTouchListener(touchListener: OnTouchListener) {
        tabs.setOnTouchListener(touchListener)
    }

    private fun onRecentClick(view: View) {
        clickCallback?.invoke(0L)
    }

    private inner class TabAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * Changes only in reloadStickerSets, so sets added later stay hidden until the next
         * reload.
         */
        var count: Int = 0

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = MainTabItemView(parent.context, false)
            view.setLayoutParams(RecyclerView.LayoutParams(AndroidUtilities.dp(45f), AndroidUtilities.dp(45f)))
            return TabViewHolder(view)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val view = holder.itemView as MainTabItemView
            // Positions past the icons index into stickerSets. For example, position 11 maps to
            // set 2.
            if (position > icons.size - 1) {
                val index = position - icons.size
                if (index in stickerSets.indices) {
                    val stickerSet = stickerSets[index]
                    if (!stickerSet.set.archived && !stickerSet.documents.isNullOrEmpty()) {
                        view.setStickerSet(stickerSet)
                    }
                }
            } else {
                view.setIcon(icons[position])
            }

            if (position == selectedIndex) {
                selectionHelper.setSelected(view, true)
            } else {
                selectionHelper.setSelected(view, false)
            }

            // The listener captures position on every bind. Every selection change triggers a full
            // rebind, so the captured value stays current.
            view.setOnClickListener { onTabClicked(position, it) }
        }

        override fun getItemCount(): Int {
            return count
        }

        /**
         * The strip position is used directly as the page index. If the pager reports that page
         * back, the equality check in the page listener skips a second refresh.
         */
        private fun onTabClicked(position: Int, view: View) {
            if (selectedIndex != position) {
                selectedIndex = position
                adapter.notifyDataSetChanged()
            }
            tabs.scrollToPage(position)
        }

        /**
         * For example, 5 sets with 2 archived and 1 without documents leave 2 sets, so count
         * becomes 9 + 2 = 11.
         */
        fun reloadStickerSets() {
            stickerSets.clear()
            val sets = StickersQuery.getInstance(UserConfig.selectedAccount).getStickerSets(0)
            for (i in sets.indices) {
                val stickerSet = sets[i]
                if (!stickerSet.set.archived) {
                    val documents = stickerSet.documents
                    if (documents != null && !documents.isEmpty()) {
                        stickerSets.add(stickerSet)
                    }
                }
            }
            count = icons.size + stickerSets.size
            notifyDataSetChanged()
        }

        inner class TabViewHolder(itemView: MainTabItemView) : RecyclerView.ViewHolder(itemView)

    }

}
