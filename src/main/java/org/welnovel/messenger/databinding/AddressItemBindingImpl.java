package org.welnovel.messenger.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds one saved address: nickname and address in the item's colours, the select icon where the
 * item is marked; a tap picks it in viewModel. Bits: 0x1 title, 0x2 subtitle, 0x4 item, 0x8 full.
 */
public class AddressItemBindingImpl extends AddressItemBinding implements org.welnovel.messenger.generated.callback.OnClickListener.Listener {

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final ImageView mboundView3;
    @Nullable
    private final android.view.View.OnClickListener mCallback0;

    private long mDirtyFlags = -1L;

    public AddressItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private AddressItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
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
    public void setItem(@Nullable org.welnovel.ui.wallet.viewModel.CurrencyItemViewModel item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable org.welnovel.ui.wallet.viewModel.AddressViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 1) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        if (viewModel != null && item != null) {
            viewModel.pick(item.getItem());
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        org.welnovel.ui.wallet.viewModel.CurrencyItemViewModel item = this.item;
        ObservableField<String> title = item != null ? item.getTitle() : null;
        ObservableField<String> subtitle = item != null ? item.getSubtitle() : null;
        updateRegistration(0, title);
        updateRegistration(1, subtitle);
        if ((dirtyFlags & 0x9L) != 0 || (dirtyFlags & 0x4L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, title != null ? title.get() : null);
        }
        if ((dirtyFlags & 0xaL) != 0 || (dirtyFlags & 0x4L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, subtitle != null ? subtitle.get() : null);
        }
        if ((dirtyFlags & 0xcL) != 0 && item != null) {
            this.mboundView0.setBackgroundColor(item.getBackgroundColor());
            this.mboundView1.setTextColor(item.getTextColor());
            this.mboundView2.setTextColor(item.getHintColor());
            this.mboundView3.setImageDrawable(item.getIcon());
            this.mboundView3.setVisibility(item.getVisibility());
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView0.setOnClickListener(mCallback0);
        }
    }
}
