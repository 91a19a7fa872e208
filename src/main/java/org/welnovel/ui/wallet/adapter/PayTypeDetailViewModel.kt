/*
 * Holds display state for one pay type in either a collapsed or a detail form. The title, subtitle
 * and enabled state stay at their defaults until refreshFields copies them from type.
 */
package org.welnovel.ui.wallet.adapter

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

class PayTypeDetailViewModel(val type: PayType,detail:Boolean) {

    var order = 0

    var title = ObservableField<String>("")

    var subtitle = ObservableField<String>("")

    var enabled = ObservableBoolean(true)

    var description = type.description

    var iconUrl = ""

    var isDetail = detail

    /**
     * Both visibilities are fixed at construction. Changing isDetail later does not update them.
     */
    var collapsedVisibility = if(detail) View.GONE else View.VISIBLE

    var detailVisibility = if(detail) View.VISIBLE else View.GONE

    /**
     * This only flips the local flag. The next refreshFields overwrites it with type.enabled.
     */
    fun toggleEnabled() {
        enabled.set(!enabled.get())
    }

    fun refreshFields(){
        title.set(type.name)
        subtitle.set(type.subtitle)
        enabled.set(type.enabled)
    }

}
