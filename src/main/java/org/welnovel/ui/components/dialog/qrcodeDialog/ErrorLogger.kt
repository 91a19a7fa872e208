/*
 * Function object that reports any Throwable it receives by printing its stack trace.
 */
package org.welnovel.ui.components.dialog.qrcodeDialog

internal object ErrorLogger : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        throwable.printStackTrace()
    }

}
