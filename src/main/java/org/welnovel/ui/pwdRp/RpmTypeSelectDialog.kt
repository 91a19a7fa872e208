/*
 * A bottom sheet with three options: tapping one reports its index, 0, 1 or 2, to delegate.
 * setOptionTexts relabels only the first two options. Colours come from theme keys, and the
 * sheet's background rounds only its top corners.
 */
package org.welnovel.ui.pwdRp

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.welnovel.messenger.AndroidUtilities
import org.welnovel.messenger.databinding.RpmTypeSelectBinding
import org.welnovel.ui.ActionBar.Theme
import tadb.knyvzmmx.frflxcfwv.R

class RpmTypeSelectDialog(context: Context) : BottomSheetDialog(context, R.style.BottomDialogStyle) {

    private var binding = RpmTypeSelectBinding.inflate(LayoutInflater.from(context), null, false)

    /**
     * Must be assigned before any option is tapped, because the click listeners read it and an
     * unset lateinit throws.
     */
    lateinit var delegate: OptionSelectedListener

    interface OptionSelectedListener {
        fun onOptionSelected(index: Int)
    }

    init {
        setContentView(binding.root)
        val background = GradientDrawable()
        background.setColor(Theme.getColor("key_rpm_type_select_bg_color"))
        // Radii are x,y pairs for top-left, top-right, bottom-right and bottom-left, so the four
        // 14dp values round the top corners and the zeros keep the bottom corners square.
        background.cornerRadii = floatArrayOf(
                AndroidUtilities.dpf(14f), AndroidUtilities.dpf(14f), AndroidUtilities.dpf(14f), AndroidUtilities.dpf(14f),
                0f, 0f, 0f, 0f)
        binding.root.background = background
        // Only the first two options are made visible here. The third keeps its layout visibility,
        // yet it is still coloured and has a click listener.
        binding.optionFirst.visibility = View.VISIBLE
        binding.optionSecond.visibility = View.VISIBLE
        binding.optionFirst.setTextColor(Theme.getColor("key_chat_potato_rpm_event_text_color"))
        binding.optionSecond.setTextColor(Theme.getColor("key_chat_potato_rpm_event_text_color"))
        binding.optionThird.setTextColor(Theme.getColor("key_chat_potato_rpm_event_text_color"))
        binding.dividerFirst.setBackgroundColor(Theme.getColor("key_rpm_type_select_divider_color"))
        binding.dividerSecond.setBackgroundColor(Theme.getColor("key_rpm_type_select_divider_color"))

        binding.optionFirst.setOnClickListener { delegate.onOptionSelected(0)}
        binding.optionSecond.setOnClickListener { delegate.onOptionSelected(1)}
        binding.optionThird.setOnClickListener { delegate.onOptionSelected(2)}
    }

    fun setOptionTexts(item1:String,item2:String){
        binding.optionFirst.setText(item1)
        binding.optionSecond.setText(item2)
    }
}
