/*
 * Shows the wallet's coin entries as rows. Each row's binding receives the home profile, the main
 * view model and its own FastBuyCoinViewModel when the holder is created. Binding then feeds that
 * item view model the coin at the row's position. The last row takes the profile's bottom
 * background and every other row takes the top one. replaceItems reloads the whole list, while
 * updateItem swaps one coin in place.
 */
package org.welnovel.ui.wallet.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import org.welnovel.messenger.databinding.ItemWalletFocusMainBinding
import org.welnovel.ui.main.HomeViewModel
import org.welnovel.ui.wallet.model.CoinDetail
import org.welnovel.ui.wallet.viewModel.FastBuyCoinViewModel
import org.welnovel.ui.wallet.viewModel.WalletMainViewModel
import tadb.knyvzmmx.frflxcfwv.R
import java.util.Locale

class WalletFocusAdapter(
    val context: Context,
    val profile: HomeViewModel,
    var data: ArrayList<CoinDetail.CoinInfo>,
    val viewModel: WalletMainViewModel
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * list must not be the same object as data, because clear() would empty it before addAll
     * copies anything.
     */
    fun replaceItems(list: ArrayList<CoinDetail.CoinInfo>) {
        data.clear()
        data.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * The coin match ignores case, so "usdt" finds "USDT". Only the first match is replaced. If
     * nothing matches, the list is untouched and no change is notified.
     */
    fun updateItem(coinType: String, detail: CoinDetail.CoinInfo) {
        var index = -1

        for (i in data.indices) {
            if (data[i].coin.uppercase(Locale.ROOT) == coinType.uppercase(Locale.ROOT)) {
                index = i
                break
            }
        }

        if (index >= 0) {
            data[index] = detail
            notifyItemChanged(index)
        }

    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is WalletFocusViewHolder) {
            val binding = holder.binding
            // The drawable is compared by reference and assigned only when it differs, which skips
            // redundant background resets on rebinds. The drawables are shared from profile across
            // all rows.
            if(position == itemCount-1) {
                if(binding.root.background!=profile.bottomBackground) {
                    binding.root.background = profile.bottomBackground
                }
            } else {
                if(binding.root.background!=profile.topBackground) {
                    binding.root.background = profile.topBackground
                }
            }
            // The !! relies on onCreateViewHolder having set itemViewModel. The same instance is
            // reused and rebound with whatever coin the recycled row now shows.
            binding.itemViewModel!!.bind(data[position])
        }
    }

    @SuppressLint("InflateParams")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return DataBindingUtil.bind<ItemWalletFocusMainBinding>(
            LayoutInflater.from(context).inflate(R.layout.item_wallet_focus_main, parent, false)
        )!!.run {
            this.profile = this@WalletFocusAdapter.profile
            this.mainViewModel = this@WalletFocusAdapter.viewModel
            this.itemViewModel = FastBuyCoinViewModel()
            WalletFocusViewHolder(this)
        }
    }

    open class WalletFocusViewHolder(val binding: ItemWalletFocusMainBinding) :
        RecyclerView.ViewHolder(binding.root)
}
