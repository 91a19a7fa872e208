/*
 * Builds a dialog row from an inflated binding: a caption, a subtitle, an optional checkbox, and
 * either a primary/secondary button pair or a single action button. The init block applies theme
 * colors and hides the checkbox. It also attaches fixed click handlers that dispatch through the
 * two listener fields, so the setters only swap the listener references. The action button and the
 * secondary button share the secondary listener and title. Most setters return this, so calls can
 * be chained.
 */
package org.welnovel.ui.myviews

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.LinearLayout
import org.welnovel.messenger.databinding.DialogRowBinding
import org.welnovel.ui.ActionBar.Theme
import org.welnovel.ui.components.ActionCallback

class DialogRowView(
    context: Context
) : FrameLayout(context) {

    private val binding: DialogRowBinding
    private var context: Context? = null

    /**
     * Replaced by setPrimaryAction and setSecondaryAction. A null value makes the matching click
     * do nothing.
     */
    private var primaryClickListener: View.OnClickListener? = null
    private var secondaryClickListener: View.OnClickListener? = null

    init {
        // Passing this as the parent with attachToRoot true makes the inflated layout a child of
        // this FrameLayout, so the binding's views are what the row displays.
        binding = DialogRowBinding.inflate(LayoutInflater.from(context), this, true)
        this.context = context

        binding.captionText.setTextColor(Theme.getColor("dialogTextBlack"))
        binding.subtitleText.setTextColor(Theme.getColor("dialogTextBlack"))
        binding.checkBox.setTextColor(Theme.getColor("dialogTextBlack"))
        // The checkbox stays hidden until showCheckbox is called.
        binding.checkBox.setVisibility(View.GONE)

        binding.primaryButton.setTextColor(Theme.getColor("dialogButton"))
        binding.actionButton.setTextColor(Theme.getColor("key_global_light_color"))
        binding.secondaryButton.setTextColor(Theme.getColor("key_global_light_color"))

        binding.divider.setBackgroundColor(Theme.getColor("divider"))
        binding.buttonDivider.setBackgroundColor(Theme.getColor("divider"))

        // The handlers are attached once and read the listener fields on every click, so later
        // setter calls change the behavior without touching the buttons.
        binding.primaryButton.setOnClickListener { view ->
            firePrimaryClick(view)
        }
        binding.secondaryButton.setOnClickListener { view ->
            fireSecondaryClick(view)
        }
        // The action button goes to the secondary listener, so after showAction it does what the
        // secondary button would have done.
        binding.actionButton.setOnClickListener { view ->
            fireSecondaryClickFromIcon(view)
        }
    }

    private fun firePrimaryClick(view: View) {
        primaryClickListener?.onClick(view)
    }

    private fun fireSecondaryClick(view: View) {
        secondaryClickListener?.onClick(view)
    }
    private fun fireSecondaryClickFromIcon(view: View) {
        secondaryClickListener?.onClick(view)
    }

    fun setChecked(needCheck: Boolean) {
        binding.checkBox.setChecked(needCheck)
    }

    fun hideCheckbox() {
        binding.checkBox.setVisibility(View.GONE)
    }

    /**
     * The listener gets this row as its view argument, not the button that a real tap would pass.
     */
    fun performPrimaryClick() {
        primaryClickListener?.onClick(this)
    }

    fun performSecondaryClick() {
        secondaryClickListener?.onClick(this)
    }

    /**
     * Hides the whole buttons layout, which holds both the primary and the secondary button, and
     * shows only the action button in its place.
     */
    fun showAction(): DialogRowView {
        binding.buttonsLayout.setVisibility(View.GONE)
        binding.actionButton.setVisibility(View.VISIBLE)
        return this
    }

    fun setPrimaryAction(
        title: CharSequence,
        onClickListener: View.OnClickListener?
    ): DialogRowView {
        primaryClickListener = onClickListener
        binding.primaryButton.setText(title)
        return this
    }

    fun setPrimaryTextColor(color: Int): DialogRowView {
        binding.primaryButton.setTextColor(color)
        return this
    }

    /**
     * Each call installs a new forwarder, which replaces the previous one. setChecked also reaches
     * the listener whenever it actually changes the checked state.
     */
    fun setCheckListener(listener: ActionCallback?) {
        binding.checkBox.setOnCheckedChangeListener(CheckedChangeForwarder(listener))
    }

    class CheckedChangeForwarder(
        private val listener: ActionCallback?
    ) : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
            listener?.call(isChecked)
        }
    }

    /**
     * Edits the existing layout params in place. The cast requires the checkbox's parent to be a
     * LinearLayout. The left margin is cleared together with the gravity change.
     */
    fun setCheckboxGravity(gravity: Int) {
        binding.checkBox?.let {
            val layoutParams = it.getLayoutParams() as LinearLayout.LayoutParams
            layoutParams.gravity = gravity
            layoutParams.leftMargin = 0
        }
    }

    fun setCheckboxText(text: CharSequence) {
        binding.checkBox.text = text
    }

    /**
     * A null or empty subtitle hides the view. needCenter only ever sets CENTER: setSubtitle("a",
     * true) followed by setSubtitle("b") leaves the text centered.
     */
    fun setSubtitle(
        subtitle: CharSequence?,
        needCenter: Boolean = false
    ): DialogRowView {
        if (subtitle == null || subtitle.isEmpty()) {
            binding.subtitleText.setVisibility(View.GONE)
        } else {
            binding.subtitleText.setVisibility(View.VISIBLE)
            binding.subtitleText.setText(subtitle)
        }
        if (needCenter) {
            binding.subtitleText.setGravity(Gravity.CENTER)
        }
        return this
    }

    fun setSubtitleGravity(gravity: Int): DialogRowView {
        binding.subtitleText.setGravity(gravity)
        return this
    }

    /**
     * The title goes to both buttons, so the label matches whether or not showAction has been
     * called.
     */
    fun setSecondaryAction(title: CharSequence, onClickListener: OnClickListener?): DialogRowView {
        secondaryClickListener = onClickListener
        binding.secondaryButton.setText(title)
        binding.actionButton.setText(title)
        return this
    }

    /**
     * Only the secondary button is disabled. The action button and performSecondaryClick still
     * reach the listener.
     */
    fun disableSecondaryAction() {
        binding.secondaryButton.setEnabled(false)
    }

    fun enableSecondaryAction() {
        binding.secondaryButton.setEnabled(true)
    }

    /**
     * Both buttons get the color, just as both get the title.
     */
    fun setSecondaryTextColor(color: Int): DialogRowView {
        binding.secondaryButton.setTextColor(color)
        binding.actionButton.setTextColor(color)
        return this
    }

    /**
     * Uses the same rule as setSubtitle: a null or empty caption hides the view.
     */
    fun setCaption(caption: CharSequence?): DialogRowView {
        if (caption == null || caption.isEmpty()) {
            binding.captionText.setVisibility(View.GONE)
        } else {
            binding.captionText.setVisibility(View.VISIBLE)
            binding.captionText.setText(caption)
        }
        return this
    }

    fun showCheckbox() {
        binding.checkBox.setVisibility(View.VISIBLE)
    }
}
