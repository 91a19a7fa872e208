package org.welnovel.messenger.databinding;

import androidx.annotation.Nullable;

/**
 * Abstract base for the activity_asset_detail layout: the page's texts come from resources and
 * the coin's amounts from viewModel.
 */
public abstract class AssetDetailBinding extends androidx.databinding.ViewDataBinding {

    @androidx.databinding.Bindable
    protected org.welnovel.ui.wallet.AssetDetailActivity.AssetDetailResources resources;
    @androidx.databinding.Bindable
    protected org.welnovel.ui.wallet.viewModel.AssetDetailViewModel viewModel;

    protected AssetDetailBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setResources(@Nullable org.welnovel.ui.wallet.AssetDetailActivity.AssetDetailResources resources);

    @Nullable
    public org.welnovel.ui.wallet.AssetDetailActivity.AssetDetailResources getResources() {
        return resources;
    }

    public abstract void setViewModel(@Nullable org.welnovel.ui.wallet.viewModel.AssetDetailViewModel viewModel);

    @Nullable
    public org.welnovel.ui.wallet.viewModel.AssetDetailViewModel getViewModel() {
        return viewModel;
    }
}
