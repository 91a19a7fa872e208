package org.welnovel.ui.wallet.view

import android.app.Dialog
import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.welnovel.ui.wallet.adapter.PayType
import org.welnovel.ui.wallet.adapter.PayTypeAdapter
import org.welnovel.ui.wallet.adapter.PayTypeViewModel

/**
 * Lists the ways to pay; a tap on one hands it on and closes the dialog.
 */
class PayTypeSelectDialog(context: Context, types: ArrayList<PayType>, private val onSelected: (PayType) -> Unit) : Dialog(context) {

    val list = RecyclerView(context)

    init {
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = PayTypeAdapter(types, this)
        setContentView(list)
    }

    fun select(viewModel: PayTypeViewModel) {
        onSelected(viewModel.type)
        dismiss()
    }
}
