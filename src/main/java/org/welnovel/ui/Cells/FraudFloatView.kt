/*
 * A collapsible banner that shows a fraud alert or any message, with optional Report and close
 * buttons. It inflates a view-binding layout and themes its text, close icon and Report button.
 * Callers either set plain text through `setMessage` or a full alert through `setFraudAlert`. The
 * close button closes the stored alert through `MessagesController` and hands the returned alert
 * to the caller's callback.
 */
package org.welnovel.ui.Cells

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import org.welnovel.messenger.AndroidUtilities
import org.welnovel.messenger.LocaleController
import org.welnovel.messenger.MessagesController
import org.welnovel.messenger.databinding.FraudFloatViewBinding
import org.welnovel.tgnet.PTRPC2
import org.welnovel.ui.ActionBar.Theme
import org.welnovel.ui.components.LayoutHelper
import tadb.app.res.R

class FraudFloatView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : CollapsibleFrameLayout(context, attrs, defStyleAttr) {

    /**
     * Generated view binding for the inflated layout. It is the only child of this frame, so
     * `CollapsibleFrameLayout` sizes the frame from it.
     */
    private val binding: FraudFloatViewBinding
    /**
     * Read only when the close button is clicked, so `setFraudAlert` may be called before or after
     * `setOnCloseListener`.
     */
    private var fraudAlert: PTRPC2.FraudAlert? = null

    init {
        binding = FraudFloatViewBinding.inflate(LayoutInflater.from(context), null, false)
        // The binding is inflated without a parent, then added full width and wrap height with
        // bottom gravity. While the frame's height animates, the content stays pinned to the
        // bottom edge.
        addView(binding.root, LayoutHelper.createFrame(-1, -2, Gravity.BOTTOM))
        binding.messageText.setTextColor(Theme.getColor("key_global_general_text_color"))
        binding.closeButton.setColorFilter(PorterDuffColorFilter(Theme.getColor("chat_topPanelClose"), PorterDuff.Mode.MULTIPLY))
        binding.reportButton.text = LocaleController.getString("Report", R.string.Report)
        binding.reportButton.setTextColor(Theme.getColor(Theme.key_anything_always_white))
        // A rounded, translucent dark background with a 1dp white edge, drawn under white text.
        binding.reportButton.background = Theme.createStrokedRoundRectDrawable(AndroidUtilities.dpf(11f), Color.argb(51, 0, 0, 0), AndroidUtilities.dp(1f), Color.WHITE)
    }

    fun setMessage(message: String) {
        binding.messageText.text = message
    }

    fun setMessageSize(size: Float) {
        binding.messageText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size)
    }

    fun setMessageColor(color: Int) {
        binding.messageText.setTextColor(color)
    }

    /**
     * The click action is attached even when the button is hidden, so showing it later needs no
     * second call.
     */
    fun setActionButton(visible: Boolean, call: () -> Unit) {
        binding.reportButton.visibility = if (visible) View.VISIBLE else View.GONE
        binding.reportButton.setOnClickListener {
            call()
        }
    }

    fun hideCloseButton() {
        binding.closeButton.visibility = View.GONE
    }

    fun centerMessage() {
        binding.messageText.gravity = Gravity.CENTER
    }

    fun setOnCloseListener(onClose: (PTRPC2.FraudAlert) -> Unit) {
        binding.closeButton.setOnClickListener {
            // Without an alert, a click does nothing and `onClose` is not called.
            fraudAlert?.let {
                // channel peers are addressed by the negated channel id
                val flag = -it.peer.channel_id
                // The callback receives the first element of the result array, cast to an alert.
                MessagesController.getInstance().closeFraudAlert(it.id, MessagesController.getInstance().getInputPeer(flag)) { res ->
                    onClose(res[0] as PTRPC2.FraudAlert)
                }
            }
        }
    }

    fun setFraudAlert(fraud: PTRPC2.FraudAlert) {
        this.fraudAlert = fraud
        // Replaces any text set earlier through `setMessage`.
        binding.messageText.text = fraud.message
    }
}
