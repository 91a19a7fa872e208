/*
 * Shows the balance of one coin, named by the coinType argument, and keeps it current.
 * onFragmentCreate reads the arguments and subscribes to three wallet notifications, and
 * onFragmentDestroy removes them again. createView builds the action bar menu, binds the layout to
 * an AssetDetailViewModel and the shared AssetDetailResources, then starts a network load of the
 * coin's assets. Balances reach the view model from that request's result and from the
 * notifications, which read or refresh the cached wallet info held by QuoteNumbers. A failed load
 * either sends the user to login or shows an alert and closes the screen.
 */
package org.welnovel.ui.wallet

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PorterDuff
import android.os.Bundle
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import org.welnovel.messenger.ApplicationLoader
import org.welnovel.messenger.AndroidUtilities
import org.welnovel.messenger.NotificationCenter
import org.welnovel.messenger.NotificationCenter.NotificationCenterDelegate
import org.welnovel.messenger.R
import org.welnovel.messenger.UserConfig
import org.welnovel.messenger.LocaleController
import org.welnovel.messenger.config.ConfigManager
import org.welnovel.messenger.databinding.AssetDetailBinding
import org.welnovel.tgnet.LoginRequests
import org.welnovel.ui.ActionBar.ActionBar
import org.welnovel.ui.ActionBar.Theme
import org.welnovel.ui.moment.util.RxTransformers
import org.welnovel.ui.wallet.model.WalletMainInfo
import org.welnovel.ui.wallet.model.QuoteNumbers
import org.welnovel.ui.wallet.model.WalletRequest
import org.welnovel.ui.wallet.viewModel.AssetDetailViewModel

class AssetDetailActivity : BaseFragment(), NotificationCenterDelegate {
    private var coinType: String = ""
    private var focused: Boolean = false

    private lateinit var mBinding: AssetDetailBinding

    private lateinit var mViewModel: AssetDetailViewModel

    /**
     * Supplies the colors, strings and icons the layout binds to. Every getter computes its value
     * on each read, so theme or locale changes show up the next time the binding reads them, and
     * each icon getter returns a new drawable.
     */
    open class AssetDetailResources(val context: Context) {
        val coinIcon: Drawable
            get() {
                val drawable =
                    context.resources.getDrawable(org.welnovel.messenger.R.drawable.btn_dw_home_assets_coin).mutate()
                // SRC_IN keeps the icon's shape and paints it entirely in valueColor.
                drawable.colorFilter = PorterDuffColorFilter(valueColor, PorterDuff.Mode.SRC_IN)
                return drawable
            }

        val depositText: String
            get() = LocaleController.getString("deposit", org.welnovel.messenger.R.string.wallet_deposit)

        val availableText: String
            get() = LocaleController.getString("available", org.welnovel.messenger.R.string.wallet_available)

        val pendingText: String
            get() = LocaleController.getString("pending", org.welnovel.messenger.R.string.wallet_asset_pending)

        val dividerColor: Int
            get() = Theme.getColor("key_walletAssetDetailDivider")

        /**
         * Read on every access to the quotation colors, so a changed setting takes effect without
         * rebuilding this object.
         */
        private fun quotationColorMode(): Int {
            return ConfigManager.getInstance(UserConfig.selectedAccount).getQuotationColorMode()
        }

        /**
         * With mode 1, rising values are green and falling ones red (see the next getter); any
         * other mode, such as 0, swaps them to red up and green down.
         */
        val upQuotationColor: Int
            get() = Theme.getColor(if (quotationColorMode() == 1) "key_walletFocusItemQuotationGreen" else "key_walletFocusItemQuotationRed")

        val downQuotationColor: Int
            get() = Theme.getColor(if (quotationColorMode() == 1) "key_walletFocusItemQuotationRed" else "key_walletFocusItemQuotationGreen")

        val noColor: Int
            get() = -0x1

        val textColor: Int
            get() = Theme.getColor("key_walletAssetDetailText")

        val hintColor: Int
            get() = Theme.getColor("key_walletAssetDetailHint")

        val valueColor: Int
            get() = Theme.getColor("key_walletAssetDetailValue")

        val withdrawText: String
            get() = LocaleController.getString("withdraw", org.welnovel.messenger.R.string.wallet_withdraw)

        val assetConversionText: String
            get() = LocaleController.getString("assetConversion", org.welnovel.messenger.R.string.wallet_asset_conversion)

        val transferText: String
            get() = LocaleController.getString("transfer", org.welnovel.messenger.R.string.wallet_transfer)

        val otcText: String
            get() = LocaleController.getString("otc", org.welnovel.messenger.R.string.wallet_otc)

