package org.welnovel.messenger.databinding;

import androidx.annotation.Nullable;

import tadb.knyvzmmx.frflxcfwv.R;

/**
 * Abstract base for the wallet_transfer layout: the page that sends a coin.
 */
public abstract class WalletTransferBinding extends androidx.databinding.ViewDataBinding {

    @androidx.databinding.Bindable
    protected org.welnovel.ui.wallet.theme.TransferProfile profile;
    @androidx.databinding.Bindable
    protected org.welnovel.ui.wallet.viewModel.TransferViewModel viewModel;
    @androidx.annotation.NonNull
    public final android.widget.EditText editAmount;
    @androidx.annotation.NonNull
    public final android.widget.ImageView iconLeft;
    @androidx.annotation.NonNull
    public final android.widget.ImageView iconRight;
    @androidx.annotation.NonNull
    public final android.widget.TextView textCurrency;
    @androidx.annotation.NonNull
    public final android.widget.ImageView iconAction;
    @androidx.annotation.NonNull
    public final android.widget.TextView textBalanceHint;
    @androidx.annotation.NonNull
    public final android.widget.TextView textFeeLabel;
    @androidx.annotation.NonNull
    public final android.widget.TextView textFeeValue;
    @androidx.annotation.NonNull
    public final android.widget.TextView textFeeAmount;
    @androidx.annotation.NonNull
    public final android.widget.TextView textNotice;
    @androidx.annotation.NonNull
    public final android.widget.TextView textNoticeDetail;

    protected WalletTransferBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount,
            android.widget.EditText editAmount, android.widget.ImageView iconLeft, android.widget.ImageView iconRight,
            android.widget.TextView textCurrency, android.widget.ImageView iconAction, android.widget.TextView textBalanceHint,
            android.widget.TextView textFeeLabel, android.widget.TextView textFeeValue, android.widget.TextView textFeeAmount,
            android.widget.TextView textNotice, android.widget.TextView textNoticeDetail) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editAmount = editAmount;
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
        this.textCurrency = textCurrency;
        this.iconAction = iconAction;
        this.textBalanceHint = textBalanceHint;
        this.textFeeLabel = textFeeLabel;
        this.textFeeValue = textFeeValue;
        this.textFeeAmount = textFeeAmount;
        this.textNotice = textNotice;
        this.textNoticeDetail = textNoticeDetail;
    }

    public abstract void setProfile(@Nullable org.welnovel.ui.wallet.theme.TransferProfile profile);

    @Nullable
    public org.welnovel.ui.wallet.theme.TransferProfile getProfile() {
        return profile;
    }

    public abstract void setViewModel(@Nullable org.welnovel.ui.wallet.viewModel.TransferViewModel viewModel);

    @Nullable
    public org.welnovel.ui.wallet.viewModel.TransferViewModel getViewModel() {
        return viewModel;
    }

    @androidx.annotation.NonNull
    public static WalletTransferBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.wallet_transfer, root, attachToRoot);
    }
}
