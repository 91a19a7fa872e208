/*
 * Shows a selection bar with a count and two icon buttons (cancel and delete), tinted from theme
 * colors at construction. setActions wires the two callbacks, and setSelectedCount updates the
 * number shown.
 */
package org.welnovel.ui.myviews

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import org.welnovel.messenger.databinding.SelectionBarBinding
import org.welnovel.ui.ActionBar.Theme

class SelectionBarView(
    context: Context
) : FrameLayout(context) {

    private val binding: SelectionBarBinding = SelectionBarBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.cancelButton.setColorFilter(Theme.getColor("key_global_light_color"))
        binding.deleteButton.setColorFilter(Theme.getColor("key_global_light_color"))

        binding.countText.setTextColor(Theme.getColor("key_dialog_select_count_color"))
    }

    /**
     * A later call replaces both click listeners. Until the first call, the buttons do nothing.
     */
    fun setActions(onCancelClick: () -> Unit, onDeleteClick: () -> Unit) {
        binding.cancelButton.setOnClickListener { onCancelClick() }
        binding.deleteButton.setOnClickListener { onDeleteClick() }
    }

    fun setSelectedCount(count: Int) {
        // Converting to a String keeps setText from reading the Int as a resource id. For example,
        // 3 displays as "3".
        binding.countText.setText(count.toString())
    }

}
