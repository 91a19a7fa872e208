/*
 * Creates banner ad view holders, each inflating a BannerItemBinding and keeping it for binding.
 * The item list goes to BannerBaseAdapter, and the class is abstract, so it must be subclassed
 * before use.
 */
package org.welnovel.ui.wallet.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.welnovel.messenger.ad.AdItem
import org.welnovel.messenger.databinding.BannerItemBinding
import org.welnovel.ui.banner.adapter.BannerBaseAdapter

abstract class BannerAdapter(mDatas: List<AdItem>?) :
    BannerBaseAdapter<AdItem, BannerAdapter.AdViewHolder>(mDatas) {

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): AdViewHolder {
        val binding = BannerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AdViewHolder(binding)
    }

    inner class AdViewHolder(val binding: BannerItemBinding) :
        RecyclerView.ViewHolder(binding.root)

}
