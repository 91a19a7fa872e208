package org.welnovel.ui.transaction

import android.view.View

/**
 * Finds the view with [id], failing with a message built from [name] when it is missing.
 */
fun View?.requireViewById(id: Int, name: String): View {
    // Throws a NullPointerException when the receiver is null, before the lookup; the named
    // message is used only when the id is missing.
    val found: View? = this!!.findViewById(id)
    if (found == null) {
        throw NullPointerException("$name must not be null")
    }
    return found
}
