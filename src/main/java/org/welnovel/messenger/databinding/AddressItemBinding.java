package org.welnovel.messenger.databinding;

import androidx.annotation.Nullable;

/**
 * Abstract base for the item_select_address layout: one saved address.
 */
public abstract class AddressItemBinding extends androidx.databinding.ViewDataBinding {

    @androidx.databinding.Bindable
    protected org.welnovel.ui.wallet.viewModel.CurrencyItemViewModel item;
    @androidx.databinding.Bindable
    protected org.welnovel.ui.wallet.viewModel.AddressViewModel viewModel;

    protected AddressItemBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItem(@Nullable org.welnovel.ui.wallet.viewModel.CurrencyItemViewModel item);

    @Nullable
    public org.welnovel.ui.wallet.viewModel.CurrencyItemViewModel getItem() {
        return item;
    }

    public abstract void setViewModel(@Nullable org.welnovel.ui.wallet.viewModel.AddressViewModel viewModel);

    @Nullable
    public org.welnovel.ui.wallet.viewModel.AddressViewModel getViewModel() {
        return viewModel;
    }
}
