package org.welnovel.ui.wallet.viewModel

import android.view.View
import androidx.core.util.Consumer

/**
 * The click of a quick action that has none yet: nothing happens.
 */
class DefaultClickAction : Consumer<View> {
    override fun accept(view: View) {
    }
}
