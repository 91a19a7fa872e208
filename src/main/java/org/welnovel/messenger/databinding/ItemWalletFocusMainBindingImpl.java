package org.welnovel.messenger.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import tadb.knyvzmmx.frflxcfwv.R;

/**
 * Binds one followed coin: its name, price, change and holding from itemViewModel; a tap opens the
 * coin through mainViewModel. Bits: 0x1 coin, 0x2 price, 0x4 trendsPercent, 0x8 balance,
 * 0x10 trendUp, 0x20 symbol, 0x40 itemViewModel, 0x80 full rebind.
 */
public class ItemWalletFocusMainBindingImpl extends ItemWalletFocusMainBinding implements org.welnovel.messenger.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.divider, 5);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @Nullable
    private final android.view.View.OnClickListener mCallback0;

    private long mDirtyFlags = -1L;

    public ItemWalletFocusMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ItemWalletFocusMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6, (View) bindings[5]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        mCallback0 = new org.welnovel.messenger.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void setProfile(@Nullable org.welnovel.ui.main.HomeViewModel profile) {
        this.profile = profile;
    }

    @Override
    public void setMainViewModel(@Nullable org.welnovel.ui.wallet.viewModel.WalletMainViewModel mainViewModel) {
        this.mainViewModel = mainViewModel;
    }

    @Override
    public void setItemViewModel(@Nullable org.welnovel.ui.wallet.viewModel.FastBuyCoinViewModel itemViewModel) {
        this.itemViewModel = itemViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 5) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        org.welnovel.ui.wallet.viewModel.WalletMainViewModel mainViewModel = this.mainViewModel;
        org.welnovel.ui.wallet.viewModel.FastBuyCoinViewModel itemViewModel = this.itemViewModel;
        if (mainViewModel != null && itemViewModel != null && itemViewModel.getDetail() != null) {
            mainViewModel.openCoinDetail(itemViewModel.getDetail());
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        org.welnovel.ui.wallet.viewModel.FastBuyCoinViewModel itemViewModel = this.itemViewModel;
        ObservableField<String> coin = null;
        ObservableField<String> price = null;
        ObservableField<String> trendsPercent = null;
        ObservableField<String> balance = null;
        ObservableBoolean trendUp = null;
        ObservableField<String> symbol = null;
        if (itemViewModel != null) {
            coin = itemViewModel.getCoin();
            price = itemViewModel.getPrice();
            trendsPercent = itemViewModel.getTrendsPercent();
            balance = itemViewModel.getBalance();
            trendUp = itemViewModel.getTrendUp();
            symbol = itemViewModel.getSymbol();
        }
        updateRegistration(0, coin);
        updateRegistration(1, price);
        updateRegistration(2, trendsPercent);
        updateRegistration(3, balance);
        updateRegistration(4, trendUp);
        updateRegistration(5, symbol);
        if ((dirtyFlags & 0xc1L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, coin != null ? coin.get() : null);
        }
        if ((dirtyFlags & 0xe2L) != 0) {
            String symbolText = symbol != null && symbol.get() != null ? symbol.get() : "";
            TextViewBindingAdapter.setText(this.mboundView2, price != null ? symbolText + price.get() : null);
        }
        if ((dirtyFlags & 0xd4L) != 0) {
            boolean up = trendUp != null && trendUp.get();
            String percent = trendsPercent != null ? trendsPercent.get() : null;
            TextViewBindingAdapter.setText(this.mboundView3, percent == null || percent.isEmpty() ? null : (up ? "+" : "-") + percent + "%");
            if (itemViewModel != null) {
                this.mboundView3.setTextColor(up ? itemViewModel.getUpColor().get() : itemViewModel.getDownColor().get());
            }
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, balance != null ? balance.get() : null);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            this.mboundView0.setOnClickListener(mCallback0);
        }
    }
}