        val rechargeIcon: Drawable
            get() {
                val drawable =
                    context.resources.getDrawable(org.welnovel.messenger.R.drawable.btn_dw_home_assets_recharge).mutate()
                drawable.colorFilter = PorterDuffColorFilter(valueColor, PorterDuff.Mode.SRC_IN)
                return drawable
            }

        val transferIcon: Drawable
            get() {
                val drawable =
                    context.resources.getDrawable(org.welnovel.messenger.R.drawable.btn_dw_transfer).mutate()
                drawable.colorFilter = PorterDuffColorFilter(valueColor, PorterDuff.Mode.SRC_IN)
                return drawable
            }

        val otcIcon: Drawable
            get() {
                val drawable =
                    context.resources.getDrawable(org.welnovel.messenger.R.drawable.icon_dw_otc).mutate()
                drawable.colorFilter = PorterDuffColorFilter(valueColor, PorterDuff.Mode.SRC_IN)
                return drawable
            }

        val backgroundColor: Int
            get() = Theme.getColor("key_walletBg")

        val focusItemBgColor: Int
            get() = Theme.getColor("key_walletFocusItemBg")

        val cornerBackground: Drawable
            get() {
                val drawable =
                    context.resources.getDrawable(org.welnovel.messenger.R.drawable.wallet_corner_bg).mutate()
                // Unlike the icons, this one is tinted with the focus item background color rather
                // than valueColor.
                drawable.colorFilter =
                    PorterDuffColorFilter(Theme.getColor("key_walletFocusItemBg"), PorterDuff.Mode.SRC_IN)
                return drawable
            }
    }

    /**
     * The result reports whether the screen can be created: a missing "coinType" argument falls
     * back to "" and makes it false.
     */
    override fun onFragmentCreate(): Boolean {
        coinType = arguments.getString("coinType", "")
        focused = arguments.getBoolean("focused", false)
        notificationCenter.addObserver(this, NotificationCenter.walletAssetsLoaded)
        notificationCenter.addObserver(this, NotificationCenter.walletInfoChanged)
        notificationCenter.addObserver(this, NotificationCenter.walletCoinFocusChanged)
        return coinType.isNotEmpty()
    }

    /**
     * Removes exactly the three observers added in onFragmentCreate; the two lists must be changed
     * together.
     */
    override fun onFragmentDestroy() {
        super.onFragmentDestroy()
        notificationCenter.removeObserver(this, NotificationCenter.walletAssetsLoaded)
        notificationCenter.removeObserver(this, NotificationCenter.walletInfoChanged)
        notificationCenter.removeObserver(this, NotificationCenter.walletCoinFocusChanged)
    }

    override fun createView(context: Context): View {
        // For example, a coin type "BTC" gives "BTC " followed by the localized asset word.
        actionBar.title = coinType + " " + LocaleController.getString("asset", org.welnovel.messenger.R.string.wallet_assets)
        actionBar.setBackButtonImage(R.drawable.ic_ab_back)
        actionBar.setActionBarMenuOnItemClickListener(object : ActionBar.ActionBarMenuOnItemClick() {
            override fun onItemClick(id: Int) {
                // -1 is the back button. 1 matches the transactions item added below, 2 the withdraw item.
                if (id == -1) {
                    finishFragment()
                } else if (id == 1) {
                    // The bill link comes from the cached wallet info and is opened with this
                    // screen's coin.
                    val billUrl = QuoteNumbers.getWalletInfo().bill_url
                    QuoteNumbers.openBill(billUrl, this@AssetDetailActivity, coinType = coinType)
                } else if (id == 2) {
                    // Passes the available amount as the view model holds it at the moment of the
                    // tap, that is, from the latest load or notification.
                    presentFragment(WalletTransferFragment().apply {
                        setArguments(Bundle().apply {
                            putString("coinType", coinType)
                            putString("balance", mViewModel.available.get())
                        })
                    })
                }
            }

            private fun showUpdateNotice() {
                showVersionUpdateAlert()
            }

            private fun showVersionUpdateAlert() {
                showAlert(LocaleController.getString("VersionUpdate", org.welnovel.messenger.R.string.VersionUpdate))
            }
        })
        // The transactions item is added only when the cached bill_state is 0 or 2; the withdraw
        // item is always added.
        if (QuoteNumbers.getWalletInfo().bill_state == 0 || QuoteNumbers.getWalletInfo().bill_state == 2) {
            actionBar.createMenu().addItem(1, LocaleController.getString("transactions", org.welnovel.messenger.R.string.wallet_transactions))
        }
        actionBar.createMenu().addItem(2, RESOURCES.withdrawText)

        val inflater = LayoutInflater.from(context)
        fragmentView = inflater.inflate(R.layout.activity_asset_detail, null)
        fragmentView.setClickable(true)

        // !! throws if the inflated view carries no data binding, so the layout has to match
        // AssetDetailBinding.
        mBinding = DataBindingUtil.bind(fragmentView)!!

        // The starting focus state comes from the "focused" argument; later changes arrive through
        // walletCoinFocusChanged.
        mViewModel = AssetDetailViewModel(this).apply {
            setFocused(focused)
        }

        val info = QuoteNumbers.getCoinInfo(coinType)
        // The flag is false only when coin info exists and its status is 0; a null info or a
        // status of 1 both give true.
        mViewModel.isCoinInfoMissing.set(!(info != null && info.status == 0))

        // Every screen shares the single RESOURCES instance from the companion object.
        mBinding.resources = RESOURCES

        mBinding.viewModel = mViewModel

        // Started only after mViewModel is assigned, because the load's success callback writes
        // into it and an unassigned lateinit would throw.
        loadAssetDetail()

        return fragmentView
    }

