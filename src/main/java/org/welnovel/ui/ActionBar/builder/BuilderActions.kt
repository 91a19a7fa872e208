/*
 * Defines optional hooks that a builder may implement; every method has a default body, and
 * isDismissible returns true unless overridden.
 */
package org.welnovel.ui.ActionBar.builder

import android.widget.EditText

interface BuilderActions {
    fun isDismissible(): Boolean = true
    fun onAttach() {}
    fun onDetach() {}
    fun onClear() {}
    fun attachEditText(editText: EditText?) {}
    fun detachEditText(editText: EditText?) {}
    fun onRefresh() {}
}
