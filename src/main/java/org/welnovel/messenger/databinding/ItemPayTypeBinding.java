package org.welnovel.messenger.databinding;

import androidx.annotation.Nullable;

import tadb.knyvzmmx.frflxcfwv.R;

/**
 * Abstract base for the item_pay_type layout: one way to pay in the pay-type dialog.
 */
public abstract class ItemPayTypeBinding extends androidx.databinding.ViewDataBinding {

    @androidx.databinding.Bindable
    protected org.welnovel.ui.wallet.view.PayTypeSelectDialog dialog;
    @androidx.databinding.Bindable
    protected org.welnovel.ui.wallet.adapter.PayTypeViewModel viewModel;

    protected ItemPayTypeBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setDialog(@Nullable org.welnovel.ui.wallet.view.PayTypeSelectDialog dialog);

    @Nullable
    public org.welnovel.ui.wallet.view.PayTypeSelectDialog getDialog() {
        return dialog;
    }

    public abstract void setViewModel(@Nullable org.welnovel.ui.wallet.adapter.PayTypeViewModel viewModel);

    @Nullable
    public org.welnovel.ui.wallet.adapter.PayTypeViewModel getViewModel() {
        return viewModel;
    }

    @androidx.annotation.NonNull
    public static ItemPayTypeBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.item_pay_type, root, attachToRoot);
    }
}
