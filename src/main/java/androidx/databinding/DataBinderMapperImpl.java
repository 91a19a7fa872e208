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
        return null;
    }
}
