/*
 * Error callback for opening a packet: it hides the loading view, dismisses the confirm dialog and
 * shows the message in the activity's error text. The numeric code is not used.
 */
package org.welnovel.ui.pwdRp

import android.view.View
import org.welnovel.messenger.databinding.PwdRpBinding

class PayErrorCallback(
        private val binding: PwdRpBinding,
        private val dialog: PayConfirmDialog,
        private val activity: PwdRpActivity
) : (Int, String) -> Unit {

    override fun invoke(code: Int, errorMsg: String) {
        binding.loadingView.hideLoading()
        dialog.dismiss()
        this.activity.binding.errorText.apply {
            visibility = View.VISIBLE
            text = errorMsg
        }
    }
}
