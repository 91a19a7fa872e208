package org.welnovel.ui.wallet.model

import android.content.Intent
import android.net.Uri
import com.google.gson.reflect.TypeToken
import io.reactivex.Observable
import org.welnovel.messenger.AndroidUtilities
import org.welnovel.messenger.NotificationCenter
import org.welnovel.tgnet.LoginRequests
import org.welnovel.ui.ActionBar.BaseFragment
import org.welnovel.ui.moment.util.RxTransformers
import org.welnovel.ui.wallet.WalletConnection
import org.welnovel.ui.wallet.WalletInfoCacheUpdater
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * The wallet's state as the server last told it (the followed coins, the account's info, number
 * formats and currencies), how numbers show, and the wallet's web pages.
 */
object QuoteNumbers {

    const val HEADER_COIN_DETAIL = 1
    const val HEADER_WALLET_INFO = 2
    const val HEADER_CURRENCY = 6

    private val precisions = HashMap<String, CoinDetail.Precision>()
    private val currencyConfs = HashMap<String, CoinDetail.CurrencyConf>()
    private val coins = HashMap<String, CoinDetail.CoinInfo>()

    @JvmStatic
    var coinDetail = CoinDetail()
        private set
    private var walletInfo = WalletMainInfo()

    @JvmStatic
    fun precisionMap(): MutableMap<String, CoinDetail.Precision> = precisions

    @JvmStatic
    fun currencyConfMap(): MutableMap<String, CoinDetail.CurrencyConf> = currencyConfs

    @JvmStatic
    fun getWalletInfo(): WalletMainInfo = walletInfo

    @JvmStatic
    fun getCoinInfo(coinType: String): CoinDetail.CoinInfo? = coins[coinType.uppercase()]

    /** A price or amount for display: at most 8 decimals, no trailing zeros. */
    @JvmStatic
    fun format(value: BigDecimal): String {
        val scaled = value.setScale(8, RoundingMode.DOWN).stripTrailingZeros()
        return if (scaled.signum() == 0) "0" else scaled.toPlainString()
    }

    /** A number the server sent as text, for sorting; text that is no number sorts as 0. */
    @JvmStatic
    fun parseNumber(text: String?): BigDecimal = text?.replace(",", "")?.replace("%", "")?.trim()?.toBigDecimalOrNull() ?: BigDecimal.ZERO

    /**
     * Asks the server for the wallet home and the account's info, keeps them, and tells the app
     * (walletInfoChanged). A server's error is a WalletConnection.WalletError.
     */
    @JvmStatic
    fun refresh(
        account: Int,
        onDetail: (CoinDetail) -> Unit,
        onCode: (Int) -> Unit,
        onError: (Throwable) -> Unit,
        onDone: () -> Unit
    ) {
        val connection = WalletConnection(account)
        val detail = connection.sendRequest<ResponseWrapper<CoinDetail>>(
            request(HEADER_COIN_DETAIL), object : TypeToken<ResponseWrapper<CoinDetail>>() {}.type)
            .doOnNext { onCode(it.e) }
            .map { DataExtractor(it) ?: CoinDetail() }
            .map(ConfigCacheLoader)
        val info = connection.sendRequest<WalletMainInfo>(request(HEADER_WALLET_INFO), WalletMainInfo::class.java)
            .map(WalletInfoCacheUpdater)
        Observable.zip(detail, info, { d: CoinDetail, i: WalletMainInfo -> Pair(d, i) })
            .compose(RxTransformers.forRequest())
            .subscribe({
                walletInfo = it.second
                setCoinDetail(account, it.first)
                onDetail(it.first)
                onDone()
            }, {
                onError(it)
                onDone()
            })
    }

    /** A new wallet home from the server: kept, and the app told (walletInfoChanged). */
    @JvmStatic
    fun setCoinDetail(account: Int, detail: CoinDetail) {
        ConfigCacheLoader(detail)
        coinDetail = detail
        coins.clear()
        detail.coin_info.forEach { coin -> coins[coin.coin.uppercase()] = coin }
        NotificationCenter.getInstance(account).postNotificationName(NotificationCenter.walletInfoChanged)
    }

    /** A wallet request with the given header and an empty coin list. */
    @JvmStatic
    fun request(header: Int) = LoginRequests.WalletDataRequest().apply {
        this.header = header
        data = WalletRequest(ArrayList()).toJson()
    }

    /** Opens a wallet web page. */
    @JvmStatic
    fun openUrl(url: String, fragment: BaseFragment) {
        val context = fragment.parentActivity ?: return
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /** Opens the bill of one coin. */
    @JvmStatic
    fun openBill(url: String, fragment: BaseFragment, coinType: String) {
        openUrl(Uri.parse(url).buildUpon().appendQueryParameter("coin_type", coinType).build().toString(), fragment)
    }

    /** Opens the over-the-counter market. */
    @JvmStatic
    fun openOtc(fragment: BaseFragment) {
        openUrl(walletInfo.otc_url, fragment)
    }
}
