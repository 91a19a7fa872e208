package org.welnovel.ui.wallet

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import org.welnovel.messenger.AndroidUtilities
import org.welnovel.messenger.FileLog
import org.welnovel.messenger.LocaleController
import org.welnovel.messenger.ad.AdItem
import org.welnovel.messenger.ad.Ads
import org.welnovel.ui.moment.util.RxTransformers
import org.welnovel.ui.wallet.adapter.BannerAdapter
import org.welnovel.ui.wallet.adapter.UrlViewModel
import org.welnovel.ui.wallet.model.ResponseWrapper
import org.welnovel.ui.wallet.model.QuoteNumbers
import org.welnovel.ui.wallet.viewModel.AdVisibilityViewModel
import org.welnovel.ui.wallet.viewModel.WalletControlsViewModel
import androidx.databinding.Observable
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.reflect.TypeToken
import tadb.knyvzmmx.frflxcfwv.R

/**
 * The wallet's own page: its quick actions, the account's assets and the wallet's ads.
 */
class WalletHost : BaseFragment() {

    val adVisibility = AdVisibilityViewModel()
    val banner = object : BannerAdapter(null) {
        override fun onBindView(holder: AdViewHolder, data: AdItem, position: Int, size: Int) {
            holder.binding.viewModel = UrlViewModel(data.pic_url)
        }
    }

    /** How the wallet's lists look: the colours of rises and falls. */
    class ProfileInfo(val upColor: Int, val downColor: Int)

    override fun createView(context: Context): View {
        actionBar.title = LocaleController.getString("asset", R.string.wallet_assets)
        val text = TextView(context)
        text.text = QuoteNumbers.getWalletInfo().assets.balance.joinToString("\n") { it.coinType + "  " + it.available }
        text.setPadding(AndroidUtilities.dp(16f), AndroidUtilities.dp(16f), AndroidUtilities.dp(16f), AndroidUtilities.dp(16f))
        val controls = WalletControlsViewModel(this)
        val layout = LinearLayout(context)
        layout.orientation = LinearLayout.VERTICAL
        layout.addView(ControlsRow.create(context, listOf(controls.firstControl, controls.secondControl, controls.thirdControl, controls.fourthControl)
            .map { ControlsRow.Slot(it.visible, it.img, it.click) }))
        val currency = TextView(context)
        currency.text = LocaleController.getString("Currency", R.string.wallet_currency)
        currency.setPadding(AndroidUtilities.dp(16f), AndroidUtilities.dp(12f), AndroidUtilities.dp(16f), AndroidUtilities.dp(12f))
        currency.setOnClickListener { presentFragment(CurrencyPickerFragment()) }
        layout.addView(currency)
        val paySettings = TextView(context)
        paySettings.text = LocaleController.getString("PaySettings", R.string.wallet_pay_settings)
        paySettings.setPadding(AndroidUtilities.dp(16f), AndroidUtilities.dp(12f), AndroidUtilities.dp(16f), AndroidUtilities.dp(12f))
        paySettings.setOnClickListener { presentFragment(PaySettingsFragment()) }
        layout.addView(paySettings)
        layout.addView(text)
        controls.bindControls(QuoteNumbers.coinDetail.wallet_control)
        val bannerList = RecyclerView(context)
        bannerList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        PagerSnapHelper().attachToRecyclerView(bannerList)
        bannerList.adapter = banner
        bannerList.visibility = adVisibility.visibility.get()
        adVisibility.visibility.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                bannerList.visibility = adVisibility.visibility.get()
            }
        })
        banner.setOnBannerListener { ad, _ -> QuoteNumbers.openUrl(ad.web_url, this) }
        layout.addView(bannerList, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, AndroidUtilities.dp(120f)))
        loadAds()
        fragmentView = layout
        return layout
    }

    @SuppressLint("CheckResult")
    private fun loadAds() {
        connection.sendRequest<ResponseWrapper<Ads>>(QuoteNumbers.request(HEADER_ADS), object : TypeToken<ResponseWrapper<Ads>>() {}.type)
            .compose(RxTransformers.forRequest())
            .subscribe({
                val ads = ArrayList(it.data?.wallet.orEmpty())
                adVisibility.updateVisibility(ads)
                banner.setDatas(ads)
            }) { FileLog.error(it) }
    }

    companion object {
        const val HEADER_ADS = 20
    }
}
