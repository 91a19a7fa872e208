package androidx.databinding;

import android.view.View;

import tadb.knyvzmmx.frflxcfwv.R;

/**
 * The app's binding layouts and the binding that each one makes (the form the data-binding
 * compiler writes this mapper in).
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.item_wallet_focus_main) {
            return new org.welnovel.messenger.databinding.ItemWalletFocusMainBindingImpl(component, view);
        }
        if (layoutId == R.layout.activity_asset_detail) {
            return new org.welnovel.messenger.databinding.AssetDetailBindingImpl(component, view);
        }
        if (layoutId == R.layout.quotes_item) {
            return new org.welnovel.messenger.databinding.QuotesItemBindingImpl(component, view);
        }
        if (layoutId == R.layout.item_wallet_amount) {
            return new org.welnovel.messenger.databinding.WalletAmountItemBinding(component, view);
        }
        if (layoutId == R.layout.item_select_address) {
            return new org.welnovel.messenger.databinding.AddressItemBindingImpl(component, view);
        }
        if (layoutId == R.layout.item_currency_picker) {
            return new org.welnovel.messenger.databinding.ItemCurrencyPickerBindingImpl(component, view);
        }
        if (layoutId == R.layout.item_pay_type) {
            return new org.welnovel.messenger.databinding.ItemPayTypeBindingImpl(component, view);
        }
        if (layoutId == R.layout.wallet_pay_item) {
            return new org.welnovel.messenger.databinding.WalletPayItemBinding(component, view);
        }
        if (layoutId == R.layout.banner_item) {
            return new org.welnovel.messenger.databinding.BannerItemBindingImpl(component, view);
        }
        if (layoutId == R.layout.item_wallet_coin) {
            return new org.welnovel.messenger.databinding.WalletCoinItemBinding(component, view);
        }
        if (layoutId == R.layout.wallet_asset) {
            return new org.welnovel.messenger.databinding.WalletAssetBindingImpl(component, view);
        }
        if (layoutId == R.layout.wallet_transfer) {
            return new org.welnovel.messenger.databinding.WalletTransferBindingImpl(component, view);
        }
        return null;
    }
}
