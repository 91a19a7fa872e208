/*
 * Maps the entries of a WalletControl onto up to four bindable slots. Each slot exposes observable
 * visibility, an image address, a link and a click handler to data binding. bindControls chooses
 * which slots to show from the entry count and calls bind on each one. bind fills the observables
 * and installs a click lambda. When the slot is tapped, onControlClick switches on the entry type
 * and acts through the MainActivity_V2 held by the wrapper.
 */
package org.welnovel.ui.wallet.viewModel

import android.view.View
import androidx.core.util.Consumer
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import org.welnovel.messenger.AndroidUtilities
import org.welnovel.messenger.UserConfig
import org.welnovel.ui.ActionBar.Theme
import org.welnovel.ui.ptactivities.MainActivity_V2
import org.welnovel.ui.wallet.WalletBuyCoinsV2Fragment
import org.welnovel.ui.wallet.model.CoinDetail.WalletControl
import org.welnovel.ui.wallet.model.QuoteNumbers

class MainWalletControlsViewModel(val context: MainActivity_V2) {

    /**
     * Every slot starts hidden with an empty image and link, so nothing is shown until
     * bindControls runs.
     */
    val firstControl = ControlWrapper(context)
    val secondControl = ControlWrapper(context)
    val thirdControl = ControlWrapper(context)
    val fourthControl = ControlWrapper(context)

    /**
     * Entries fill slots in a fixed order, not left to right. With three entries, info[0] goes to
     * thirdControl, info[1] to secondControl and info[2] to fourthControl. firstControl is used
     * only when there are four entries. Any other count leaves every slot unchanged.
     */
    fun bindControls(control: WalletControl) {
        when (control.info.size) {
            1 -> {
                thirdControl.visible.set(true)
                thirdControl.bind(control.info[0])
            }
            2 -> {
                thirdControl.visible.set(true)
                thirdControl.bind(control.info[0])
                secondControl.visible.set(true)
                secondControl.bind(control.info[1])
            }
            3 -> {
                thirdControl.visible.set(true)
                thirdControl.bind(control.info[0])
                secondControl.visible.set(true)
                secondControl.bind(control.info[1])
                fourthControl.visible.set(true)
                fourthControl.bind(control.info[2])
            }
            4 -> {
                thirdControl.visible.set(true)
                thirdControl.bind(control.info[0])
                secondControl.visible.set(true)
                secondControl.bind(control.info[1])
                firstControl.visible.set(true)
                firstControl.bind(control.info[2])
                fourthControl.visible.set(true)
                fourthControl.bind(control.info[3])
            }
        }
    }

    data class ControlWrapper(
        private val context: MainActivity_V2,
        var visible: ObservableBoolean = ObservableBoolean(false),
        var img: ObservableField<String> = ObservableField(""),
        var url: ObservableField<String> = ObservableField(""),
        var click: ObservableField<Consumer<View>> = ObservableField(DefaultClickAction())
    ) {

        fun bind(controlInfo: WalletControl.ControlInfo) {
            // The lambda captures this entry and this wrapper, so a later bind replaces the
            // handler with one for the new entry.
            click.set(Consumer<View> { view -> onControlClick(controlInfo, this, view) })
            // The theme is read only at bind time, so the {mode} token becomes night or day
            // according to the theme at that moment.
            img.set(controlInfo.pic_url.replace("{mode}", if (Theme.isNightMode()) "night" else "day"))
            url.set(controlInfo.web_url)
        }

        companion object {

            private fun onControlClick(
                controlInfo: WalletControl.ControlInfo,
                controlWrapper: ControlWrapper,
                view: View
            ) {
                when (controlInfo.type) {
                    "xiaobai_otc" -> {
                        // Accounts that are not activated get the login prompt instead of the OTC
                        // screen.
                        if (UserConfig.getInstance(UserConfig.selectedAccount).isClientActivated) {
                            QuoteNumbers.openOtc(controlWrapper.context)
                        } else {
                            AndroidUtilities.showLoginAlert(controlWrapper.context, null)
                        }
                    }
                    "buycoins" -> controlWrapper.context.presentFragment(WalletBuyCoinsV2Fragment(controlInfo))
                    "common" -> {
                        // The observable link is read at tap time, so it reflects the latest bind.
                        // The fallback address is used only when that field holds null.
                        QuoteNumbers.openUrl(
                            controlWrapper.url.get() ?: "https://home.example",
                            controlWrapper.context
                        )
                    }
                    "donothing" -> {
                        ignoreClick(view)
                    }
                    "xchg_transfer" -> {
                        ignoreClick(view)
                    }
                }
            }

            /**
             * The body is empty, so the donothing and xchg_transfer types, like unlisted types,
             * leave the tap without effect.
             */
            private fun ignoreClick(view: View) {
            }

            fun noOp(view: View) {
            }
        }
    }


}