    override fun didReceivedNotification(id: Int, account: Int, vararg args: Any) {
        if (id == NotificationCenter.walletAssetsLoaded) {
            try {
                // A wrong type or missing argument throws here and is only printed, leaving the
                // cache and the view unchanged.
                val assets = args[0] as WalletMainInfo.Assets
                // The new assets go into the shared cache first, so the walletInfoChanged branch
                // finds them later.
                QuoteNumbers.getWalletInfo().assets = assets
                // If the assets hold no balance for this coin, firstOrNull gives null and the view
                // keeps its old balance.
                val balance = assets.balance.firstOrNull { it.coinType == coinType }
                balance?.let(mViewModel::setBalance)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (id == NotificationCenter.walletInfoChanged) {
            // This notification carries no data; the balance is looked up in the cached wallet
            // info.
            val balance = QuoteNumbers.getWalletInfo().assets.balance.firstOrNull { it.coinType == coinType }
            balance?.let(mViewModel::setBalance)
        } else if (id == NotificationCenter.walletCoinFocusChanged) {
            // This local coinType shadows the screen's own. The flag is written to the balance of
            // the coin named in the notification; the screen follows only its own coin.
            val coinType = args[0] as String
            // args[1] is cast to Boolean; true is stored as flag 1 and false as 0.
            val focusedFlag = if (args[1] as Boolean) 1 else 0
            val balance = QuoteNumbers.getWalletInfo().assets.balance.firstOrNull { it.coinType == coinType }?.also {
                it.setFocusedFlag(focusedFlag)
            }
            // The view model changes only when the cache holds a balance for that coin and the
            // coin is this screen's own.
            balance?.takeIf { coinType == this.coinType }?.let {
                mViewModel.setFocused(focusedFlag == 1)
            }
        }
    }

    @SuppressLint("CheckResult")
    fun loadAssetDetail() {
        // Asks for the assets of a list holding only this coin, so the first balance in the reply
        // is taken as its balance.
        LoginRequests.WalletDataRequest()
            .apply {
                header = 3
                data = WalletRequest(arrayListOf(coinType)).toJson()
            }
            .let {
                // doOnTerminate runs on both success and error, before either callback, so a
                // reload is scheduled every time the request ends.
                connection.sendRequest(it, WalletMainInfo.Assets::class.java)
            }
            .compose(RxTransformers.forRequest())
            .doOnSubscribe {
                // Progress is shown on the UI thread, whichever thread the subscription happens
                // on.
                AndroidUtilities.runOnUIThread {
                    showProgress()
                }
            }
            .doOnTerminate(::scheduleReload)
            .map { it.balance[0] }
            .compose(RxTransformers::forResult)
            .subscribe({ mViewModel.setBalance(it) }) {
                // Errors are handled on the UI thread because onLoadError may present login or an
                // alert.
                AndroidUtilities.runOnUIThread {
                    onLoadError(it)
                }
            }
    }

    /**
     * Called from the terminate hook of the request, so reloadData is posted to the UI thread
     * rather than called directly.
     */
    private fun scheduleReload() {
        AndroidUtilities.runOnUIThread(::reloadData)
    }

    private fun reloadData() {
        reload()
    }

    private fun onLoadError(e: Throwable) {
        // Error code 100020 sends the user to login. Any other error shows an alert and
        // closes the screen once it is dismissed.
        if ((e as? WalletConnection.WalletError)?.code == 100020) {
            AndroidUtilities.presentLogin(this, null)
        } else {
            showAlertWithDismiss(e.message) {
                finishFragment()
            }
        }
    }

    companion object {

        /**
         * One instance, built on the application context rather than on a screen's context, is
         * shared by every AssetDetailActivity; the lint warning about a Context in a static field
         * is suppressed.
         */
        @SuppressLint("StaticFieldLeak")
        val RESOURCES: AssetDetailResources = AssetDetailResources(ApplicationLoader.applicationContext)
    }
}
