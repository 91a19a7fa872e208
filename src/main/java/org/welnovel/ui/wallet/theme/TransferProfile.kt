package org.welnovel.ui.wallet.theme

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import org.welnovel.messenger.LocaleController
import org.welnovel.ui.ActionBar.Theme
import org.welnovel.ui.wallet.view.ShapeFactory
import tadb.knyvzmmx.frflxcfwv.R

/**
 * How the transfer page looks for one coin: its texts, colours and pictures.
 */
class TransferProfile(context: Context, coin: String) {

    val primaryTextColor = Theme.getColor("key_walletAssetDetailText")
    val secondaryTextColor = Theme.getColor("key_walletAssetDetailHint")
    val hintTextColor = Theme.getColor("key_walletAssetDetailHint")
    val accentTextColor = Theme.getColor("key_walletAssetDetailValue")
    val balanceValueTextColor = Theme.getColor("key_walletAssetDetailValue")
    val noticeTextColor = Theme.getColor("key_walletAssetDetailText")
    val noticeDetailTextColor = Theme.getColor("key_walletAssetDetailHint")
    val feeTextColor = Theme.getColor("key_walletAssetDetailHint")
    val feeAmountTextColor = Theme.getColor("key_walletAssetDetailText")
    val errorTextColor = Theme.getColor("key_walletFocusItemQuotationRed")
    val errorBackgroundColor = Theme.getColor("key_walletBg")
    val confirmTextColor = Theme.getColor("key_buy_coin_selected_text")
    val backgroundColor = Theme.getColor("key_walletBg")
    val dividerColor = Theme.getColor("key_walletAssetDetailDivider")

    val leftIcon: Drawable = context.resources.getDrawable(R.drawable.icon_dw_currency_select, null)
    val rightIcon: Drawable = context.resources.getDrawable(R.drawable.icon_arrow_right, null)
    val actionIcon: Drawable = context.resources.getDrawable(R.drawable.icon_arrow_right, null)
    val containerBackground: Drawable = ShapeFactory.createBackground(Theme.getColor("key_walletFocusItemBg"))
    val selectAccountBackground: Drawable = ShapeFactory.createBackground(Theme.getColor("key_buy_coin_container_bg"))
    val confirmBackground = StateListDrawable().apply {
        addState(intArrayOf(android.R.attr.state_enabled), ColorDrawable(Theme.getColor("key_buy_coin_container_selected_bg")))
        addState(intArrayOf(), ColorDrawable(Theme.getColor("key_walletAssetDetailHint")))
    }

    val currencyText = coin
    val amountLabelText: String = LocaleController.getString("TransferCoin", R.string.wallet_transfer_coin)
    val amountHint: String = LocaleController.getString("TransferAmountHint", R.string.wallet_transfer_amount_hint)
    val secondLabelText: String = LocaleController.getString("TransferAmount", R.string.wallet_transfer_amount)
    val addressText: String = LocaleController.getString("TransferTo", R.string.wallet_transfer_to)
    val balanceLabel: String = LocaleController.getString("available", R.string.wallet_available)
    val balanceHintText: String = LocaleController.getString("TransferFrom", R.string.wallet_transfer_from)
    val maxText: String = LocaleController.getString("TransferMax", R.string.wallet_transfer_max)
    val feeLabelText: String = LocaleController.getString("TransferAddress", R.string.wallet_transfer_address)
    val feeAmountText: String = LocaleController.getString("TransferNoAddress", R.string.wallet_transfer_no_address)
    val feeText: String = LocaleController.getString("TransferFee", R.string.wallet_transfer_fee)
    val noticeText: String = LocaleController.getString("TransferNotice", R.string.wallet_transfer_notice)
    val noticeDetailText: String = LocaleController.getString("TransferNoticeDetail", R.string.wallet_transfer_notice_detail)
    val confirmText: String = LocaleController.getString("transfer", R.string.wallet_transfer)
    val payToHint: String = LocaleController.getString("TransferPayTo", R.string.wallet_transfer_pay_to)
    val exchangeHint: String = LocaleController.getString("TransferExchange", R.string.wallet_transfer_exchange)
}
