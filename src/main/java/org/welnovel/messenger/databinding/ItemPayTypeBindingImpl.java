package org.welnovel.messenger.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds one way to pay: its name and label on its background; a tap selects it in the dialog.
 * Bits: 0x1 observableName, 0x2 viewModel, 0x4 full rebind.
 */
public class ItemPayTypeBindingImpl extends ItemPayTypeBinding implements org.welnovel.messenger.generated.callback.OnClickListener.Listener {

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @Nullable
    private final android.view.View.OnClickListener mCallback0;

    private long mDirtyFlags = -1L;

    public ItemPayTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private ItemPayTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        mCallback0 = new org.welnovel.messenger.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
    public void setDialog(@Nullable org.welnovel.ui.wallet.view.PayTypeSelectDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void setViewModel(@Nullable org.welnovel.ui.wallet.adapter.PayTypeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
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
        if (dialog != null && viewModel != null) {
            dialog.select(viewModel);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        org.welnovel.ui.wallet.adapter.PayTypeViewModel viewModel = this.viewModel;
        ObservableField<String> name = viewModel != null ? viewModel.getObservableName() : null;
        updateRegistration(0, name);
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, name != null ? name.get() : null);
        }
        if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
            TextViewBindingAdapter.setText(this.mboundView2, viewModel.getLabel());
            this.mboundView1.setTextColor(viewModel.getTextColor());
            this.mboundView0.setBackground(viewModel.getBackground());
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback0);
        }
    }
}
