/*
 * Function object that prints the stack trace of any Throwable passed to it.
 */
package org.welnovel.ui.components.dialog.qrcodeDialog

internal object ThrowablePrinter : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        p1.printStackTrace()
    }
}
