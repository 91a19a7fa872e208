/*
 * Lists pay types, giving each bound row a new PayTypeViewModel built from typeList. Every row
 * receives the same PayTypeSelectDialog, which is set once when its binding is created.
 */
package org.welnovel.ui.wallet.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.welnovel.messenger.databinding.ItemPayTypeBinding
import org.welnovel.ui.wallet.view.PayTypeSelectDialog

class PayTypeAdapter(
    var typeList: ArrayList<PayType>,
    private val payTypeSelectDialog: PayTypeSelectDialog
) : RecyclerView.Adapter<PayTypeAdapter.PayTypeViewHolder>() {

    override fun onBindViewHolder(holder: PayTypeViewHolder, position: Int) {
        typeList[position].let {
            // A new view model is created on every bind, so no row state survives recycling.
            holder.bind(PayTypeViewModel(it))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PayTypeViewHolder {
        val binding = ItemPayTypeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        binding.dialog = payTypeSelectDialog
        return PayTypeViewHolder(
            binding
        )
    }

    override fun getItemCount(): Int {
        return typeList.size
    }

    class PayTypeViewHolder(val binding: ItemPayTypeBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(vm: PayTypeViewModel) {
            binding.viewModel = vm
        }

    }
}
