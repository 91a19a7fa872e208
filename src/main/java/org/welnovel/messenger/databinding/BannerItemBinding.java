package org.welnovel.messenger.databinding;

import androidx.annotation.Nullable;

import tadb.knyvzmmx.frflxcfwv.R;

/**
 * Abstract base for the banner_item layout: one page of an ad banner, its picture.
 */
public abstract class BannerItemBinding extends androidx.databinding.ViewDataBinding {

    @androidx.databinding.Bindable
    protected org.welnovel.ui.wallet.adapter.UrlViewModel viewModel;

    protected BannerItemBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable org.welnovel.ui.wallet.adapter.UrlViewModel viewModel);

    @Nullable
    public org.welnovel.ui.wallet.adapter.UrlViewModel getViewModel() {
        return viewModel;
    }

    @androidx.annotation.NonNull
    public static BannerItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.banner_item, root, attachToRoot);
    }
}
