package org.welnovel.messenger.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds the asset page: icon and labels from resources, available and pending amounts from
 * viewModel. Bits: 0x1 available, 0x2 pending, 0x4 resources, 0x8 viewModel, 0x10 full rebind.
 */
public class AssetDetailBindingImpl extends AssetDetailBinding {

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;

    private long mDirtyFlags = -1L;

    public AssetDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
    }

    private AssetDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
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
    public void setResources(@Nullable org.welnovel.ui.wallet.AssetDetailActivity.AssetDetailResources resources) {
        this.resources = resources;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable org.welnovel.ui.wallet.viewModel.AssetDetailViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        super.requestRebind();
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
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        org.welnovel.ui.wallet.AssetDetailActivity.AssetDetailResources resources = this.resources;
        org.welnovel.ui.wallet.viewModel.AssetDetailViewModel viewModel = this.viewModel;
        ObservableField<String> available = viewModel != null ? viewModel.getAvailable() : null;
        ObservableField<String> pending = viewModel != null ? viewModel.getPending() : null;
        updateRegistration(0, available);
        updateRegistration(1, pending);
        if ((dirtyFlags & 0x14L) != 0 && resources != null) {
            this.mboundView0.setBackgroundColor(resources.getBackgroundColor());
            this.mboundView1.setImageDrawable(resources.getCoinIcon());
            TextViewBindingAdapter.setText(this.mboundView2, resources.getAvailableText());
            this.mboundView2.setTextColor(resources.getHintColor());
            TextViewBindingAdapter.setText(this.mboundView4, resources.getPendingText());
            this.mboundView4.setTextColor(resources.getHintColor());
            this.mboundView3.setTextColor(resources.getTextColor());
            this.mboundView5.setTextColor(resources.getTextColor());
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, available != null ? available.get() : null);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, pending != null ? pending.get() : null);
        }
    }
}
