/*
 * Binds a list of coins into a grouped, card-like picker. The first row gets rounded top corners,
 * the last row gets rounded bottom corners, and middle rows are square. A single-item list is
 * rounded on all sides. Each row receives a fresh CurrencyViewModel, flagged when its coin name
 * equals defaultName, and every row shares the picker's viewModel.
 */
package org.welnovel.ui.wallet.adapter

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import org.welnovel.messenger.AndroidUtilities
import org.welnovel.messenger.databinding.ItemCurrencyPickerBinding
import org.welnovel.ui.ActionBar.Theme
import org.welnovel.ui.wallet.model.CoinInfo
import org.welnovel.ui.wallet.viewModel.CurrencyPickerViewModel
import org.welnovel.ui.wallet.viewModel.CurrencyViewModel
import tadb.knyvzmmx.frflxcfwv.R

class CurrencyPickerAdapter(
    val context: Context,
    val defaultName: String,
    var data: ArrayList<CoinInfo>,
    val viewModel: CurrencyPickerViewModel
) : RecyclerView.Adapter<CurrencyPickerAdapter.CurrencyViewHolder>() {

    /**
     * Shared by all middle rows, so it must not be mutated per row.
     */
    private val plainBackground =
        Theme.createRoundRectDrawable(0, Theme.getColor(Theme.backgroundKey))

    private val singleBackground = Theme.createRoundRectDrawable(
        AndroidUtilities.dp(10f),
        Theme.getColor(Theme.backgroundKey)
    )

    /**
     * mutate() gives this copy its own state, so the color filter does not tint other users of the
     * same drawable resource. A new drawable is built on every bind.
     */
    private fun createTopBackground(): Drawable {
        val backgroundDrawable =
            context.resources.getDrawable(R.drawable.corner_top_left_right_10).mutate()
        backgroundDrawable.colorFilter = PorterDuffColorFilter(
            Theme.getColor(Theme.backgroundKey),
            PorterDuff.Mode.SRC_IN
        )
        return backgroundDrawable
    }

    private fun createBottomBackground(): Drawable {
        val backgroundDrawable =
            context.resources.getDrawable(R.drawable.corner_bottom_left_right_10).mutate()
        backgroundDrawable.colorFilter = PorterDuffColorFilter(
            Theme.getColor(Theme.backgroundKey),
            PorterDuff.Mode.SRC_IN
        )
        return backgroundDrawable
    }

    /**
     * Read only during binding, so rows that are already bound keep their old divider state until
     * they are rebound.
     */
    var dividerVisible = true

    override fun onBindViewHolder(holder: CurrencyViewHolder, position: Int) {
        DataBindingUtil.getBinding<ItemCurrencyPickerBinding>(holder.itemView)?.let { binding ->
            binding.root.background = when (itemCount) {
                1 -> {
                    singleBackground
                }
                else -> {
                    when (position) {
                        0 -> {
                            createTopBackground()
                        }
                        (itemCount - 1) -> {
                            createBottomBackground()
                        }
                        else -> {
                            plainBackground
                        }
                    }
                }
            }
            // Dividers go under every row except the last. With 3 items they appear at positions 0
            // and 1. With 1 item the range 0 until 0 is empty, so there is none.
            binding.divider.visibility =
                if (dividerVisible && position in 0 until (itemCount - 1)) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

            binding.itemViewModel = CurrencyViewModel(
                context,
                data[position].coin_name == defaultName,
                data[position]
            )
            binding.mainViewModel = viewModel
            // Applies the new variables at once instead of on the next frame, so a recycled row
            // does not briefly show the previous coin.
            binding.executePendingBindings()
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CurrencyViewHolder {
        // The !! fails if the inflated layout is not a data-binding layout. onBindViewHolder later
        // looks the binding up again from itemView.
        val bind = DataBindingUtil.bind<ItemCurrencyPickerBinding>(
            LayoutInflater.from(context).inflate(R.layout.item_currency_picker, parent, false)
        )!!
        return CurrencyViewHolder(bind.root)
    }

    override fun getItemCount(): Int {
        return data?.size ?: 0
    }

    open class CurrencyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
