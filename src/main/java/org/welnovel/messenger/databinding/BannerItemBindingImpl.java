package org.welnovel.messenger.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;

/**
 * Binds one banner page: the picture at viewModel's url. Bits: 0x1 url, 0x2 view model, 0x4 full.
 */
public class BannerItemBindingImpl extends BannerItemBinding {

    @NonNull
    private final org.welnovel.ui.components.BackupImageView mboundView0;

    private long mDirtyFlags = -1L;

    public BannerItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private BannerItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.mboundView0 = (org.welnovel.ui.components.BackupImageView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        if (18 == variableId) {
            setViewModel((org.welnovel.ui.wallet.adapter.UrlViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable org.welnovel.ui.wallet.adapter.UrlViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0 || fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        org.welnovel.ui.wallet.adapter.UrlViewModel viewModel = this.viewModel;
        ObservableField<String> url = viewModel != null ? viewModel.getObservableUrl() : null;
        updateRegistration(0, url);
        String value = url != null ? url.get() : null;
        if ((dirtyFlags & 0x7L) != 0 && value != null) {
            org.welnovel.ui.components.BindingAdapters.setImageUrl(this.mboundView0, value);
        }
    }
}
