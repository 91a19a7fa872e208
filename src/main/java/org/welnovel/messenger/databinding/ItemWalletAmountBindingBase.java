package org.welnovel.messenger.databinding;

import androidx.annotation.Nullable;

import tadb.knyvzmmx.frflxcfwv.R;

/**
 * Abstract base for the item_wallet_amount layout: one quick-buy amount chip.
 */
public abstract class ItemWalletAmountBindingBase extends androidx.databinding.ViewDataBinding {

    @androidx.databinding.Bindable
    protected org.welnovel.ui.wallet.view.AmountSelectView.WalletAmountProfile profile;
    @androidx.databinding.Bindable
    protected org.welnovel.ui.wallet.viewModel.WalletAmountViewModel viewModel;
    @androidx.databinding.Bindable
    protected org.welnovel.ui.wallet.adapter.CoinAmountViewModel itemViewModel;
    @androidx.annotation.NonNull
    public final android.widget.TextView amountText;

    protected ItemWalletAmountBindingBase(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount, android.widget.TextView amountText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amountText = amountText;
    }

    public abstract void setProfile(@Nullable org.welnovel.ui.wallet.view.AmountSelectView.WalletAmountProfile profile);

    @Nullable
    public org.welnovel.ui.wallet.view.AmountSelectView.WalletAmountProfile getProfile() {
        return profile;
    }

    public abstract void setViewModel(@Nullable org.welnovel.ui.wallet.viewModel.WalletAmountViewModel viewModel);

    @Nullable
    public org.welnovel.ui.wallet.viewModel.WalletAmountViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setItemViewModel(@Nullable org.welnovel.ui.wallet.adapter.CoinAmountViewModel itemViewModel);

    @Nullable
    public org.welnovel.ui.wallet.adapter.CoinAmountViewModel getItemViewModel() {
        return itemViewModel;
    }

    @androidx.annotation.NonNull
    public static ItemWalletAmountBindingBase inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.item_wallet_amount, root, attachToRoot);
    }
}
