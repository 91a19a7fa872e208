/*
 * Success callback for opening a packet: it hides the loading view, dismisses the confirm dialog
 * and hands the packet id and the result, which may be null, to the activity to show.
 */
package org.welnovel.ui.pwdRp

import org.welnovel.messenger.databinding.PwdRpBinding
import org.welnovel.messenger.pwdRp.RpmMessage
import org.welnovel.messenger.pwdRp.RpmResult

class PaySuccessCallback(
        private val binding: PwdRpBinding,
        private val dialog: PayConfirmDialog,
        private val activity: PwdRpActivity,
        private val rpm: RpmMessage
) : (RpmResult?) -> Unit {

    override operator fun invoke(result: RpmResult?) {
        binding.loadingView.hideLoading()
        dialog.dismiss()
        this.activity.showRpmResult(rpm.getRPMId(), result)
    }
}
