package org.welnovel.messenger.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds one quote: symbol, volume, price and gain (coloured by the profile), the row lit while the item
 * flashes; a tap selects it in viewModel. Bits: 0x1 flashing, 0x2 quoteItem, 0x4 profile,
 * 0x8 full rebind.
 */
public class QuotesItemBindingImpl extends QuotesItemBinding implements org.welnovel.messenger.generated.callback.OnClickListener.Listener {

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

    public QuotesItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private QuotesItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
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
            mDirtyFlags = 0x8L;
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
    public void setQuoteItem(@Nullable org.welnovel.ui.wallet.adapter.QuoteItem quoteItem) {
        this.quoteItem = quoteItem;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public void setProfile(@Nullable org.welnovel.ui.wallet.WalletHost.ProfileInfo profile) {
        this.profile = profile;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable org.welnovel.ui.wallet.viewModel.QuotesViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        if (viewModel != null && quoteItem != null) {
            viewModel.select(quoteItem);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        org.welnovel.ui.wallet.adapter.QuoteItem quoteItem = this.quoteItem;
        ObservableBoolean flashing = quoteItem != null ? quoteItem.getFlashing() : null;
        updateRegistration(0, flashing);
        if ((dirtyFlags & 0xeL) != 0 && quoteItem != null) {
            org.welnovel.ui.wallet.model.Quote quote = quoteItem.getQuote();
            TextViewBindingAdapter.setText(this.mboundView1, quote.getSymbol());
            TextViewBindingAdapter.setText(this.mboundView2, quote.getVol());
            TextViewBindingAdapter.setText(this.mboundView3, quote.getCurprice());
            double gain = quote.getGain();
            TextViewBindingAdapter.setText(this.mboundView4, (gain >= 0 ? "+" : "") + String.format(java.util.Locale.ROOT, "%.2f%%", gain));
            if (profile != null) {
                this.mboundView4.setTextColor(gain >= 0 ? profile.getUpColor() : profile.getDownColor());
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            this.mboundView0.setBackgroundColor(flashing != null && flashing.get() ? 0xfffff3c4 : 0x00000000);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView0.setOnClickListener(mCallback0);
        }
    }
}
