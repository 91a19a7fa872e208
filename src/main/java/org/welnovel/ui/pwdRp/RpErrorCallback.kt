/*
 * Error callback for fetching a packet: it clears the activity's isRequesting flag, hides the
 * loading view and shows the message in the error text. The code argument is not used.
 */
package org.welnovel.ui.pwdRp

import android.view.View
import org.welnovel.messenger.databinding.PwdRpBinding

class RpErrorCallback(private val activity: PwdRpActivity, private val binding: PwdRpBinding) :
        (Int, String) -> Unit {

    override operator fun invoke(i: Int, msg: String) {
        this.activity.isRequesting = false
        this.binding.loadingView.hideLoading()
        this.activity.binding.errorText.apply {
            visibility = View.VISIBLE
            text = msg
        }
    }
}
