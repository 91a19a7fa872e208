package org.welnovel.ui.myviews

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.Gravity
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ProgressBar
import org.welnovel.messenger.AndroidUtilities
import org.welnovel.ui.components.LayoutHelper

/**
 * The payment password field: a tap opens the keyboard; once the password is complete it shows
 * progress and hands the password on, until hideProgress lets it be entered again.
 */
class InputView(context: Context) : FrameLayout(context) {

    companion object {
        const val PASSWORD_LENGTH = 6
    }

    val editText = EditText(context)
    private val progress = ProgressBar(context)
    var onComplete: ((String) -> Unit)? = null

    init {
        editText.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
        editText.filters = arrayOf(InputFilter.LengthFilter(PASSWORD_LENGTH))
        editText.gravity = Gravity.CENTER
        addView(editText, LayoutHelper.createFrame(-1, 48f, Gravity.CENTER, 0f, 0f, 0f, 0f))
        progress.visibility = GONE
        addView(progress, LayoutHelper.createFrame(36, 36f, Gravity.CENTER, 0f, 0f, 0f, 0f))
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                if (s.length == PASSWORD_LENGTH && progress.visibility != VISIBLE) {
                    progress.visibility = VISIBLE
                    editText.isEnabled = false
                    AndroidUtilities.hideKeyboard(editText)
                    onComplete?.invoke(s.toString())
                }
            }
        })
        setOnClickListener {
            editText.requestFocus()
            (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(editText, 0)
        }
    }

    fun getText(): String? = editText.text?.toString()

    /** The payment did not go through: the password is cleared for another try. */
    fun hideProgress() {
        progress.visibility = GONE
        editText.isEnabled = true
        editText.setText("")
    }
}
