package org.welnovel.ui.wallet.adapter

import androidx.databinding.ObservableBoolean
import org.welnovel.messenger.AndroidUtilities
import org.welnovel.ui.wallet.model.Quote

/**
 * One row of the quotes list: its quote, and whether the row is lit up for a moment.
 */
class QuoteItem(val quote: Quote) {

    val flashing = ObservableBoolean(false)

    private val dim = Runnable { flashing.set(false) }

    /** Lights the row up for half a second. */
    fun flash() {
        AndroidUtilities.cancelRunOnUIThread(dim)
        flashing.set(true)
        AndroidUtilities.runOnUIThread(dim, 500)
    }
}
