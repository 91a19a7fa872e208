/*
 * Enables the confirm button only while the watched field holds exactly 8 characters, and
 * recolours the activity's confirm background to match. The other two TextWatcher callbacks do
 * nothing.
 */
package org.welnovel.ui.pwdRp

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import org.welnovel.messenger.databinding.PwdRpBinding
import org.welnovel.ui.ActionBar.Theme

class PinTextWatcher(
        private val text: EditText, private val activity: PwdRpActivity, private val binding: PwdRpBinding) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        // Reads the length from the field itself, not from the Editable passed in. A length of 7
        // or of 9 both fall through to the disabled state.
        if (this.text.length() == 8) {
            this.activity.confirmBackground.setColor(Theme.getColor(Theme.key_buttonEnabledColor))
            this.binding.confirmButton.isEnabled = true
            return
        }
        this.activity.confirmBackground.setColor(Theme.getColor(Theme.key_buttonDisabledColor))
        this.binding.confirmButton.isEnabled = false
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }
}
