package org.welnovel.ui.wallet

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.util.Consumer
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import org.welnovel.messenger.AndroidUtilities
import tadb.knyvzmmx.frflxcfwv.R

/**
 * The wallet's quick-action buttons in a row: each shows while its slot is visible, names its
 * picture and runs its slot's click.
 */
object ControlsRow {

    class Slot(val visible: ObservableBoolean, val img: ObservableField<String>, val click: ObservableField<Consumer<View>>)

    @JvmStatic
    fun create(context: Context, slots: List<Slot>): LinearLayout {
        val row = LinearLayout(context)
        row.orientation = LinearLayout.HORIZONTAL
        for (slot in slots) {
            val button = ImageView(context)
            button.setImageResource(R.drawable.wallet_control)
            button.setOnClickListener { slot.click.get()?.accept(it) }
            val update = {
                button.visibility = if (slot.visible.get()) View.VISIBLE else View.GONE
                button.contentDescription = slot.img.get()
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
