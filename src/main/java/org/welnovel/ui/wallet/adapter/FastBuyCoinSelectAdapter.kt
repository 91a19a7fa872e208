/*
 * Shows a list of coin amounts and keeps at most one of them selected. updateAmounts wraps each
 * amount in a new CoinAmountViewModel and reloads the list. select and clearSelection change
 * colors through the view models' observable fields rather than by notifying the adapter. On bind,
 * a row copies its selected flag from selectedItem, and refreshAmountText then reapplies the
 * matching colors.
 */
package org.welnovel.ui.wallet.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.welnovel.messenger.databinding.ItemWalletAmountBindingBase
import org.welnovel.ui.wallet.view.AmountSelectView.WalletAmountProfile
import org.welnovel.ui.wallet.viewModel.WalletAmountViewModel

class FastBuyCoinSelectAdapter(
    val profile: WalletAmountProfile,
    val vm: WalletAmountViewModel
) :
    RecyclerView.Adapter<FastBuyCoinSelectAdapter.FastBuyCoinViewHolder>() {

    /**
     * Compared by reference. Once updateAmounts rebuilds the list, no row matches this any more,
     * so every row binds unselected even though this field stays set until select or
     * clearSelection.
     */
    private var selectedItem: CoinAmountViewModel? = null

    private var data: ArrayList<CoinAmountViewModel> = ArrayList()

    fun clearSelection() {
        selectedItem?.updateSelection(false)
        selectedItem = null
    }

    override fun onBindViewHolder(holder: FastBuyCoinViewHolder, position: Int) {
        data[position].apply {
            // This must be set before bind, because refreshAmountText passes isSelected to
            // updateSelection.
            isSelected = this@apply == selectedItem
            holder.bind(this@apply)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FastBuyCoinViewHolder {
        return FastBuyCoinViewHolder(
            ItemWalletAmountBindingBase.inflate(LayoutInflater.from(parent.context), parent, false)
                .apply {
                    this.profile = this@FastBuyCoinSelectAdapter.profile
                    this.viewModel = this@FastBuyCoinSelectAdapter.vm
                }
        )
    }

    /**
     * Deselects the previous item first, so that only one view model shows the selected colors.
     * Selecting the same item again leaves it selected.
     */
    fun select(vm: CoinAmountViewModel) {
        selectedItem?.updateSelection(false)
        vm.updateSelection(true)
        selectedItem = vm
    }

    fun updateAmounts(amounts: List<CoinAmount>) {
        data.clear()
        amounts.forEach {
            data.add(CoinAmountViewModel(it))
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return data.size
    }

    class FastBuyCoinViewHolder(val binding: ItemWalletAmountBindingBase) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(viewModel: CoinAmountViewModel) {
            binding.itemViewModel = viewModel
            viewModel.refreshAmountText()
        }
    }
}
