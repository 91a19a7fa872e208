package org.welnovel.ui.pwdRp

import android.app.Dialog
import android.content.Context
import android.graphics.Typeface
import android.view.Gravity
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView
import org.welnovel.messenger.AndroidUtilities
import org.welnovel.tgnet.NetObjects
import org.welnovel.ui.ActionBar.Theme
import org.welnovel.ui.components.LayoutHelper
import tadb.knyvzmmx.frflxcfwv.R

/**
 * Asks before a red packet is opened: who sent it, its greeting, and the button that opens it.
 */
class PayConfirmDialog(context: Context) : Dialog(context) {

    interface ConfirmListener {
        fun onConfirm()
    }

    private val nameView = TextView(context)
    private val messageView = TextView(context)
    val openButton = TextView(context)
    private var confirmListener: ConfirmListener? = null

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val layout = LinearLayout(context)
        layout.orientation = LinearLayout.VERTICAL
        layout.gravity = Gravity.CENTER_HORIZONTAL
        val padding = AndroidUtilities.dp(24f)
        layout.setPadding(padding, padding, padding, padding)
        layout.background = Theme.createRoundRectDrawable(AndroidUtilities.dp(12f), Theme.getColor("key_rpm_confirm_bg"))
        nameView.textSize = 17f
        nameView.typeface = Typeface.DEFAULT_BOLD
        nameView.setTextColor(Theme.getColor("key_anything_always_white"))
        messageView.textSize = 15f
        messageView.setTextColor(Theme.getColor("key_anything_always_white"))
        openButton.text = context.getString(R.string.rpm_open)
        openButton.gravity = Gravity.CENTER
        openButton.setTextColor(Theme.getColor("key_rpm_confirm_bg"))
        openButton.background = Theme.createRoundRectDrawable(AndroidUtilities.dp(36f), Theme.getColor("key_rpm_open_button"))
        openButton.setOnClickListener { confirmListener?.onConfirm() }
        layout.addView(nameView, LayoutHelper.createLinear(-2, -2))
        layout.addView(messageView, LayoutHelper.createLinear(-2, -2, Gravity.CENTER_HORIZONTAL, 0, 12, 0, 24))
        layout.addView(openButton, LayoutHelper.createLinear(72, 72))
        setContentView(layout)
    }

    fun setUserAndMessage(user: NetObjects.UserProfile, message: String?) {
        nameView.text = context.getString(R.string.rpm_from, listOfNotNull(user.first_name, user.last_name).joinToString(" "))
        messageView.text = message
    }

    fun setConfirmListener(listener: ConfirmListener) {
        confirmListener = listener
    }
}
