/*
 * Maps the entries of a WalletControl onto up to four bindable slots. Each slot exposes observable
 * visibility, an image address, a link and a click handler to data binding, and acts through a
 * BaseFragment. bindControls chooses slots by entry count and calls bind, which fills the
 * observables and installs a click lambda. When a slot is tapped, onControlClick switches on the
 * entry type to open OTC, show buy-coins or open the slot's link.
 */
package org.welnovel.ui.wallet.viewModel

import android.view.View
import androidx.core.util.Consumer
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import org.welnovel.ui.ActionBar.BaseFragment
import org.welnovel.ui.ActionBar.Theme
import org.welnovel.ui.wallet.WalletBuyCoinsFragment
import org.welnovel.ui.wallet.model.CoinDetail.WalletControl
import org.welnovel.ui.wallet.model.QuoteNumbers

class WalletControlsViewModel(val context: BaseFragment) {

    val firstControl = ControlWrapper(context)
    val secondControl = ControlWrapper(context)
    val thirdControl = ControlWrapper(context)
    val fourthControl = ControlWrapper(context)

    /**
     * With four entries, info[0] goes to thirdControl, info[1] to secondControl, info[2] to
     * firstControl and info[3] to fourthControl. One or two entries use only the third and second
     * slots. Counts outside 1 to 4 change no slot.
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
        private val context: BaseFragment,
        var visible: ObservableBoolean = ObservableBoolean(false),
        var img: ObservableField<String> = ObservableField(""),
        var url: ObservableField<String> = ObservableField(""),
        var click: ObservableField<Consumer<View>> = ObservableField(DefaultClickAction())
    ) {

        fun bind(controlInfo: WalletControl.ControlInfo) {
            // The handler closes over this entry and this wrapper. Rebinding swaps it for one tied
            // to the new entry.
            click.set(Consumer<View> { view -> onControlClick(controlInfo, this, view) })
            // The day or night choice is fixed when bind runs and is not updated if the theme
            // changes afterwards.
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
                        // OTC opens here without any account activation check.
                        QuoteNumbers.openOtc(controlWrapper.context)
                    }
                    "buycoins" -> {
                        // A fresh fragment is presented on each tap, and it receives nothing from
                        // the entry.
                        controlWrapper.context.presentFragment(WalletBuyCoinsFragment())
                    }
                    "common" -> {
                        // The URL comes from the url observable when the slot is tapped, and falls
                        // back only when that observable holds null.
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
             * Taps on donothing, xchg_transfer and any unlisted type end without effect.
             */
            private fun ignoreClick(view: View) {
            }

            fun noOp(view: View) {
            }
        }
    }


}
