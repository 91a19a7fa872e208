package org.welnovel.ui.myviews

import android.view.View
import org.welnovel.ui.ActionBar.Theme

/**
 * Marks a tab selected: a light round background behind it.
 */
class TabSelectionHelper {

    fun setSelected(view: View, selected: Boolean) {
        view.isSelected = selected
        view.background = if (selected) Theme.createRoundRectDrawable(view.layoutParams?.width?.div(2) ?: 0, 0x1a000000) else null
    }
}
