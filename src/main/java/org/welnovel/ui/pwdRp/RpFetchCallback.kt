/*
 * Handles a fetched packet. It first resets the request flag, the loading view, the password input
 * and the error text, then either opens a confirmation dialog or queries the packet directly. A
 * null packet returns null, the direct query returns Unit, and the dialog path returns whatever
 * show() returns.
 */
package org.welnovel.ui.pwdRp

import android.view.View
import org.welnovel.messenger.databinding.PwdRpBinding
import org.welnovel.messenger.pwdRp.RpmMessage
import org.welnovel.tgnet.NetObjects

class RpFetchCallback(private val activity: PwdRpActivity, private val binding: PwdRpBinding) :
        (RpmMessage?) -> Unit? {

    override operator fun invoke(rpm: RpmMessage?): Unit? {
        this.activity.isRequesting = false
        this.binding.loadingView.hideLoading()
        this.activity.binding.pwdInput.setText(null as CharSequence?)
        this.activity.binding.errorText.visibility = View.GONE
        if (rpm != null) {
            // Confirmation dialog unless robed is 1 or this is the user's own packet of type 2
            if (rpm.getRobed() != 1 && (rpm.getFromuid() != this.activity.getUserConfig().getClientUserId() || rpm.getRPMType() != 2)) {
                val user = this.activity.getMessagesController().getUser(rpm.getFromuid())
                        ?: NetObjects.BasicUser().apply { first_name = rpm.getFromname() }
                val context = this.activity.context
                val dialog = PayConfirmDialog(context)
                dialog.setUserAndMessage(user, rpm.getMessage())
                dialog.setConfirmListener(
                        PasswordConfirmListener(
                                this.binding,
                                this.activity,
                                rpm,
                                dialog))
                this.activity.payDialog = dialog
                return this.activity.payDialog?.show()
            }
            this.activity.queryRpm(rpm.getRPMId())
            return Unit
        }
        return null
    }
}
