/*
 * Dialog that shows a user's profile photo and a QR code for that user's link. onCreate inflates
 * the layout and binds both views. show(user) calls the base show() first, which runs onCreate on
 * the first display, and only then fills the photo and the QR image. The avatar drawable is kept
 * as a field and serves as the placeholder when the user has no photo.
 */
package org.welnovel.ui.components.dialog.qrcodeDialog

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.tencent.shadow.core.runtime.ShadowActivity
import org.welnovel.messenger.AndroidUtilities
import org.welnovel.messenger.qrcode.encode.QrCodeDisplay
import org.welnovel.tgnet.NetObjects
import org.welnovel.ui.components.BackupImageView
import org.welnovel.ui.components.AvatarDrawable
import org.welnovel.ui.ptactivities.QrLoginActivity
import tadb.knyvzmmx.frflxcfwv.R

class QrCodeDialog(
    private val activity: ShadowActivity
) : Dialog(activity, R.style.QrCodeDialog) {

    private lateinit var profilePhotoView: BackupImageView
    private lateinit var qrImageView: ImageView
    /**
     * Set from the user on every show, so a dialog shown again never keeps the previous user's
     * placeholder.
     */
    private val photoHolder = AvatarDrawable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val contentView = View.inflate(context, R.layout.dialog_qrcode_info, null)
        bindViews(contentView)
        setContentView(contentView)
    }


    /** Shows the user's card: the profile photo and the QR code of the user's link. */
    fun show(user: NetObjects.UserProfile) {
        // Must come before the loads below, because the lateinit views are assigned only once
        // onCreate has run.
        show()
        loadProfilePhoto(user)
        QrCodeDisplay(activity).displayPlainQr(QrLoginActivity.getUserQrLink(user.id), qrImageView)
    }

    private fun bindViews(contentView: View) {
        // The !! throws if the layout has no view with this id.
        profilePhotoView = contentView.findViewById<BackupImageView>(R.id.ivProfilePhoto)!!
        profilePhotoView.setRoundRadius(AndroidUtilities.dp(50f))
        qrImageView = contentView.findViewById<ImageView>(R.id.ivQrCode)!!
    }

    private fun loadProfilePhoto(user: NetObjects.UserProfile) {
        photoHolder.setProfile(user)
        // Prefers the small photo and falls back to the big one. If both are null, the placeholder
        // is used.
        val photoUrl = user.photo?.photo_small ?: user.photo?.photo_big
        if (photoUrl != null) {
            profilePhotoView.setImage(photoUrl, "50_50", null, null)
        } else {
            applyPhotoHolder()
        }
    }

    private fun applyPhotoHolder() {
        profilePhotoView.setPhotoHolder(photoHolder)
    }
}
