package org.welnovel.ui.banner.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * A banner's pages, one for each item: a subclass makes each page's holder and shows an item in
 * it; a tap on a page reaches the banner listener with its item and position.
 */
abstract class BannerBaseAdapter<T, VH : RecyclerView.ViewHolder>(datas: List<T>?) : RecyclerView.Adapter<VH>() {

    private val datas = ArrayList<T>(datas.orEmpty())
    private var listener: ((T, Int) -> Unit)? = null

    abstract fun onCreateHolder(parent: ViewGroup, viewType: Int): VH

    abstract fun onBindView(holder: VH, data: T, position: Int, size: Int)

    fun setDatas(list: List<T>?) {
        datas.clear()
        datas.addAll(list.orEmpty())
        notifyDataSetChanged()
    }

    fun setOnBannerListener(listener: (T, Int) -> Unit) {
        this.listener = listener
    }

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH = onCreateHolder(parent, viewType)

    final override fun onBindViewHolder(holder: VH, position: Int) {
        val data = datas[position]
        holder.itemView.setOnClickListener { listener?.invoke(data, holder.adapterPosition) }
        onBindView(holder, data, position, datas.size)
    }

    override fun getItemCount() = datas.size
}
