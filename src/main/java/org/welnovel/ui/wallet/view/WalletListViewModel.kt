package org.welnovel.ui.wallet.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.welnovel.messenger.databinding.WalletPayItemBaseBinding
import org.welnovel.ui.ActionBar.Theme
import org.welnovel.ui.wallet.adapter.PayType
import org.welnovel.ui.wallet.adapter.PayTypeDetailViewModel

/**
 * The pay settings: one row for each way to pay, ticked when it is on; a tap on a row turns it on
 * or off.
 */
class WalletListViewModel {

    /** The rows' colours. */
    class ListStats(val bgColor: Int, val textColor: Int)

    val stats = ListStats(Theme.getColor("key_walletFocusItemBg"), Theme.getColor("key_pay_type_text"))

    val items = ArrayList<PayTypeDetailViewModel>()

    val adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val binding = WalletPayItemBaseBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            binding.listVm = this@WalletListViewModel
            return object : RecyclerView.ViewHolder(binding.root) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            androidx.databinding.DataBindingUtil.getBinding<WalletPayItemBaseBinding>(holder.itemView)!!.itemVm = items[position]
        }

        override fun getItemCount() = items.size
    }

    fun setTypes(types: List<PayType>) {
        items.clear()
        types.forEachIndexed { i, type ->
            items.add(PayTypeDetailViewModel(type, true).apply {
                order = i
                refreshFields()
            })
        }
        adapter.notifyDataSetChanged()
    }

    fun onItemClick(item: PayTypeDetailViewModel?) {
        item?.toggleEnabled()
    }
}
