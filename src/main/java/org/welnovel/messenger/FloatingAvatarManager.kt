package org.welnovel.messenger

import android.content.Context
import android.graphics.Color
import android.graphics.PixelFormat
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.WindowManager
import android.widget.TextView

/**
 * The floating chat avatar: one round view over other apps showing the chat's user (their
 * initials), which FloatingAvatarService puts up.
 */
class FloatingAvatarManager private constructor() {

    private var context: Context? = null
    private var avatarView: TextView? = null

    fun init(context: Context) {
        this.context = context
    }

    fun showAvatar(account: Int, chatId: Int, userId: Int, encId: Int) {
        val context = context ?: return
        val user = MessagesController.getInstance(account).getUser(userId.toLong())
        val initials = listOfNotNull(user?.first_name, user?.last_name).filter { it.isNotEmpty() }
            .joinToString("") { it.substring(0, 1).uppercase() }
        val view = avatarView ?: TextView(context).also { created ->
            created.gravity = Gravity.CENTER
            created.setTextColor(Color.WHITE)
            created.textSize = 18f
            created.background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(Color.rgb(0x52, 0x8B, 0xC4))
            }
            val size = AndroidUtilities.dp(56f)
            val params = WindowManager.LayoutParams(size, size, WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT)
            params.gravity = Gravity.TOP or Gravity.END
            (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).addView(created, params)
            avatarView = created
        }
        view.text = if (initials.isNotEmpty()) initials else "#" + if (chatId != 0) chatId else encId
        view.tag = longArrayOf(account.toLong(), chatId.toLong(), userId.toLong(), encId.toLong())
    }

    companion object {
        private val instance = FloatingAvatarManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
