package org.welnovel.ui.components.dialog

import android.app.Activity
import android.app.Dialog
import android.widget.ProgressBar

/**
 * A spinner over the page while a share is sent to the chosen chats.
 */
class ShareDialog(activity: Activity) : Dialog(activity) {
    init {
        setContentView(ProgressBar(activity))
    }
}
