package org.welnovel.ui.wallet

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import androidx.core.util.Consumer
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import org.welnovel.messenger.AndroidUtilities
import org.welnovel.ui.components.BackupImageView
import tadb.knyvzmmx.frflxcfwv.R

/**
 * The wallet's quick-action buttons in a row: each shows while its slot is visible, shows its
 * picture (the placeholder until it has come) and runs its slot's click.
 */
object ControlsRow {

    class Slot(val visible: ObservableBoolean, val img: ObservableField<String>, val click: ObservableField<Consumer<View>>)

    @JvmStatic
    fun create(context: Context, slots: List<Slot>): LinearLayout {
        val row = LinearLayout(context)
        row.orientation = LinearLayout.HORIZONTAL
        for (slot in slots) {
            val button = BackupImageView(context)
            val placeholder = context.resources.getDrawable(R.drawable.wallet_control, null)
            button.setOnClickListener { slot.click.get()?.accept(it) }
            val update = {
                button.visibility = if (slot.visible.get()) View.VISIBLE else View.GONE
                if (button.contentDescription != slot.img.get()) {
                    button.contentDescription = slot.img.get()
                    button.setImage(slot.img.get() ?: "", null, placeholder)
                }
            }
            update()
            val callback = object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) = update()
            }
            slot.visible.addOnPropertyChangedCallback(callback)
            slot.img.addOnPropertyChangedCallback(callback)
            row.addView(button, LinearLayout.LayoutParams(0, AndroidUtilities.dp(56f), 1f))
        }
        return row
    }
}
