/*
 * Runs when the pay-confirm dialog is confirmed: it shows the loading view and asks the activity's
 * controller to open the packet by its id. Success and error go to callbacks that share this
 * listener's binding, dialog and activity.
 */
package org.welnovel.ui.pwdRp

import org.welnovel.messenger.databinding.PwdRpBinding
import org.welnovel.messenger.pwdRp.RpmMessage

class PasswordConfirmListener(
        private val binding: PwdRpBinding,
        private val activity: PwdRpActivity,
        private val rpm: RpmMessage,
        private val dialog: PayConfirmDialog
) : PayConfirmDialog.ConfirmListener {

    override fun onConfirm() {
        binding.loadingView.showLoading()
        activity.getRpmController().openRpm(
                rpm.getRPMId(),
                PaySuccessCallback(binding, dialog, activity, rpm),
                PayErrorCallback(binding, dialog, activity))

    }
}
