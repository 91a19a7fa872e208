package org.welnovel.messenger.databinding;

import androidx.annotation.Nullable;

import tadb.knyvzmmx.frflxcfwv.R;

/**
 * Abstract base for the wallet_pay_item layout: one way to pay in the pay settings.
 */
public abstract class WalletPayItemBaseBinding extends androidx.databinding.ViewDataBinding {

    @androidx.databinding.Bindable
    protected org.welnovel.ui.wallet.adapter.PayTypeDetailViewModel mItemVm;
    @androidx.databinding.Bindable
    protected org.welnovel.ui.wallet.view.WalletListViewModel mListVm;
    @androidx.annotation.NonNull
    public final android.widget.ImageView mCollapsedView;
    @androidx.annotation.NonNull
    public final android.widget.CheckBox mSelectedBox;
    @androidx.annotation.NonNull
    public final org.welnovel.ui.components.BackupImageView mIconView;
    @androidx.annotation.NonNull
    public final android.widget.TextView mSubtitleView;
    @androidx.annotation.NonNull
    public final android.widget.TextView mTitleView;

    protected WalletPayItemBaseBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount, android.widget.ImageView mCollapsedView, android.widget.CheckBox mSelectedBox, org.welnovel.ui.components.BackupImageView mIconView, android.widget.TextView mSubtitleView, android.widget.TextView mTitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mCollapsedView = mCollapsedView;
        this.mSelectedBox = mSelectedBox;
        this.mIconView = mIconView;
        this.mSubtitleView = mSubtitleView;
        this.mTitleView = mTitleView;
    }

    public abstract void setItemVm(@Nullable org.welnovel.ui.wallet.adapter.PayTypeDetailViewModel itemVm);

    @Nullable
    public org.welnovel.ui.wallet.adapter.PayTypeDetailViewModel getItemVm() {
        return mItemVm;
    }

    public abstract void setListVm(@Nullable org.welnovel.ui.wallet.view.WalletListViewModel listVm);

    @Nullable
    public org.welnovel.ui.wallet.view.WalletListViewModel getListVm() {
        return mListVm;
    }

    @androidx.annotation.NonNull
    public static WalletPayItemBaseBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.wallet_pay_item, root, attachToRoot);
    }
}
