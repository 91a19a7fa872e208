/*
 * Declares the binding contract for the item_wallet_focus_main layout: three @Bindable view models
 * held in protected fields, and the divider view fixed at construction. Each static inflate or
 * bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout
 * id, uses DataBindingUtil.getDefaultComponent() when no component is given, and casts the result
 * to this type. The setters are abstract, so a subclass decides how assigning a model schedules a
 * view refresh. The getters only read back the stored field.
 */
package org.welnovel.messenger.databinding;

import androidx.annotation.Nullable;

import tadb.knyvzmmx.frflxcfwv.R;

public abstract class ItemWalletFocusMainBinding extends androidx.databinding.ViewDataBinding {

    @androidx.databinding.Bindable
    protected org.welnovel.ui.main.HomeViewModel profile;
    @androidx.databinding.Bindable
    protected org.welnovel.ui.wallet.viewModel.WalletMainViewModel mainViewModel;
    @androidx.databinding.Bindable
    protected org.welnovel.ui.wallet.viewModel.FastBuyCoinViewModel itemViewModel;
    /**
     * Final and set once by the constructor, so the same divider view is kept for the binding's
     * lifetime.
     */
    @androidx.annotation.NonNull
    public final android.view.View divider;

    /**
     * _localFieldCount goes straight to ViewDataBinding and sizes how many observable fields this
     * binding can hold listeners on.
     */
    protected ItemWalletFocusMainBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount, android.view.View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
    }
    public abstract void setProfile(@Nullable org.welnovel.ui.main.HomeViewModel profile);
    @Nullable
    public org.welnovel.ui.main.HomeViewModel getProfile() {
        return profile;
    }

    public abstract void setMainViewModel(@Nullable org.welnovel.ui.wallet.viewModel.WalletMainViewModel mainViewModel);
    @Nullable
    public org.welnovel.ui.wallet.viewModel.WalletMainViewModel getMainViewModel() {
        return mainViewModel;
    }

    public abstract void setItemViewModel(@Nullable org.welnovel.ui.wallet.viewModel.FastBuyCoinViewModel itemViewModel);
    @Nullable
    public org.welnovel.ui.wallet.viewModel.FastBuyCoinViewModel getItemViewModel() {
        return itemViewModel;
    }
    @androidx.annotation.NonNull
    public static org.welnovel.messenger.databinding.ItemWalletFocusMainBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // Goes through the two-argument overload, which passes a null parent and false, so the
        // returned root is not attached to anything.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @androidx.annotation.NonNull
    public static org.welnovel.messenger.databinding.ItemWalletFocusMainBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, with the default component filled in.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    @androidx.annotation.NonNull
    public static org.welnovel.messenger.databinding.ItemWalletFocusMainBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable java.lang.Object component) {
        // With a non-null root and attachToRoot false, root only supplies layout params and the
        // inflated view stays detached.
        return ((org.welnovel.messenger.databinding.ItemWalletFocusMainBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_wallet_focus_main, root, attachToRoot, component));
    }
    @Deprecated
    @androidx.annotation.NonNull
    public static org.welnovel.messenger.databinding.ItemWalletFocusMainBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable java.lang.Object component) {
        // Fixed null parent and false, so the inflated view is always returned detached.
        return ((org.welnovel.messenger.databinding.ItemWalletFocusMainBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_wallet_focus_main, null, false, component));
    }
    public static org.welnovel.messenger.databinding.ItemWalletFocusMainBinding bind(@androidx.annotation.NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static org.welnovel.messenger.databinding.ItemWalletFocusMainBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable java.lang.Object component) {
        // The cast holds only if view was inflated from item_wallet_focus_main, because
        // ViewDataBinding.bind picks the binding class by that layout id.
        return (org.welnovel.messenger.databinding.ItemWalletFocusMainBinding)androidx.databinding.ViewDataBinding.bind(component, view, R.layout.item_wallet_focus_main);
    }

}
