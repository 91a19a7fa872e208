/*
 * Snapshots one pay type's name, label, text color and background when it is constructed.
 */
package org.welnovel.ui.wallet.adapter

import android.graphics.drawable.GradientDrawable
import androidx.databinding.ObservableField
import org.welnovel.ui.ActionBar.Theme
import org.welnovel.ui.wallet.view.ShapeFactory

class PayTypeViewModel(val type: PayType) {

    /**
     * This is the only observable field. The others never change after construction.
     */
    var observableName = ObservableField<String>(type.name)

    var label = type.label

    var textColor = Theme.getColor("key_pay_type_text")

    var background: GradientDrawable = ShapeFactory.createBackground(Theme.getColorInt(type.color))
}
