package org.welnovel.messenger.databinding;

import androidx.annotation.Nullable;

import tadb.knyvzmmx.frflxcfwv.R;

/**
 * Abstract base for the quotes_item layout: one market quote.
 */
public abstract class QuotesItemBinding extends androidx.databinding.ViewDataBinding {

    @androidx.databinding.Bindable
    protected org.welnovel.ui.wallet.adapter.QuoteItem quoteItem;
    @androidx.databinding.Bindable
    protected org.welnovel.ui.wallet.WalletHost.ProfileInfo profile;
    @androidx.databinding.Bindable
    protected org.welnovel.ui.wallet.viewModel.QuotesViewModel viewModel;

    protected QuotesItemBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setQuoteItem(@Nullable org.welnovel.ui.wallet.adapter.QuoteItem quoteItem);

    @Nullable
    public org.welnovel.ui.wallet.adapter.QuoteItem getQuoteItem() {
        return quoteItem;
    }

    public abstract void setProfile(@Nullable org.welnovel.ui.wallet.WalletHost.ProfileInfo profile);

    @Nullable
    public org.welnovel.ui.wallet.WalletHost.ProfileInfo getProfile() {
        return profile;
    }

    public abstract void setViewModel(@Nullable org.welnovel.ui.wallet.viewModel.QuotesViewModel viewModel);

    @Nullable
    public org.welnovel.ui.wallet.viewModel.QuotesViewModel getViewModel() {
        return viewModel;
    }

    @androidx.annotation.NonNull
    public static QuotesItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.quotes_item, root, attachToRoot);
    }
}
