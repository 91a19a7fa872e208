/*
 * Function object that takes a Long and does nothing with it.
 */
package org.welnovel.ui.components.dialog.qrcodeDialog

internal object LongNoOpConsumer:(Long)->Unit{
    override fun invoke(p1: Long) {

    }

}
