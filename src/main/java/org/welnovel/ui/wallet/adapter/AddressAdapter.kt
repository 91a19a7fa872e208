/*
 * Lists wallet addresses with data binding. onCreateViewHolder inflates and binds each row once,
 * and onBindViewHolder later recovers that binding from the row view. Each bind gets a new
 * CurrencyItemViewModel plus the shared AddressViewModel, whose keyword picks the highlighted row.
 */
package org.welnovel.ui.wallet.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import org.welnovel.messenger.databinding.AddressItemBinding
import org.welnovel.ui.wallet.model.WalletAddressRes
import org.welnovel.ui.wallet.viewModel.AddressViewModel
import org.welnovel.ui.wallet.viewModel.CurrencyItemViewModel
import tadb.knyvzmmx.frflxcfwv.R

class AddressAdapter(
    val context: Context,
    val viewModel: AddressViewModel,
    var data: ArrayList<WalletAddressRes.WalletAddress>
) : RecyclerView.Adapter<AddressAdapter.AddressViewHolder>() {

    override fun onBindViewHolder(holder: AddressViewHolder, position: Int) {
        // This only finds the binding attached in onCreateViewHolder; if the view has none, the
        // row is left unbound.
        val binding = DataBindingUtil.getBinding(holder.itemView) as AddressItemBinding?
        if (binding!=null) {
            // Highlighted only when the keyword equals this address. With no keyword, nothing
            // is highlighted.
            var highlight = false
            viewModel.keyword?.let {
                highlight = it.get().equals(data[position].address)
            }

            binding.item = CurrencyItemViewModel(context, data[position], highlight)
            binding.viewModel = viewModel
            // The values are applied now rather than on the next frame, so a recycled row never
            // briefly shows the previous address.
            binding.executePendingBindings();
        }
    }

    @SuppressLint("InflateParams")
    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): AddressViewHolder {
        // bind attaches the binding to the root view so that getBinding can find it later.
        // attachToRoot is false because RecyclerView adds the view itself.
        val binding = DataBindingUtil.bind(
            LayoutInflater.from(context).inflate(R.layout.item_select_address, parent, false)
        )as AddressItemBinding
        return AddressViewHolder(binding.root)
    }

    override fun getItemCount(): Int {
        return data?.size?:0
    }

    open class AddressViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView)

}
