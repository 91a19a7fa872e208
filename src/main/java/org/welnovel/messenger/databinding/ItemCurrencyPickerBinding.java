package org.welnovel.messenger.databinding;

import androidx.annotation.Nullable;

/**
 * Abstract base for the item_currency_picker layout: one currency or coin to pick, and the
 * divider below it.
 */
public abstract class ItemCurrencyPickerBinding extends androidx.databinding.ViewDataBinding {

    @androidx.databinding.Bindable
    protected org.welnovel.ui.wallet.viewModel.CurrencyViewModel itemViewModel;
    @androidx.databinding.Bindable
    protected org.welnovel.ui.wallet.viewModel.CurrencyPickerViewModel mainViewModel;
    @androidx.annotation.NonNull
    public final android.view.View divider;

    protected ItemCurrencyPickerBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount, android.view.View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
    }

    public abstract void setItemViewModel(@Nullable org.welnovel.ui.wallet.viewModel.CurrencyViewModel itemViewModel);

    @Nullable
    public org.welnovel.ui.wallet.viewModel.CurrencyViewModel getItemViewModel() {
        return itemViewModel;
    }

    public abstract void setMainViewModel(@Nullable org.welnovel.ui.wallet.viewModel.CurrencyPickerViewModel mainViewModel);

    @Nullable
    public org.welnovel.ui.wallet.viewModel.CurrencyPickerViewModel getMainViewModel() {
        return mainViewModel;
    }
}
