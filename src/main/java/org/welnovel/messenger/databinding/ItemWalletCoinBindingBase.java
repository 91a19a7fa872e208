package org.welnovel.messenger.databinding;

import androidx.annotation.Nullable;

import tadb.knyvzmmx.frflxcfwv.R;

/**
 * Abstract base for the item_wallet_coin layout: one coin of the wallet, with its follow mark.
 */
public abstract class ItemWalletCoinBindingBase extends androidx.databinding.ViewDataBinding {

    @androidx.databinding.Bindable
    protected org.welnovel.ui.wallet.viewModel.WalletCoinItemViewModel itemViewModel;
    @androidx.databinding.Bindable
    protected org.welnovel.ui.wallet.WalletStyle.WalletProfile profile;
    @androidx.databinding.Bindable
    protected org.welnovel.ui.wallet.viewModel.WalletViewModel viewModel;

    protected ItemWalletCoinBindingBase(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItemViewModel(@Nullable org.welnovel.ui.wallet.viewModel.WalletCoinItemViewModel itemViewModel);

    @Nullable
    public org.welnovel.ui.wallet.viewModel.WalletCoinItemViewModel getItemViewModel() {
        return itemViewModel;
    }

    public abstract void setProfile(@Nullable org.welnovel.ui.wallet.WalletStyle.WalletProfile profile);

    @Nullable
    public org.welnovel.ui.wallet.WalletStyle.WalletProfile getProfile() {
        return profile;
    }

    public abstract void setViewModel(@Nullable org.welnovel.ui.wallet.viewModel.WalletViewModel viewModel);

    @Nullable
    public org.welnovel.ui.wallet.viewModel.WalletViewModel getViewModel() {
        return viewModel;
    }

    @androidx.annotation.NonNull
    public static ItemWalletCoinBindingBase inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.item_wallet_coin, root, attachToRoot);
    }
}
