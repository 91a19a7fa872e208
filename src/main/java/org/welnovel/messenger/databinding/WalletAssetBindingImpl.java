package org.welnovel.messenger.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.welnovel.ui.main.HomeViewModel;
import org.welnovel.ui.wallet.model.CoinDetail;
import org.welnovel.ui.wallet.view.TextBannerView;
import org.welnovel.ui.wallet.viewModel.WalletViewModel;

import java.util.ArrayList;

/**
 * Binds the wallet's asset header: the assets' total, the announcements (hidden when there are
 * none) and the page's backgrounds. Bits: 0x1 total, 0x2 announcements, 0x4 wallet model,
 * 0x8 main model, 0x10 full.
 */
public class WalletAssetBindingImpl extends WalletAssetBinding {

    private long mDirtyFlags = -1L;

    public WalletAssetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, null));
    }

    private WalletAssetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2, (LinearLayout) bindings[5], (TextView) bindings[2], (View) bindings[8],
                (TextBannerView) bindings[7], (LinearLayout) bindings[3], (ImageView) bindings[6], (View) bindings[4], (View) bindings[1]);
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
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
    public void setMainViewModel(@Nullable HomeViewModel mainViewModel) {
        this.mMainViewModel = mainViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        super.requestRebind();
    }

    @Override
    public void setWalletViewModel(@Nullable WalletViewModel walletViewModel) {
        this.mWalletViewModel = walletViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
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
        WalletViewModel wallet = this.mWalletViewModel;
        HomeViewModel main = this.mMainViewModel;
        ObservableField<String> total = wallet != null ? wallet.getTotalAssets() : null;
        ObservableField<ArrayList<CoinDetail.Banner.Item>> announcements = wallet != null ? wallet.getAnnouncements() : null;
        updateRegistration(0, total);
        updateRegistration(1, announcements);
        if ((dirtyFlags & 0x15L) != 0) {
            TextViewBindingAdapter.setText(this.mAssetTotalTip, total != null ? total.get() : null);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            ArrayList<CoinDetail.Banner.Item> items = announcements != null ? announcements.get() : null;
            boolean none = items == null || items.isEmpty();
            this.mAnnouncementContainer.setVisibility(none ? View.GONE : View.VISIBLE);
            org.welnovel.ui.components.BindingAdapters.setLooperItems(this.mBroadcast, none ? new ArrayList<>() : items);
        }
        if ((dirtyFlags & 0x18L) != 0 && main != null) {
            org.welnovel.ui.components.BindingAdapters.setViewBackgroundDrawable(this.mCashBtnContainer, main.getTopBackground());
            org.welnovel.ui.components.BindingAdapters.setViewBackgroundDrawable(this.mAnnouncementContainer, main.getBottomBackground());
        }
    }
}
